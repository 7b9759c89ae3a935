/*
 * Observes one tier's native-ad value and fills the container with the first non-null ad it sees.
 * Several listeners can be given the same AtomicBoolean called. The first to receive an ad sets
 * it, calls AdManager.populateNativeAd with the slot and a unit id taken from the holder, and
 * hides the shimmer. After that, ads arriving for later listeners sharing the flag are ignored.
 */
package ads;

import android.view.View;

import androidx.lifecycle.Observer;

import com.google.android.gms.ads.nativead.NativeAd;

import java.util.concurrent.atomic.AtomicBoolean;

public final class NativeAdLoadListener implements Observer<NativeAd> {
    // selects which ad unit id of the holder is used for the shown ad
    public final int variant;

    public final AdManager owner;
    public final AtomicBoolean called;
    public final View container;
    public final int slot;
    public final InterstitialAdHolder config;

    public NativeAdLoadListener(AdManager owner, AtomicBoolean called, View container, int slot, InterstitialAdHolder interstitialAdConfig,int variant) {
        this.variant= variant;
        this.owner=owner;
        this.called=called;
        this.container=container;
        this.slot=slot;
        this.config=interstitialAdConfig;
    }


    @Override
    public final void onChanged(NativeAd nativeAd) {
        switch (variant){
            case 0:
                AdManager adManager0=owner;
                adManager0.getClass();
                // A null value, such as a cleared slot, is skipped without setting the flag, so a
                // later ad can still be shown.
                if (nativeAd != null && !this.called.get()) {
                    // The flag is set before populating, so a value delivered during
                    // populateNativeAd cannot fill the container a second time.
                    this.called.set(true);
                    // Case 0 passes allPricesUnitId, matching NativeAdPreloadListener, where
                    // variant 0 stores the all-prices ad.
                    adManager0.populateNativeAd(this.container, nativeAd, this.slot, this.config.allPricesUnitId);
                    // The shimmer is hidden only after the ad view has been populated.
                    AdManager.hideShimmer(this.container);
                    break;
                }
                break;
            case 1:
                AdManager adManager1=owner;
                adManager1.getClass();
                if (nativeAd != null && !this.called.get()) {
                    this.called.set(true);
                    // Case 1 passes the medium-floor unit id.
                    adManager1.populateNativeAd(this.container, nativeAd, this.slot, this.config.mediumFloorUnitId);
                    AdManager.hideShimmer(this.container);
                    break;
                }
                break;
            default:
                AdManager adManager2=owner;
                adManager2.getClass();
                if (nativeAd != null && !this.called.get()) {
                    this.called.set(true);
                    // Any other variant passes highFloorUnitId.
                    adManager2.populateNativeAd(this.container, nativeAd, this.slot, this.config.highFloorUnitId);
                    AdManager.hideShimmer(this.container);
                    break;
                }
                break;
        }

    }
}
