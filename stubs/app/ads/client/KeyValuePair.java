// Stands in for a pair of strings that an ad request carries of the Google Mobile Ads SDK, whose
// internals no registry serves. ParcelCreator(0) reads it back, by the field ids written here.
package app.ads.client;

import android.os.Parcel;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class KeyValuePair extends AbstractSafeParcelable {
    public static final ParcelCreator CREATOR = new ParcelCreator(0);

    public final String key;
    public final String value;

    public KeyValuePair(String key, String value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 1, this.key, false);
        SafeParcelWriter.writeString(parcel, 2, this.value, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
