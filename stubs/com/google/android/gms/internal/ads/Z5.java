// Stands in for the Parcel helpers of the Google Mobile Ads SDK's internal AIDL code, which no
// registry serves.
package com.google.android.gms.internal.ads;

import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;

public final class Z5 {
    public static final ClassLoader a = Z5.class.getClassLoader();

    private Z5() {
    }

    /** Fails when the caller wrote more than the call read. */
    public static void b(Parcel data) {
        int unread = data.dataAvail();
        if (unread > 0) {
            throw new BadParcelableException("Parcel data not fully consumed, unread size: " + unread);
        }
    }

    /** A boolean written as an int. */
    public static boolean f(Parcel data) {
        return data.readInt() != 0;
    }

    /** A typed object: an int flag, then the object when the flag is not 0. */
    public static Parcelable a(Parcel data, Parcelable.Creator creator) {
        return data.readInt() == 0 ? null : (Parcelable) creator.createFromParcel(data);
    }
}
