// Stands in for the native ad implementation inside the Google Mobile Ads SDK, whose internals no
// registry serves.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.nativead.NativeAd;

public final class Wb extends NativeAd {

    public Wb(String adUnitId) {
        super(adUnitId);
    }
}
