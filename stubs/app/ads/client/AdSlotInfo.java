// Stands in for the preload configuration parcel (ad unit id, ad format, request and buffer size)
// of the Google Mobile Ads SDK, whose internals no registry serves. ParcelCreator(4) reads it back,
// by the field ids written here.
package app.ads.client;

import android.os.Parcel;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class AdSlotInfo extends AbstractSafeParcelable {
    public static final ParcelCreator CREATOR = new ParcelCreator(4);

    public final String adUnitId;
    public final int adFormat;
    public final AdRequestParcel request;
    public final int bufferSize;

    public AdSlotInfo(String adUnitId, int adFormat, AdRequestParcel request, int bufferSize) {
        this.adUnitId = adUnitId;
        this.adFormat = adFormat;
        this.request = request;
        this.bufferSize = bufferSize;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 1, this.adUnitId, false);
        SafeParcelWriter.writeInt(parcel, 2, this.adFormat);
        SafeParcelWriter.writeParcelable(parcel, 3, this.request, flags, false);
        SafeParcelWriter.writeInt(parcel, 4, this.bufferSize);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
