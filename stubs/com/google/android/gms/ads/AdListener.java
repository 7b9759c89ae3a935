// Stand-in for com.google.android.gms.ads.AdListener of the Google Mobile Ads SDK (not served in the version
// the app uses).
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
