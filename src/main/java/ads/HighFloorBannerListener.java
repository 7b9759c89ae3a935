/*
 * Reacts to the result of a high-floor banner load. Success hides the shimmer and shows the
 * container. Failure logs and hands the same view, container, reload flag, stored strings and
 * callback to AdManager.loadBannerWithFallback to continue loading.
 */
package ads;

import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import callbacks.AdResultCallback;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class HighFloorBannerListener extends AdListener {
    public final AdManager owner;
    public final View view;
    public final FrameLayout container;
    public final String tag;

    public final boolean reloadOnFail;

    public final String adUnitId;
    public final String fallbackId;
    /**
     * The callback is never invoked in this class; it only travels on to loadBannerWithFallback on
     * failure.
     */
    public final AdResultCallback callback;

    public HighFloorBannerListener(AdResultCallback callback, AdManager owner, View view, FrameLayout container, String tag, String adUnitId, String
                                   fallbackId, boolean reloadOnFail3) {
        this.owner=owner;
        this.view=view;
        this.container=container;
        this.tag=tag;
        this.reloadOnFail=reloadOnFail3;
        this.adUnitId=adUnitId;
        this.fallbackId=fallbackId;
        this.callback=callback;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        Log.w("AdMobAds", this.tag + " - populateHighFloorBannerAd onAdFailedToLoad: " + adError.message);
        // The shimmer stays visible here, since the fallback load takes over the container.
        this.owner.loadBannerWithFallback(this.view, this.container, this.reloadOnFail, this.adUnitId, this.fallbackId, this.callback);
    }

    @Override
    public final void onAdLoaded() {
        AdManager adManager = owner;
        adManager.getClass();
        AdManager.hideShimmer(this.view);
        // 0 is View.VISIBLE; the container appears only once an ad is in it.
        this.container.setVisibility(0);
        Log.d("AdMobAds", this.tag + " - populateHighFloorBannerAd onAdLoaded: ");
    }
}
