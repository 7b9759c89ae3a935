/*
 * An AsyncTask that builds the picker's list off the UI thread and then hands it to the host
 * PickerDialog. doInBackground reads the dialog's mode and fills either countries or currencies.
 * onPreExecute shows the progress view, and onPostExecute wraps the result in a new
 * SelectionAdapter, sets it on the list view and hides the progress view. Only one list is filled
 * per mode, which is how SelectionAdapter tells countries from currencies. The
 * currency-and-country mode caches all countries in the static CurrencyInfo.allCountries and
 * reuses them on later runs.
 */
package app.country;

import sorting.SortComparator;

import android.app.Dialog;
import android.os.AsyncTask;

import com.google.common.collect.Collections2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Currency;
import java.util.Locale;

import androidx.fragment.app.FragmentActivity;

import settings.PickerHost;

/**
 * Loads countries or currencies for the picker and applies the search query.
 */
public final class CountryLoadTask extends AsyncTask {
    /**
     * Filled in COUNTRY and COUNTRYandCURRENCY modes. It stays null in the currency modes, which
     * makes SelectionAdapter show currencies.
     */
    public ArrayList countries;
    /**
     * Filled in CURRENCY and CURRENCYandCOUNTRY modes.
     */
    public ArrayList currencies;
    public final PickerDialog host;

    public CountryLoadTask(PickerDialog countryPickerDialog) {
        super();
        this.countries = null;
        this.currencies = null;
        this.host = countryPickerDialog;
    }

    @Override  // android.os.AsyncTask
    public final Object doInBackground(Object[] queries) {
        // Each query rebuilds its list and overwrites the field. With several queries, only the
        // last one's result reaches onPostExecute.
        for(String query: (String[])queries) {
            PickerDialog pickerDialog = this.host;
            PickerMode countryPickerMode = pickerDialog.mode;
            if(countryPickerMode == PickerMode.COUNTRY) {
                FragmentActivity hostActivity = pickerDialog.getHostActivity();
                ArrayList countryList = new ArrayList();
                // Unlike loadCountries, no currency is attached, so this list is filtered on name
                // only (kind 0).
                for(String code: Locale.getISOCountries()) {
                    countryList.add(Country.fromCode(code, hostActivity));
                }
                Collections.sort(countryList, new SortComparator(5));
                if(query != null && query.length() > 0) {
                    countryList = new ArrayList(Collections2.filter(countryList, new CountryFilter(0, query)));
                }
                this.countries = countryList;
            }
            else if(countryPickerMode == PickerMode.COUNTRYandCURRENCY) {
                // Drops countries without a currency and matches the query against name, currency
                // name and symbol.
                this.countries = Country.loadCountries(query, pickerDialog.getHostActivity());
            }
            else if(countryPickerMode == PickerMode.CURRENCY) {
                FragmentActivity hostActivity = pickerDialog.getHostActivity();
                ArrayList currencyList = new ArrayList();
                // Every currency Currency reports is listed, whether or not a country uses it.
                // Flags are looked up by the currency code.
                for(Currency currency: Currency.getAvailableCurrencies()) {
                    currencyList.add(new CurrencyInfo(currency.getCurrencyCode(), currency.getDisplayName(), currency.getSymbol(), Country.flagFor(currency.getCurrencyCode(), hostActivity)));
                }
                Collections.sort(currencyList, new SortComparator(6));
                if(query != null && query.length() > 0) {
                    currencyList = new ArrayList(Collections2.filter(currencyList, new CountryFilter(2, query)));
                }
                this.currencies = currencyList;
            }
            else if(countryPickerMode == PickerMode.CURRENCYandCOUNTRY) {
                FragmentActivity hostActivity = pickerDialog.getHostActivity();
                ArrayList currencyList = new ArrayList();
                for(Currency currency: Currency.getAvailableCurrencies()) {
                    CurrencyInfo currencyInfo = new CurrencyInfo(currency.getCurrencyCode(), currency.getDisplayName(), currency.getSymbol(), Country.flagFor(currency.getCurrencyCode(), hostActivity));
                    // Loaded once, with a null query so nothing is filtered, and kept in a static
                    // field. It is reused for the remaining currencies and by later tasks.
                    if(CurrencyInfo.allCountries == null) {
                        CurrencyInfo.allCountries = Country.loadCountries(null, hostActivity);
                    }
                    // Countries that use this currency.
                    ArrayList usingCountries = new ArrayList(Collections2.filter(CurrencyInfo.allCountries, new CountryFilter(4, currencyInfo)));
                    // A currency used by no country becomes null and is skipped. This guarantees
                    // that every listed currency has non-null countries and countryNames, which
                    // kind 3 filtering and the adapter's join rely on.
                    if(usingCountries.size() > 0) {
                        currencyInfo.countries = usingCountries;
                        ArrayList countryNames = new ArrayList();
                        for(Object item: usingCountries) {
                            String countryName = ((Country)item).name;
                            countryNames.add(countryName);
                        }
                        currencyInfo.countryNames = countryNames;
                    }
                    else {
                        currencyInfo = null;
                    }
                    if(currencyInfo != null) {
                        currencyList.add(currencyInfo);
                    }
                }
                Collections.sort(currencyList, new SortComparator(6));
                if(query != null && query.length() > 0) {
                    // Kind 3 also matches by country name, so a query that only matches a
                    // country's name still finds that country's currency.
                    currencyList = new ArrayList(Collections2.filter(currencyList, new CountryFilter(3, query)));
                }
                this.currencies = currencyList;
            }
        }
        // The result goes through the fields, not the return value.
        return null;
    }

    @Override  // android.os.AsyncTask
    public final void onPostExecute(Object object) {
        super.onPostExecute(((Void)object));
        ArrayList loadedCountries = this.countries;
        ArrayList loadedCurrencies = this.currencies;
        String tag = PickerDialog.TAG;
        PickerDialog countryPickerDialog = this.host;
        // Both lists are null only when no branch handled the mode. The adapter then gets two
        // empty lists, so it shows zero rows instead of failing on null.
        if(loadedCountries == null && loadedCurrencies == null) {
            ArrayList emptyCountries = new ArrayList();
            ArrayList emptyCurrencies = new ArrayList();
            PickerMode mode = countryPickerDialog.mode;
            PickerHost pickerHost = countryPickerDialog.pickerHost;
            Dialog dialog = countryPickerDialog.dialog;
            Boolean showCode = countryPickerDialog.showCode;
            Boolean showCurrency = countryPickerDialog.showCurrency;
            countryPickerDialog.adapter = new SelectionAdapter(emptyCountries, emptyCurrencies, showCode, showCurrency, mode, pickerHost, dialog);
        }
        else {
            PickerMode mode = countryPickerDialog.mode;
            PickerHost pickerHost = countryPickerDialog.pickerHost;
            Dialog dialog = countryPickerDialog.dialog;
            Boolean showCode = countryPickerDialog.showCode;
            Boolean showCurrency = countryPickerDialog.showCurrency;
            countryPickerDialog.adapter = new SelectionAdapter(loadedCountries, loadedCurrencies, showCode, showCurrency, mode, pickerHost, dialog);
        }
        // onPostExecute runs on the UI thread, so touching the dialog's views here is allowed.
        countryPickerDialog.listView.setAdapter(countryPickerDialog.adapter);
        // 8 is View.GONE. It hides the progress view that onPreExecute showed.
        countryPickerDialog.progressView.setVisibility(8);
    }

    @Override  // android.os.AsyncTask
    public final void onPreExecute() {
        super.onPreExecute();
        // 0 is View.VISIBLE. This runs on the UI thread before doInBackground starts.
        this.host.progressView.setVisibility(0);
    }
}
