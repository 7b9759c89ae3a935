// Stands in for a parcel holding one int of the Google Mobile Ads SDK, whose internals no registry
// serves. ParcelCreator(1) reads it back, by the field ids written here.
package app.ads.client;

import android.os.Parcel;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class ParcelableInt extends AbstractSafeParcelable {
    public static final ParcelCreator CREATOR = new ParcelCreator(1);

    public final int value;

    public ParcelableInt(int value) {
        this.value = value;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 2, this.value);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
