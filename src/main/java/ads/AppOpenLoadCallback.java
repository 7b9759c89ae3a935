/*
 * Receives the result of one AppOpenAd.load for a tier of AppOpenAdManager and writes it back into
 * the manager's fields. On success it stores the ad, clears the tier's loading flag and stamps the
 * load time that isFresh measures. On failure it only clears the loading flag, leaving any earlier
 * ad and timestamp in place, so the tier can be requested again.
 */
package ads;

import android.util.Log;

import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.LoadAdError;

public final class AppOpenLoadCallback extends AdLoadCallback {
    // 0: high floor, 1: medium floor, any other value: all prices
    public final int variant;

    public final AppOpenAdManager owner;

    public AppOpenLoadCallback(AppOpenAdManager owner,int variant) {
        this.variant=variant;
        this.owner=owner;
    }

    @Override
    public final void onAdLoaded(Object ad) {

        switch (this.variant){
            case 0:
                // The cast relies on the load having been started through AppOpenAd.load, whose
                // result is an AppOpenAd.
                this.owner.highFloorAd = (AppOpenAd) ad;
                this.owner.loadingHighFloor = false;
                // Stored in epoch milliseconds, the same clock isFresh subtracts from.
                this.owner.highFloorLoadedAt = new Date().getTime();
                Log.d("AdMobAdsAppOpenAd", "High-floor ad loaded.");
                break;
            case 1:
                this.owner.mediumFloorAd = (AppOpenAd) ad;
                this.owner.loadingMediumFloor = false;
                this.owner.mediumFloorLoadedAt = new Date().getTime();
                Log.d("AdMobAdsAppOpenAd", "Medium-floor ad loaded.");
                break;
            default:
                // Variant 2, which loadAd uses for all prices, lands here, as does any other
                // unlisted value.
                this.owner.allPricesAd = (AppOpenAd) ad;
                this.owner.loadingAllPrices = false;
                this.owner.allPricesLoadedAt = new Date().getTime();
                Log.d("AdMobAdsAppOpenAd", "Ad loaded.");
                break;
        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        switch (this.variant){
            case 0:
                // Clearing the flag is what lets the next loadAd call for this tier go ahead
                // instead of returning early.
                this.owner.loadingHighFloor = false;
                Log.e("AdMobAdsAppOpenAd", "Failed to load high-floor ad: " + adError.message);
                break;
                case 1:
                this.owner.loadingMediumFloor = false;
                Log.e("AdMobAdsAppOpenAd", "Failed to load medium-floor ad: " + adError.message);
                break;
                default:
                this.owner.loadingAllPrices = false;
                Log.e("AdMobAdsAppOpenAd", "Failed to load ad: " + adError.message);
                break;
        }

    }
}
