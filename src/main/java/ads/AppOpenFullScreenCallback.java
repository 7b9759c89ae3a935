/*
 * Handles the on-screen lifecycle of one shown app-open ad for AppOpenAdManager. On dismissal or
 * show failure, it resets the manager's showing flag, empties the tier that was shown, starts
 * loadAllAds to refill the tiers, and then notifies the caller's AdFinishedListener. When the ad
 * shows, it attaches an AppOpenPaidEventListener for revenue tracking. The high and medium flags
 * identify the tier exactly as showAdIfAvailable chose it.
 */
package ads;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;

public final class AppOpenFullScreenCallback extends FullScreenContentCallback {
    public final AppOpenAdManager owner;

    public final boolean high;
    public final boolean medium;
    public final Activity activity;
    public final AdFinishedListener callback;
    public final AppOpenAd ad;

    public AppOpenFullScreenCallback(AppOpenAdManager owner, boolean isHighFloorAd, boolean isMediumFloorAd, Activity activity, AdFinishedListener callback, AppOpenAd adToShow) {

        this.owner=owner;
        this.high=isHighFloorAd;
        this.medium=isMediumFloorAd;
        this.activity=activity;
        this.callback=callback;
        this.ad=adToShow;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        Log.d("AdMobAdsAppOpenAd", "Ad dismissed.");
        // showing is reset first so a later showAdIfAvailable call is not refused.
        owner.showing = false;
        if (high) {
            // Emptying the tier lets loadAd's guard request a new ad; a tier still holding a fresh
            // ad would be skipped.
            owner.highFloorAd = null;
        } else if (medium) {
            owner.mediumFloorAd = null;
        } else {
            owner.allPricesAd = null;
        }
        owner.loadAllAds(activity);
        // The caller is notified last, after the refill has already been started.
        callback.onAdFinished();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        Log.e("AdMobAdsAppOpenAd", "Ad failed to show: " + adError.message);
        // A failed show is handled the same way as a dismissal: the ad is dropped and the tiers
        // are reloaded.
        owner.showing = false;
        if (high) {
            owner.highFloorAd = null;
        } else if (medium) {
            owner.mediumFloorAd = null;
        } else {
            owner.allPricesAd = null;
        }
        owner.loadAllAds(activity);
        callback.onAdFinished();
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        Log.d("AdMobAdsAppOpenAd", "Ad showed successfully.");
        // The paid listener is attached only after the ad has shown; it reads the tier's ad unit
        // id through this callback's owner.
        AppOpenPaidEventListener paidEventListener = new AppOpenPaidEventListener(this, this.activity, this.high, this.medium);
        this.ad.setOnPaidEventListener(paidEventListener);
    }
}
