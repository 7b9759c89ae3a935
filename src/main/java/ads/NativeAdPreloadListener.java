/*
 * Stores a loaded native ad into its tier's slot in InterstitialAdHolder and logs it, so observers
 * of that slot can display the ad.
 */
package ads;

import android.util.Log;

import com.google.android.gms.ads.nativead.NativeAd;

public final class NativeAdPreloadListener implements NativeAd.OnNativeAdLoadedListener {
    // 0: all prices, 1: medium floor, any other value: high floor
    public final int variant;

    public final InterstitialAdHolder config;
    public final String tag;

    public NativeAdPreloadListener(InterstitialAdHolder interstitialAdConfig, String TAG1,int variant) {
        this.variant=variant;
        this.config=interstitialAdConfig;
        this.tag=TAG1;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd ad) {
        switch (variant){
            case 0:
                // Variant 0 means all prices here, the reverse of NativeAdFailureListener and
                // InterstitialLoadCallback, where 0 is the high floor.
                this.config.allPricesAd.setValue(ad);
                Log.d("AdMobAds", this.tag + " - All prices native ad preloaded.");
                break;
            case 1:
                this.config.mediumFloorAd.setValue(ad);
                Log.d("AdMobAds", this.tag + " - Medium floor native ad preloaded.");
                break;
            default:
                // Any value other than 0 or 1 fills the high-floor slot.
                this.config.highFloorAd.setValue(ad);
                Log.d("AdMobAds", this.tag + " - High floor native ad preloaded.");
                break;
        }

    }


}
