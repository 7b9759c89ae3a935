// Stands in for a parcel of two ints, a string and a long of the Google Mobile Ads SDK, whose
// internals no registry serves. ParcelCreator(10) reads it back, by the field ids written here.
package app.ads.client;

import android.os.Parcel;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class TimedTokenInfo extends AbstractSafeParcelable {
    public static final ParcelCreator CREATOR = new ParcelCreator(10);

    public final int firstInt;
    public final int secondInt;
    public final String text;
    public final long longValue;

    public TimedTokenInfo(int firstInt, int secondInt, long longValue, String text) {
        this.firstInt = firstInt;
        this.secondInt = secondInt;
        this.longValue = longValue;
        this.text = text;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, this.firstInt);
        SafeParcelWriter.writeInt(parcel, 2, this.secondInt);
        SafeParcelWriter.writeString(parcel, 3, this.text, false);
        SafeParcelWriter.writeLong(parcel, 4, this.longValue);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
