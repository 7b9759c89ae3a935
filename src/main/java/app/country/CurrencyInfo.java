package app.country;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.TypedCreator;

import java.util.ArrayList;

/**
 * A currency as the picker shows it: ISO code, display name, symbol and flag drawable (0 for
 * none), and in CURRENCYandCOUNTRY mode the countries that use it.
 */
public final class CurrencyInfo implements Parcelable {
    public static final Parcelable.Creator<CurrencyInfo> CREATOR = new TypedCreator(6);
    /** Every country that has a currency, loaded once for CURRENCYandCOUNTRY mode. */
    public static ArrayList allCountries;
    public final String code;
    public final String name;
    public final String symbol;
    public final Integer flagResId;
    public ArrayList countries;
    public ArrayList countryNames;

    public CurrencyInfo(String code, String name, String symbol, Integer flagResId) {
        this.code = code;
        this.name = name;
        this.symbol = symbol;
        this.flagResId = flagResId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Read back in this order by TypedCreator kind 6.
        parcel.writeString(this.code);
        parcel.writeString(this.name);
        parcel.writeString(this.symbol);
        parcel.writeValue(this.flagResId);
    }

    @Override
    public String toString() {
        return "Currency{code='" + this.code + "', name='" + this.name + "', symbol='" + this.symbol + "'}";
    }
}
