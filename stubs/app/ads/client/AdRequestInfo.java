// Stands in for the ad error parcel (code, message, domain, cause and the response info binder) of
// the Google Mobile Ads SDK, whose internals no registry serves. ParcelCreator(2) reads it back, by
// the field ids written here.
package app.ads.client;

import android.os.IBinder;
import android.os.Parcel;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class AdRequestInfo extends AbstractSafeParcelable {
    public static final ParcelCreator CREATOR = new ParcelCreator(2);

    public final int errorCode;
    public final String message;
    public final String domain;
    public final AdRequestInfo cause;
    public final IBinder responseInfo;

    public AdRequestInfo(int errorCode, String message, String domain, AdRequestInfo cause, IBinder responseInfo) {
        this.errorCode = errorCode;
        this.message = message;
        this.domain = domain;
        this.cause = cause;
        this.responseInfo = responseInfo;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, this.errorCode);
        SafeParcelWriter.writeString(parcel, 2, this.message, false);
        SafeParcelWriter.writeString(parcel, 3, this.domain, false);
        SafeParcelWriter.writeParcelable(parcel, 4, this.cause, flags, false);
        SafeParcelWriter.writeIBinder(parcel, 5, this.responseInfo, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
