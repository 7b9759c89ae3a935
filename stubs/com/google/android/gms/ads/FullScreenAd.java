// Stand-in for what the Google Mobile Ads SDK's full-screen ads (interstitial, app open) share; the SDK is not
// served in the version the app uses. A show calls the callbacks as a person who sees the ad and closes it
// would cause: shown, one paid impression, dismissed.
package com.google.android.gms.ads;

import android.app.Activity;

public abstract class FullScreenAd {
    private final String adUnitId;
    private FullScreenContentCallback callback;
    private OnPaidEventListener paidListener;
    private boolean shown;

    protected FullScreenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return this.adUnitId;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        this.paidListener = listener;
    }

    public void show(Activity activity) {
        AdServer.post(() -> {
            FullScreenContentCallback callback = this.callback;
            if (this.shown) {
                if (callback != null) {
                    callback.onAdFailedToShowFullScreenContent(new AdError(1, "The ad has already been shown."));
                }
                return;
            }
            this.shown = true;
            if (callback != null) {
                callback.onAdShowedFullScreenContent();
            }
            if (this.paidListener != null) {
                this.paidListener.onPaidEvent(AdServer.impressionValue());
            }
            AdServer.post(() -> {
                if (this.callback != null) {
                    this.callback.onAdDismissedFullScreenContent();
                }
            });
        });
    }
}
