/*
 * Listens for the result of an all-prices banner AdView load. On success it removes the shimmer
 * placeholder and shows the container. On failure it logs, and only when hideOnFail is set does it
 * also remove the shimmer and hide the container. The tag only prefixes log lines.
 */
package ads;

import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class AllPricesBannerListener extends AdListener {
    public final AdManager owner;
    public final View view;
    public final FrameLayout container;
    public final String tag;
    public final boolean hideOnFail;

    public AllPricesBannerListener(AdManager owner, View view, FrameLayout container, String tag, boolean hideOnFail) {
        this.owner=owner;
        this.view=view;
        this.container=container;
        this.tag=tag;
        this.hideOnFail=hideOnFail;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        if (this.hideOnFail) {
            AdManager adManager = owner;
            adManager.getClass();
            AdManager.hideShimmer(this.view);
            // 8 is View.GONE, so the container takes no layout space. Without hideOnFail, both the
            // shimmer and the container are left as they were.
            this.container.setVisibility(8);
        }
        Log.w("AdMobAds", this.tag + " - populateAllPricesBannerAd onAdFailedToLoad: " + adError.message);
    }

    @Override
    public final void onAdLoaded() {
        AdManager adManager = owner;
        adManager.getClass();
        AdManager.hideShimmer(this.view);
        // 0 is View.VISIBLE; the container is revealed only after the ad has loaded.
        this.container.setVisibility(0);
        Log.d("AdMobAds", this.tag + " - populateAllPricesBannerAd onAdLoaded: ");
    }
}
