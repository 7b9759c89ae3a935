/*
 * Marks a native tier as failed in InterstitialAdHolder when its load fails, and logs the error
 * under the given tag.
 */
package ads;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class NativeAdFailureListener extends AdListener {
    // 0: high floor, 1: medium floor, any other value: all prices
    public final int variant;

    public final InterstitialAdHolder config;
    public final String tag;

    /**
     * The mapping here (0 high, 1 medium) matches InterstitialLoadCallback, but
     * NativeAdPreloadListener reverses 0 and the default, so each class needs its own number.
     */
    public NativeAdFailureListener(InterstitialAdHolder interstitialAdConfig, String TAG1,int variant) {
        this.variant=variant;
        this.config=interstitialAdConfig;
        this.tag=TAG1;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        switch (variant){
            case 0:
                // NativeTierFailureObserver treats a change to true on a failed flag as the signal
                // to observe the next tier.
                this.config.highFloorFailed.setValue(true);
                Log.w("AdMobAds", this.tag + " - High floor native ad failed: " + adError.message);
                break;
            case 1:
                this.config.mediumFloorFailed.setValue(true);
                Log.w("AdMobAds", this.tag + " - Medium floor native ad failed: " + adError.message);
                break;
            default:
                this.config.allPricesFailed.setValue(true);
                Log.w("AdMobAds", this.tag + " - All prices native ad failed: " + adError.message);
                break;
        }

    }
}
