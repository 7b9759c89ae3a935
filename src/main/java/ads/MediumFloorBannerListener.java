/*
 * Reacts to the result of a medium-floor banner load. On success it hides the shimmer and shows
 * the container. On failure it logs and calls AdManager.loadBanner with the stored view,
 * container, reload flag and ad unit id.
 */
package ads;

import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import callbacks.AdResultCallback;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class MediumFloorBannerListener extends AdListener {
    public final AdManager owner;

    public final View view;
    public final FrameLayout container;
    public final String tag;

    public final boolean reloadOnFail;

    public final String adUnitId;

    /**
     * The callback argument is not kept in a field, so it is not passed on.
     */
    public MediumFloorBannerListener(AdManager owner, View view, FrameLayout container, String tag, boolean reloadOnFail3,
                                     String adUnitId, AdResultCallback callback) {
        this.owner=owner;
        this.view=view;
        this.container=container;
        this.tag=tag;
        this.reloadOnFail=reloadOnFail3;
        this.adUnitId=adUnitId;
    }
    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        Log.w("AdMobAds", this.tag + " - populateMediumFloorBannerAd onAdFailedToLoad: " + adError.message);
        // Unlike the high-floor listener, no callback is forwarded; loadBanner receives only the
        // view, container, reload flag and id.
        this.owner.loadBanner(this.view, this.container, this.reloadOnFail, this.adUnitId);
    }

    @Override
    public final void onAdLoaded() {
        AdManager adManager = owner;
        adManager.getClass();
        AdManager.hideShimmer(this.view);
        // 0 is View.VISIBLE; the shimmer is hidden first so both changes land together.
        this.container.setVisibility(0);
        Log.d("AdMobAds", this.tag + " - populateMediumFloorBannerAd onAdLoaded: ");
    }
}
