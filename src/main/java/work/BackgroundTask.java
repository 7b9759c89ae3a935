package work;

import ads.AdManager;

import com.google.android.gms.ads.MobileAds;

/**
 * Ad work that MyApplication runs on its own thread. Variant 7 initialises the Mobile Ads SDK for
 * the manager's context off the main thread, as the SDK recommends.
 */
public final class BackgroundTask implements Runnable {
    public final int variant;
    public final AdManager owner;

    public BackgroundTask(int variant, AdManager owner) {
        this.variant = variant;
        this.owner = owner;
    }

    @Override
    public void run() {
        MobileAds.initialize(this.owner.context, null);
    }
}
