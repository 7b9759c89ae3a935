// Stands in for a parcel of three flags of the Google Mobile Ads SDK, whose internals no registry
// serves. ParcelCreator(7) reads it back, by the field ids written here.
package app.ads.client;

import android.os.Parcel;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class FlagSet extends AbstractSafeParcelable {
    public static final ParcelCreator CREATOR = new ParcelCreator(7);

    public final boolean first;
    public final boolean second;
    public final boolean third;

    public FlagSet(boolean first, boolean second, boolean third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeBoolean(parcel, 2, this.first);
        SafeParcelWriter.writeBoolean(parcel, 3, this.second);
        SafeParcelWriter.writeBoolean(parcel, 4, this.third);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
