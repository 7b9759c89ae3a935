// Stands in for the search ad request parcel, of which only the query is kept of the Google Mobile
// Ads SDK, whose internals no registry serves. ParcelCreator(6) reads it back, by the field ids
// written here.
package app.ads.client;

import android.os.Parcel;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class SingleString extends AbstractSafeParcelable {
    public static final ParcelCreator CREATOR = new ParcelCreator(6);

    public final String query;

    public SingleString(String query) {
        this.query = query;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 15, this.query, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
