package ads;

import android.util.Log;

import app.ads.callback.AdCallback;

import com.google.android.gms.internal.ads.Wb;

/**
 * Hands a preloaded native ad to the holder field of its floor tier.
 */
public final class NativeAdPreloadListener implements AdCallback {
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
    public final void onResult(Wb ad) {
        // The numbering differs from NativeAdFailureListener, where 0 means high floor.
        switch (variant){
            case 0:
                this.config.allPricesAd.f(ad);
                Log.d("AdMobAds", this.tag + " - All prices native ad preloaded.");
                break;
            case 1:
                this.config.mediumFloorAd.f(ad);
                Log.d("AdMobAds", this.tag + " - Medium floor native ad preloaded.");
                break;
            default:
                this.config.highFloorAd.f(ad);
                Log.d("AdMobAds", this.tag + " - High floor native ad preloaded.");
                break;
        }

    }


}
