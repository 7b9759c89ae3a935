// Stands in for a parcel of two ints and a string of the Google Mobile Ads SDK, whose internals no
// registry serves. ParcelCreator(3) reads it back, by the field ids written here.
package app.ads.client;

import android.os.Parcel;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class TimedValue extends AbstractSafeParcelable {
    public static final ParcelCreator CREATOR = new ParcelCreator(3);

    public final int firstInt;
    public final int secondInt;
    public final String text;

    public TimedValue(int firstInt, String text, int secondInt) {
        this.firstInt = firstInt;
        this.text = text;
        this.secondInt = secondInt;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, this.firstInt);
        SafeParcelWriter.writeInt(parcel, 2, this.secondInt);
        SafeParcelWriter.writeString(parcel, 3, this.text, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
