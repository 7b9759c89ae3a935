// Stands in for the proxy of a remote ad inspector closed listener in the Google Mobile Ads SDK,
// whose internals no registry serves: the SDK's shared binder proxy, for this interface.
package app.ads.client;

import android.os.IBinder;

import com.google.android.gms.internal.ads.ma;

public final class AdInspectorClosedProxy extends ma implements AdInspectorClosedListener {

    public AdInspectorClosedProxy(IBinder remote, String descriptor, int kind) {
        super(remote, descriptor, kind);
    }
}
