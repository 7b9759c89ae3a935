/*
 * Reports rewarded-ad load outcomes: each callback builds a J6_2 tagged "rewarded", copies the
 * adapter's a into it, names the callback in c and passes it to i on the adapter's b. The two
 * failure callbacks also put the error code in d.
 */
package com.google.android.gms.internal.ads;

import app.ads.client.AdRequestInfo;

public final class Il extends fd {

    public final Kl a;

    public Il(Kl rewardedAdAdapter) {
        this.a = rewardedAdAdapter;
    }

    @Override
    public final void g() {
        Kl adapter = this.a;
        Tt tracker = adapter.b;
        J6_2 event = new J6_2("rewarded");
        event.a = adapter.a;
        event.c = "onRewardedAdLoaded";
        tracker.i(event);
    }

    @Override
    public final void r(AdRequestInfo error) {
        // Only errorCode is read from the AdRequestInfo, so this sends the same event that z sends
        // for that code.
        Kl adapter = this.a;
        Tt tracker = adapter.b;
        int errorCode = error.errorCode;
        J6_2 event = new J6_2("rewarded");
        event.a = adapter.a;
        event.c = "onRewardedAdFailedToLoad";
        event.d = errorCode;
        tracker.i(event);
    }

    @Override
    public final void z(int errorCode) {
        Kl adapter = this.a;
        Tt tracker = adapter.b;
        J6_2 event = new J6_2("rewarded");
        event.a = adapter.a;
        event.c = "onRewardedAdFailedToLoad";
        event.d = errorCode;
        tracker.i(event);
    }
}
