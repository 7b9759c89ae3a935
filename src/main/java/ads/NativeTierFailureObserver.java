/*
 * Links the native tier chain for AdManager. An instance observes one tier's failure flag, and its
 * onChanged calls observeMediumFloorNativeAds or observeAllPricesNativeAds, which carry the same
 * container, slot and holder forward.
 */
package ads;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Once a native tier fails, observes the next tier, passing the shared called flag through
 * unchanged.
 */
public final class NativeTierFailureObserver implements Observer<Boolean> {
    // 0: observe the medium floor tier, any other value: the all-prices tier
    public final int variant;

    public final AdManager owner;
    public final Context context;
    public final View container;
    /**
     * Not read here; it is handed unchanged to the next observe call.
     */
    public final boolean keepVisible;
    public final int slot;
    public final InterstitialAdHolder config;
    public final AtomicBoolean called;

    public NativeTierFailureObserver(AdManager owner, Context context, View container, boolean keepVisible, int slot, InterstitialAdHolder interstitialAdConfig, AtomicBoolean called, int variant) {
        this.variant=variant;
        this.owner=owner;
        this.context=context;
        this.container=container;
        this.keepVisible=keepVisible;
        this.slot=slot;
        this.config=interstitialAdConfig;
        this.called=called;
    }

    @Override
    public final void onChanged(Boolean failed) {
        switch (variant){
            case 0:
                AdManager manager0=owner;
                manager0.getClass();
                // failed is auto-unboxed, so a null Boolean throws NullPointerException. A value
                // of false leaves the chain where it is.
                if (failed) {
                    manager0.observeMediumFloorNativeAds(this.context, this.container, this.keepVisible, this.slot, this.config, this.called);
                    break;
                }
                break;
            default:
                AdManager manager1=owner;
                manager1.getClass();
                if (failed) {
                    // The all-prices call receives the same called flag, so the tiers still share
                    // one record of whether an ad was shown.
                    manager1.observeAllPricesNativeAds(this.context, this.container, this.keepVisible, this.slot, this.config, this.called);
                }
                break;
        }

    }
}
