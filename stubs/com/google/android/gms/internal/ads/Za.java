// Stands in for the binder-to-interface step of the Google Mobile Ads SDK's mediation adapter
// creator, whose internals no registry serves.
package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.IInterface;

public final class Za {
    private static final String DESCRIPTOR = "com.google.android.gms.ads.internal.mediation.client.IAdapterCreator";

    private Za() {
    }

    /** The object itself when it lives in this process, otherwise a proxy; null for null. */
    public static bb c4(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        return local instanceof bb ? (bb) local : new ma(binder, DESCRIPTOR, 1);
    }
}
