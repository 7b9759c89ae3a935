// Stands in for the one-int parcels of the Google Mobile Ads SDK, whose internals no registry
// serves: the int is field 2, the only one that ParcelCreator reads for them.
package app.ads.client;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public abstract class IntValueParcel extends AbstractSafeParcelable {
    public final int value;

    protected IntValueParcel(int value) {
        this.value = value;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 2, this.value);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
