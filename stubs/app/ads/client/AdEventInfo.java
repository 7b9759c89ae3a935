// Stands in for the adapter response info parcel of the Google Mobile Ads SDK, whose internals no
// registry serves. ParcelCreator(11) reads it back, by the field ids written here.
package app.ads.client;

import android.os.Bundle;
import android.os.Parcel;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class AdEventInfo extends AbstractSafeParcelable {
    public static final ParcelCreator CREATOR = new ParcelCreator(11);

    public final String adapterClassName;
    public final long latencyMillis;
    public final AdRequestInfo error;
    public final Bundle credentials;
    public final String adSourceName;
    public final String adSourceId;
    public final String adSourceInstanceName;
    public final String adSourceInstanceId;

    public AdEventInfo(String adapterClassName, long latencyMillis, AdRequestInfo error, Bundle credentials, String adSourceName, String adSourceId, String adSourceInstanceName, String adSourceInstanceId) {
        this.adapterClassName = adapterClassName;
        this.latencyMillis = latencyMillis;
        this.error = error;
        this.credentials = credentials;
        this.adSourceName = adSourceName;
        this.adSourceId = adSourceId;
        this.adSourceInstanceName = adSourceInstanceName;
        this.adSourceInstanceId = adSourceInstanceId;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 1, this.adapterClassName, false);
        SafeParcelWriter.writeLong(parcel, 2, this.latencyMillis);
        SafeParcelWriter.writeParcelable(parcel, 3, this.error, flags, false);
        SafeParcelWriter.writeBundle(parcel, 4, this.credentials, false);
        SafeParcelWriter.writeString(parcel, 5, this.adSourceName, false);
        SafeParcelWriter.writeString(parcel, 6, this.adSourceId, false);
        SafeParcelWriter.writeString(parcel, 7, this.adSourceInstanceName, false);
        SafeParcelWriter.writeString(parcel, 8, this.adSourceInstanceId, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
