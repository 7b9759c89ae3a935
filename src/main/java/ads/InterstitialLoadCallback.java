/*
 * Receives the result of one interstitial load for a price tier and records it in
 * InterstitialAdHolder. On success it casts the result to InterstitialAd, attaches the supplied
 * full-screen callback and a tracking.PaidEventTracker, stores the ad in the tier's slot and calls
 * onLoaded. On failure it empties the slot, sets the tier's failed flag and calls onFailed. The
 * variant picks the tier, and it also picks the log label and the number given to
 * PaidEventTracker.
 */
package ads;

import android.util.Log;

import callbacks.AdResultCallback;
import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class InterstitialLoadCallback extends AdLoadCallback {
    // 0: high floor, 1: medium floor, any other value: all prices
    public final int variant;

    public final AdManager owner;
    public final String adUnitId;
    /**
     * Must actually be an InterstitialDismissListener, because onAdLoaded casts it; any other
     * FullScreenContentCallback throws ClassCastException.
     */
    public final FullScreenContentCallback contentCallback;
    public final InterstitialAdHolder config;
    /**
     * The success and failure callbacks are kept separate, so a caller can pass different handlers
     * for each outcome.
     */
    public final AdResultCallback onLoaded;
    public final AdResultCallback onFailed;

    public InterstitialLoadCallback(AdManager owner, String adUnitId, FullScreenContentCallback fullScreenContentCallback, InterstitialAdHolder interstitialAdConfig, AdResultCallback onLoaded, AdResultCallback onFailed,int variant) {
        this.variant=variant;
        this.owner=owner;
        this.adUnitId=adUnitId;
        this.contentCallback=fullScreenContentCallback;
        this.config=interstitialAdConfig;
        this.onLoaded=onLoaded;
        this.onFailed=onFailed;
    }

    @Override
    public final void onAdLoaded(Object interstitialAd) {
        switch (variant){
            case 0:
                InterstitialAd interstitialAd0 = (InterstitialAd) interstitialAd;
                String str2 = this.adUnitId;
                Log.d("AdMobAds", str2 + " - Inter High onAdLoaded: ");
                // The dismiss listener and paid tracker are attached before the ad is stored, so
                // the ad is fully wired when anyone reads the slot.
                interstitialAd0.setFullScreenContentCallback((InterstitialDismissListener) this.contentCallback);
                // Each tier passes its own number (5, 6 or 7) with this callback and the unit id;
                // PaidEventTracker decides what the number selects.
                interstitialAd0.setOnPaidEventListener(new tracking.PaidEventTracker(this, 5, str2));
                InterstitialAdHolder holder2 = this.config;
                // The ad is stored before onSuccess runs, so the success handler can read it from
                // the holder.
                holder2.highFloorAd.setValue(interstitialAd0);
                this.onLoaded.onSuccess();
                break;
            case 1:
                InterstitialAd interstitialAd1 = (InterstitialAd) interstitialAd;
                String str3 = this.adUnitId;
                Log.d("AdMobAds", str3 + " - Inter Medium onAdLoaded: ");
                interstitialAd1.setFullScreenContentCallback((InterstitialDismissListener) this.contentCallback);
                interstitialAd1.setOnPaidEventListener(new tracking.PaidEventTracker(this, 6, str3));
                InterstitialAdHolder holder3 = this.config;
                holder3.mediumFloorAd.setValue(interstitialAd1);
                this.onLoaded.onSuccess();
                break;
            default:
                // Any variant other than 0 or 1 is handled as all prices.
                InterstitialAd interstitialAd2 = (InterstitialAd) interstitialAd;
                String str = this.adUnitId;
                Log.d("AdMobAds", str + " - Inter All Price onAdLoaded: ");
                interstitialAd2.setFullScreenContentCallback((InterstitialDismissListener) this.contentCallback);
                interstitialAd2.setOnPaidEventListener(new tracking.PaidEventTracker(this, 7, str));
                InterstitialAdHolder holder = this.config;
                holder.allPricesAd.setValue(interstitialAd2);
                this.onLoaded.onSuccess();
                break;
        }

    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        switch (variant){
            case 0:
                Log.w("AdMobAds", this.adUnitId + " - Inter High onAdFailedToLoad: " + adError.message);
                InterstitialAdHolder holder2 = this.config;
                // The slot is nulled so an ad from an earlier load is not left in place after a
                // failed reload.
                holder2.highFloorAd.setValue(null);
                // Both the emptied slot and the failed flag are set before onFailure runs, so the
                // failure handler sees the final state.
                holder2.highFloorFailed.setValue(true);
                this.onFailed.onFailure();
                break;
            case 1:
                Log.w("AdMobAds", this.adUnitId + " - Inter Medium onAdFailedToLoad: " + adError.message);
                InterstitialAdHolder holder3 = this.config;
                holder3.mediumFloorAd.setValue(null);
                holder3.mediumFloorFailed.setValue(true);
                this.onFailed.onFailure();
                break;
            default:
                Log.w("AdMobAds", this.adUnitId + " - Inter All Price onAdFailedToLoad: " + adError.message);
                InterstitialAdHolder holder = this.config;
                holder.allPricesAd.setValue(null);
                // The all-prices tier fails in the same way as the others; no later tier is tried
                // from here.
                holder.allPricesFailed.setValue(true);
                this.onFailed.onFailure();
                break;
        }

    }
}
