// Stands in for the proxy of a remote ad inspector closed listener in the Google Mobile Ads SDK,
// whose internals no registry serves.
package app.ads.client;

import android.os.IBinder;

public final class AdInspectorClosedProxy implements AdInspectorClosedListener {
    public final IBinder remote;
    public final String descriptor;
    public final int kind;

    public AdInspectorClosedProxy(IBinder remote, String descriptor, int kind) {
        this.remote = remote;
        this.descriptor = descriptor;
        this.kind = kind;
    }

    @Override
    public IBinder asBinder() {
        return this.remote;
    }
}
