// Stands in for a parcel of two ints that the settings manager receives of the Google Mobile Ads
// SDK, whose internals no registry serves. ParcelCreator(5) reads it back, by the field ids written
// here.
package app.ads.client;

import android.os.Parcel;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class Dimensions extends AbstractSafeParcelable {
    public static final ParcelCreator CREATOR = new ParcelCreator(5);

    public final int first;
    public final int second;

    public Dimensions(int first, int second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, this.first);
        SafeParcelWriter.writeInt(parcel, 2, this.second);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
