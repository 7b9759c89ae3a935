/*
 * Keeps up to three app-open ads, one per price tier (high floor, medium floor, all prices), each
 * with its own loading flag and load timestamp. loadAllAds starts a load for each tier enabled in
 * Firebase Remote Config, and AppOpenLoadCallback fills in the tier's ad and timestamp when a load
 * ends. showAdIfAvailable shows a fresh ad, preferring high, then medium, then all prices. It
 * hands that ad to AppOpenFullScreenCallback, which clears the tier and reloads on dismissal or
 * show failure. The showing flag blocks a second show while one ad is on screen.
 */
package ads;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.melrelor.finance.loan.emicalculator.R;

import java.util.Date;


public final class AppOpenAdManager {


     /**
      * These fields are public because AppOpenLoadCallback and AppOpenFullScreenCallback write
      * them directly.
      */
     public AppOpenAd allPricesAd = null;

     public AppOpenAd highFloorAd = null;

     public AppOpenAd mediumFloorAd = null;

     /**
      * Set true just before AppOpenAd.load and cleared by AppOpenLoadCallback on success or
      * failure; while true, loadAd ignores further requests for the tier.
      */
     public boolean loadingAllPrices = false;

     public boolean loadingHighFloor = false;

     public boolean loadingMediumFloor = false;

     public boolean showing = false;

     /**
      * Epoch milliseconds of the last successful load. At 0, now minus 0 far exceeds two hours, so
      * isFresh is false until a load succeeds.
      */
     public long allPricesLoadedAt = 0;

     public long highFloorLoadedAt = 0;
     public long mediumFloorLoadedAt = 0;


    public final FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();


    public final void loadAd(final Activity activity, final String adUnitId, boolean isHighFloorAd, boolean isMediumFloorAd) {
        // A tier is skipped when its load is already in flight or it holds an ad that is still
        // fresh. A stale ad, older than two hours, gets reloaded and replaced.
        if (isHighFloorAd && (loadingHighFloor || (highFloorAd != null && isFresh(true, false)))
                || isMediumFloorAd && (loadingMediumFloor || (mediumFloorAd != null && isFresh(false, true)))
                || !isHighFloorAd && !isMediumFloorAd && (loadingAllPrices || (allPricesAd != null && isFresh(false, false)))) {
            return;
        }

        // Only the empty string is rejected here; a null adUnitId throws NullPointerException on
        // isEmpty().
        if (adUnitId.isEmpty()) {
            Log.e("AdMobAdsAppOpenAd", "Invalid ad unit ID provided.");
            return;
        }

        AdRequest request = new AdRequest.Builder().build();

        // The high flag is checked first, so if both booleans are true only the high-floor tier is
        // requested.
        if (isHighFloorAd) {
            loadingHighFloor = true;
            // The variants 0, 1 and 2 match the tier mapping in AppOpenLoadCallback: high, medium,
            // and all prices by default.
            AppOpenAd.load(activity, adUnitId, request, new AppOpenLoadCallback(this,0));
        } else if (isMediumFloorAd) {
            loadingMediumFloor = true;
            AppOpenAd.load(activity, adUnitId, request, new AppOpenLoadCallback(this,1));
        } else {
            loadingAllPrices = true;
            AppOpenAd.load(activity, adUnitId, request, new AppOpenLoadCallback(this,2));
        }
    }

    public final void loadAllAds(final Activity activity) {
        // Resolve the ad unit IDs of the tiers enabled in the remote config
        String highFloorId   = remoteConfig.getBoolean("app_open_high")
                ? activity.getString(R.string.id_app_open_high)
                : null;
        String mediumFloorId = remoteConfig.getBoolean("app_open_medium")
                ? activity.getString(R.string.id_app_open_medium)
                : null;
        String allPricesId   = remoteConfig.getBoolean("app_open")
                ? activity.getString(R.string.id_app_open)
                : null;
        // Start a load for each tier that has an ad unit ID
        if (highFloorId != null && !highFloorId.isEmpty()) {
            loadAd(activity, highFloorId, true, false);
        } else {
            Log.w("AdMobAdsAppOpenAd", "High-floor ad unit ID is null or empty.");
        }
        if (mediumFloorId != null && !mediumFloorId.isEmpty()) {
            loadAd(activity, mediumFloorId, false, true);
        } else {
            Log.w("AdMobAdsAppOpenAd", "Medium-floor ad unit ID is null or empty.");
        }
        if (allPricesId != null && !allPricesId.isEmpty()) {
            loadAd(activity, allPricesId, false, false);
        } else {
            Log.w("AdMobAdsAppOpenAd", "allPrices ad unit ID is null or empty.");
        }
    }

    public final void showAdIfAvailable(Activity activity, AdFinishedListener callback) {
        if (showing) {
            Log.d("AdMobAdsAppOpenAd", "Ad is already showing.");
            return;
        }

        // An ad counts only if it is both present and within the freshness window; a stale ad is
        // never shown.
        final boolean shouldShowHigh   = (highFloorAd != null && isFresh(true, false));
        final boolean shouldShowMedium = (mediumFloorAd != null && isFresh(false, true));
        final boolean shouldShowLow    = (allPricesAd != null && isFresh(false, false));

        // When nothing is fresh, the caller's callback runs at once so the app can continue, and a
        // reload is started for the next attempt.
        if (!shouldShowHigh && !shouldShowMedium && !shouldShowLow) {
            Log.d("AdMobAdsAppOpenAd", "No ads available to show.");
            callback.onAdFinished();
            loadAllAds(activity);
            return;
        }

        // Set before show() so a re-entrant call returns early; AppOpenFullScreenCallback resets
        // it on dismissal or failure.
        showing = true;

        // The priority here must match the high and medium booleans passed below, because the
        // callback uses them to clear the right tier.
        final AppOpenAd adToShow =
                shouldShowHigh ? highFloorAd
                : shouldShowMedium ? mediumFloorAd
                : allPricesAd;

        final AppOpenFullScreenCallback fullScreenCallback =
                new AppOpenFullScreenCallback(this, shouldShowHigh, shouldShowMedium, activity, callback, adToShow);

        // The callback is attached before show() so that dismissal and failure events reach it.
        adToShow.setFullScreenContentCallback(fullScreenCallback);
        adToShow.show(activity);
    }


    // --- Utils -----------------------------------------------------------------

    // An ad counts as fresh for two hours after it was loaded
    public final boolean isFresh(boolean high, boolean medium) {
        long lastLoadedAt = high ? highFloorLoadedAt : medium ? mediumFloorLoadedAt : allPricesLoadedAt;
        // Example: an ad loaded at t=0 is still fresh at 7,199,999 ms and stale at 7,200,000 ms.
        long timeout = 7200000L;
        // new Date() reads the wall clock, so changing the device clock shifts every tier's age.
        return (new Date().getTime() - lastLoadedAt) < timeout;
    }

}
