// Stands in for the per-ad object of the Google Mobile Ads SDK, whose internals no registry
// serves: the ad's object id and the dispatcher that its events go to.
package com.google.android.gms.internal.ads;

public final class Kl {
    public final long a;
    public final Tt b;

    public Kl(long objectId, Tt dispatcher) {
        this.a = objectId;
        this.b = dispatcher;
    }
}
