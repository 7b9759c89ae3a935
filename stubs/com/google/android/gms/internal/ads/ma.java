// Stands in for the shared binder proxy of the Google Mobile Ads SDK, whose internals no registry
// serves: one class speaks for a remote object of several interfaces, kind telling which.
package com.google.android.gms.internal.ads;

import android.os.IBinder;

public class ma implements na, bb {
    public final IBinder remote;
    public final String descriptor;
    public final int kind;

    public ma(IBinder remote, String descriptor, int kind) {
        this.remote = remote;
        this.descriptor = descriptor;
        this.kind = kind;
    }

    @Override
    public IBinder asBinder() {
        return this.remote;
    }
}
