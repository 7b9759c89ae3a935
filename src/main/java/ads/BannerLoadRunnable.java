/*
 * Loads the high-floor banner into a container as a deferred task. It shows the shimmer, then, if
 * its ad unit id has text, builds a new AdView stored on AdManager.adView, makes it the
 * container's only child, sizes it with computeAdSize and loads it. It attaches
 * HighFloorBannerListener for the outcome and AdPaidEventListener for banner revenue. With no
 * usable id, it goes straight to loadBannerWithFallback.
 */
package ads;

import android.view.View;
import android.widget.FrameLayout;

import callbacks.AdResultCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public final class BannerLoadRunnable implements Runnable {
    public final AdManager owner;
    public final View view;
    public final FrameLayout container;

    public final boolean reloadOnFail;

    public final String adUnitId;
    public final String tag;
    public final String fallbackTag;
    public final AdResultCallback callback;

    public BannerLoadRunnable(AdResultCallback callback, AdManager owner, View view, FrameLayout container, String adUnitId, String tag, String
                              fallbackTag, boolean reloadOnFail3) {
        this.owner=owner;
        this.view=view;
        this.container=container;
        this.reloadOnFail=reloadOnFail3;
        this.adUnitId=adUnitId;
        this.tag=tag;
        this.fallbackTag=fallbackTag;
        this.callback=callback;
    }

    @Override
    public final void run() {
        AdManager owner=this.owner;
        owner.getClass();
        // The shimmer is shown on both paths; the listeners or the fallback path are left to hide
        // it.
        AdManager.showShimmer(this.view);
        String adUnitId2 = this.adUnitId;
        if (AdManager.hasText(adUnitId2)) {
            // This replaces owner.adView, so the manager now refers to this banner instead of any
            // earlier one.
            owner.adView = new AdView(this.view.getContext());
            owner.adView.setAdUnitId(adUnitId2);
            // removeAllViews keeps the container from stacking banners when the task runs again.
            this.container.removeAllViews();
            this.container.addView(owner.adView);
            // The size is computed after the AdView is attached to the container, and is passed
            // the AdView itself.
            AdSize bannerAdSize = AdManager.computeAdSize(this.view.getContext(), owner.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            owner.adView.setAdSize(bannerAdSize);
            owner.adView.loadAd(adRequest);
            owner.adView.setAdListener(new HighFloorBannerListener(this.callback, owner, this.view, this.container, adUnitId2, this.tag, this.fallbackTag, this.reloadOnFail));
            // Variant 2 makes AdPaidEventListener report the revenue with the banner label.
            owner.adView.setOnPaidEventListener(new AdPaidEventListener(owner, adUnitId2,2));
            return;
        }
        // The strings and callback are passed through unchanged, so the fallback sees the same tag
        // and reload flag.
        owner.loadBannerWithFallback(this.view, this.container, this.reloadOnFail, this.tag, this.fallbackTag, this.callback);
    }
}
