package ads;

import mobileads.FullScreenContentCallback;

/**
 * When an interstitial is dismissed, releases its tier's holder field and then notifies onDone.
 */
public final class InterstitialDismissListener extends FullScreenContentCallback {
    // 0: high floor, 1: medium floor, any other value: all prices
    public final int variant;

    public final InterstitialAdHolder config;
    public final DismissCallback onDone;

    public InterstitialDismissListener(InterstitialAdHolder config, DismissCallback onDone,int variant) {
        this.variant=variant;
        this.config=config;
        this.onDone=onDone;
    }


    @Override
    public final void onAdDismissedFullScreenContent() {
        switch (variant){
            case 0:
                // Null goes to the tier's field before onDone runs.
                this.config.highFloorAd.f(null);
                this.onDone.onDismissed();
                break;
            case 1:
                this.config.mediumFloorAd.f(null);
                this.onDone.onDismissed();
                break;
            default:
                this.config.allPricesAd.f(null);
                this.onDone.onDismissed();
                break;
        }

    }
}
