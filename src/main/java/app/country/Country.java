/*
 * Builds Country records from the ISO country codes that Locale reports. Each record gets a
 * display name from Locale and a flag drawable id looked up by resource name. loadCountries also
 * attaches a CurrencyInfo from java.util.Currency: it calls fromCode for each code, drops any
 * country left null by fromCode or by the currency step, sorts the rest and, given a non-empty
 * query, keeps those whose name, currency name or currency symbol contains it (CountryFilter kind
 * 1). The same flagFor lookup serves currency codes, so a currency gets a flag only if a drawable
 * named after its lower-cased code exists.
 */
package app.country;

import sorting.SortComparator;

import parcel.TypedCreator;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.common.collect.Collections2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Currency;
import java.util.Locale;

import androidx.fragment.app.FragmentActivity;

/**
 * POJO for country with code, name, flag id, currency and locale.
 */
public final class Country implements Parcelable {
    /**
     * Set only by loadCountries and left null by fromCode. Code that reads currency.name or
     * currency.symbol needs countries built by loadCountries.
     */
    public CurrencyInfo currency;
    /**
     * SelectionAdapter compares this with 0 to decide whether to clear the row image.
     */
    public Integer flagResId;
    public static final Parcelable.Creator<Country> CREATOR = new TypedCreator(5);
    public String code;
    public String name;
    /**
     * Neither fromCode nor loadCountries assigns it, so toString and writeToParcel see whatever
     * other code stored here.
     */
    public Locale locale;

    public static ArrayList loadCountries(String searchQuery, FragmentActivity hostActivity) {
        ArrayList countries = new ArrayList();
        String[] isoCountries = Locale.getISOCountries();
        for(int i = 0; i < isoCountries.length; ++i) {
            Country country = fromCode(isoCountries[i], hostActivity);
            if(country == null) {
                country = null;
            }
            else {
                // A locale with only the country part lets Currency pick that country's currency.
                // getInstance returns null for a country without one, and such a country is then
                // dropped below.
                Currency javaCurrency = Currency.getInstance(new Locale("", isoCountries[i]));
                // The currency's flag is looked up by its currency code, not by the country code,
                // e.g. code USD looks for a drawable named flag_usd.
                CurrencyInfo currencyInfo = javaCurrency == null ? null : new CurrencyInfo(javaCurrency.getCurrencyCode(), javaCurrency.getDisplayName(), javaCurrency.getSymbol(), flagFor(javaCurrency.getCurrencyCode(), hostActivity));
                if(currencyInfo == null) {
                    country = null;
                }
                else {
                    country.currency = currencyInfo;
                }
            }
            if(country != null) {
                countries.add(country);
            }
        }
        // The list is sorted before filtering. Collections2.filter keeps iteration order, so the
        // filtered result stays sorted.
        Collections.sort(countries, new SortComparator(5));
        if(searchQuery != null && searchQuery.length() > 0) {
            // Collections2.filter returns a live view, so it is copied into a new ArrayList. A
            // null or empty query returns the full sorted list instead.
            return new ArrayList(Collections2.filter(countries, new CountryFilter(1, searchQuery)));
        }
        return countries;
    }

    /**
     * Any NullPointerException, such as from a null code or a null hostActivity reaching flagFor,
     * yields null instead of a Country. The result has no currency or locale.
     */
    public static Country fromCode(String code, FragmentActivity hostActivity) {
        try {
            Locale countryLocale = new Locale("", code);
            // With an empty language, getDisplayName gives just the country name in the default
            // locale, e.g. "FR" becomes "France" under an English default.
            String displayName = countryLocale.getDisplayName();
            Integer flag = flagFor(code, hostActivity);
            Country country = new Country();
            country.code = code;
            country.name = displayName;
            country.flagResId = flag;
            return country;
        }
        catch(NullPointerException unused_ex) {
            return null;
        }
    }

    /**
     * The drawable named flag_ and the lower-case code, or 0 when the app has none.
     */
    public static Integer flagFor(String code, Context context) {
        // getIdentifier searches this app package's drawables by name, e.g. code "IN" looks up
        // flag_in.
        return context.getResources().getIdentifier("flag_" + code.toLowerCase(), "drawable", context.getPackageName());
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("Country{code=\'");
        stringBuilder.append(this.code);
        stringBuilder.append("\', name=\'");
        stringBuilder.append(this.name);
        stringBuilder.append("\', flagId=");
        stringBuilder.append(this.flagResId);
        stringBuilder.append(", currency=");
        stringBuilder.append(this.currency);
        stringBuilder.append(", locale=");
        stringBuilder.append(this.locale);
        stringBuilder.append('}');
        return stringBuilder.toString();
    }

    @Override  // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int parcelableFlags) {
        // The order is code, name, flagResId, currency, locale. Whatever reads a Country back must
        // read the fields in exactly this order.
        parcel.writeString(this.code);
        parcel.writeString(this.name);
        // writeValue accepts a null Integer, which writeInt could not.
        parcel.writeValue(this.flagResId);
        parcel.writeParcelable(this.currency, parcelableFlags);
        parcel.writeSerializable(this.locale);
    }
}
