/*
 * Android calls createFromParcel per object and newArray for typed arrays; both branch on kind, so
 * a creator built with kind 5 must only read Country parcels.
 */
package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import app.country.Country;
import app.country.CurrencyInfo;

import java.util.Locale;

/**
 * Reads the picker's parcels back: kind 5 a Country, any other kind a CurrencyInfo, each in the
 * order its writeToParcel wrote it.
 */
public final class TypedCreator implements Parcelable.Creator {
    public final int kind;

    public TypedCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        if (this.kind == 5) {
            Country country = new Country();
            // Each read takes the next value in the parcel, so these reads must keep the write
            // order.
            country.code = parcel.readString();
            country.name = parcel.readString();
            country.flagResId = (Integer) parcel.readValue(Integer.class.getClassLoader());
            country.currency = parcel.readParcelable(CurrencyInfo.class.getClassLoader());
            country.locale = (Locale) parcel.readSerializable();
            return country;
        }
        // Java evaluates arguments left to right, so the three strings are read in parcel order
        // before the boxed integer.
        return new CurrencyInfo(parcel.readString(), parcel.readString(), parcel.readString(), (Integer) parcel.readValue(Integer.class.getClassLoader()));
    }

    @Override
    public Object[] newArray(int size) {
        return this.kind == 5 ? new Country[size] : new CurrencyInfo[size];
    }
}
