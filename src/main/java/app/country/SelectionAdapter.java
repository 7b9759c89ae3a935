/*
 * A RecyclerView-style adapter for the picker list. It holds the countries or currencies together
 * with the display flags, the picker mode, the PickerHost and the dialog that row clicks dismiss.
 * onCreateViewHolder inflates one layout for both kinds and picks the holder type by whether
 * countries is null. onBindViewHolder fills the flag, the name and two text views, hiding views
 * according to showCode, showCurrency and the mode. The holders read pickerHost and dialog back
 * from the adapter when clicked.
 */
package app.country;

import recycler.RecyclerAdapter;
import recycler.RecyclerViewHolder;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import settings.PickerHost;

import java.util.ArrayList;

/**
 * Shows countries when countries is non-null, otherwise currencies, even if both are set.
 * onCreateViewHolder and onBindViewHolder must keep the same rule so the holder casts hold.
 */
public final class SelectionAdapter extends RecyclerAdapter {
    /**
     * Decides which secondary text a row shows. The country branch reacts to COUNTRY and
     * COUNTRYandCURRENCY, and the currency branch to CURRENCY and CURRENCYandCOUNTRY.
     */
    public final PickerMode mode;
    public final ArrayList countries;
    /**
     * showCode and showCurrency are unboxed in onBindViewHolder, so they must not be null.
     */
    public final Boolean showCurrency;
    /**
     * Read only when countries is null, and it must then be non-null, or getItemCount throws.
     */
    public final ArrayList currencies;
    public final PickerHost pickerHost;
    public final Boolean showCode;
    public final Dialog dialog;

    public SelectionAdapter(ArrayList countries, ArrayList currencies, Boolean showCode, Boolean showCurrency, PickerMode countryPickerMode, PickerHost pickerHost, Dialog dialog) {
        this.countries = countries;
        this.currencies = currencies;
        this.showCode = showCode;
        this.showCurrency = showCurrency;
        this.mode = countryPickerMode;
        this.pickerHost = pickerHost;
        this.dialog = dialog;
    }

    @Override
    public final int getItemCount() {
        ArrayList countryList = this.countries;
        if(countryList != null) {
            return countryList.size();
        }
        return this.currencies.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerViewHolder itemHolder, int position) {
        if(this.countries != null) {
            CountryViewHolder countryHolder = (CountryViewHolder)itemHolder;
            Country country = (Country)this.countries.get(position);
            countryHolder.country = country;
            // A null entry skips all binding, so a recycled row keeps the texts and image of its
            // previous item.
            if(country != null) {
                // 0 means flagFor found no drawable. The image is cleared so a recycled row does
                // not keep another country's flag.
                if(country.flagResId == 0) {
                    countryHolder.flagView.setImageDrawable(null);
                }
                else {
                    ImageView flagView = countryHolder.flagView;
                    View itemView = countryHolder.itemView;
                    flagView.setImageDrawable(ContextCompat.getDrawable(itemView.getContext(), countryHolder.country.flagResId));
                }
                String title = countryHolder.country.name;
                countryHolder.nameView.setText(title);
                // Views are only hidden (8 is View.GONE), never made visible again. This still
                // gives every row the same look because showCode, showCurrency and mode are fixed
                // for the adapter.
                if(!countryHolder.adapter.showCode) {
                    countryHolder.detailView.setVisibility(8);
                }
                if(!countryHolder.adapter.showCurrency) {
                    countryHolder.extraView.setVisibility(8);
                }
                // In country-only mode, the code goes in the extra view and the detail view is
                // always hidden, e.g. a row reads France with FR beside it.
                if(countryHolder.adapter.mode == PickerMode.COUNTRY) {
                    countryHolder.extraView.setText(countryHolder.country.code);
                    countryHolder.detailView.setVisibility(8);
                }
                else if(countryHolder.adapter.mode == PickerMode.COUNTRYandCURRENCY) {
                    // Needs country.currency, which loadCountries sets for this mode.
                    TextView detailView = countryHolder.detailView;
                    detailView.setText(countryHolder.country.currency.name);
                    TextView extraView = countryHolder.extraView;
                    extraView.setText(countryHolder.country.currency.symbol);
                }
            }
        }
        else {
            CurrencyViewHolder currencyHolder = (CurrencyViewHolder)itemHolder;
            CurrencyInfo currency = (CurrencyInfo)this.currencies.get(position);
            currencyHolder.currency = currency;
            if(currency != null) {
                if(currency.flagResId == 0) {
                    currencyHolder.flagView.setImageDrawable(null);
                }
                else {
                    ImageView flagView = currencyHolder.flagView;
                    View itemView = currencyHolder.itemView;
                    flagView.setImageDrawable(ContextCompat.getDrawable(itemView.getContext(), currencyHolder.currency.flagResId));
                }
                String title = currencyHolder.currency.name;
                currencyHolder.nameView.setText(title);
                String symbol = currencyHolder.currency.symbol;
                currencyHolder.extraView.setText(symbol);
                if(!currencyHolder.adapter.showCode) {
                    currencyHolder.detailView.setVisibility(8);
                }
                if(!currencyHolder.adapter.showCurrency) {
                    currencyHolder.extraView.setVisibility(8);
                }
                if(currencyHolder.adapter.mode == PickerMode.CURRENCY) {
                    currencyHolder.detailView.setVisibility(8);
                }
                else if(currencyHolder.adapter.mode == PickerMode.CURRENCYandCOUNTRY) {
                    // countryNames is set for every currency kept in CURRENCYandCOUNTRY mode. For
                    // example, a currency used by two countries shows both names separated by ",
                    // ".
                    currencyHolder.detailView.setText(TextUtils.join(", ", currencyHolder.currency.countryNames));
                }
            }
        }
    }

    @Override
    public final RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if(this.countries != null) {
            LayoutInflater countryInflater = LayoutInflater.from(parent.getContext());
            // Both holder types use the same row layout; only the holder class differs.
            View countryView = countryInflater.inflate(2131558465, parent, false);
            return new CountryViewHolder(this, countryView);
        }
        LayoutInflater currencyInflater = LayoutInflater.from(parent.getContext());
        View currencyView = currencyInflater.inflate(2131558465, parent, false);
        return new CurrencyViewHolder(this, currencyView);
    }
}
