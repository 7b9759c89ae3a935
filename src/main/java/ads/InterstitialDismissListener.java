/*
 * Clears a tier's ad in InterstitialAdHolder when a shown interstitial is dismissed, then calls
 * the AdCloseListener.
 */
package ads;

import com.google.android.gms.ads.FullScreenContentCallback;

public final class InterstitialDismissListener extends FullScreenContentCallback {
    // 0: high floor, 1: medium floor, any other value: all prices
    public final int variant;

    public final InterstitialAdHolder config;
    public final AdCloseListener onDone;

    public InterstitialDismissListener(InterstitialAdHolder config, AdCloseListener onDone,int variant) {
        this.variant=variant;
        this.config=config;
        this.onDone=onDone;
    }


    @Override
    public final void onAdDismissedFullScreenContent() {
        switch (variant){
            case 0:
                // The slot is cleared before onAdClosed, so code run by the close listener already
                // sees the tier as empty.
                this.config.highFloorAd.setValue(null);
                this.onDone.onAdClosed();
                break;
            case 1:
                this.config.mediumFloorAd.setValue(null);
                this.onDone.onAdClosed();
                break;
            default:
                this.config.allPricesAd.setValue(null);
                this.onDone.onAdClosed();
                break;
        }

    }
}
