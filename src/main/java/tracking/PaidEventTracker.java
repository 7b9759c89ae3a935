package tracking;

import ads.AdManager;
import ads.InterstitialLoadCallback;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;

/**
 * Reports the revenue of one paid interstitial event. InterstitialLoadCallback passes code 5, 6 or
 * 7 for the high, medium and all-prices tier; all report as "interstitial".
 */
public final class PaidEventTracker implements OnPaidEventListener {
    public final InterstitialLoadCallback owner;
    public final int code;
    public final String adUnitId;

    public PaidEventTracker(InterstitialLoadCallback owner, int code, String adUnitId) {
        this.owner = owner;
        this.code = code;
        this.adUnitId = adUnitId;
    }

    @Override
    public void onPaidEvent(AdValue adValue) {
        // Micros to whole units, as for the other ad formats.
        AdManager.trackAdRevenue(this.owner.owner.context, "interstitial", this.adUnitId,
                ((double) adValue.valueMicros) / 1000000.0d, adValue.currencyCode);
    }
}
