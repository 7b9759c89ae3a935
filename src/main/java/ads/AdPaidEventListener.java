/*
 * Receives paid-event callbacks from Google Mobile Ads and forwards each one as revenue to
 * AdManager.trackAdRevenue, labelled by ad format. The variant chosen at construction picks the
 * label, and the stored ad unit id is passed along unchanged. The amount is converted from micros
 * to whole currency units before tracking.
 */
package ads;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;

public final class AdPaidEventListener implements OnPaidEventListener {
    // 0: native ad revenue, any other value: banner ad revenue
    public final int variant;

    public final AdManager owner;

    public final String adUnitId;

    public AdPaidEventListener(AdManager owner, String adUnitId,int variant) {
        this.variant=variant;
        this.owner=owner;
        this.adUnitId = adUnitId;
    }

    @Override
    public final void onPaidEvent(AdValue adValue) {
        switch (variant){
            case 0:
                AdManager manager0 = this.owner;
                // getClass() throws NullPointerException when owner is null, so a missing manager
                // fails here before anything is tracked.
                manager0.getClass();
                // valueMicros is in millionths of the currency unit, e.g. 2500 micros gives
                // 0.0025. The currency code is passed separately, so no conversion between
                // currencies happens.
                double valueInUSD2 = ((double) adValue.valueMicros) / 1000000.0d;
                String currencyCode2 = adValue.currencyCode;
                AdManager.trackAdRevenue(manager0.context, "native", this.adUnitId, valueInUSD2, currencyCode2);
                break;
            // Case 2 and the default report the same banner label, so every variant except 0
            // behaves identically.
            case 2:
                AdManager manager2 = this.owner;
                manager2.getClass();
                double valueInUSD0 = ((double) adValue.valueMicros) / 1000000.0d;
                String currencyCode0 = adValue.currencyCode;
                AdManager.trackAdRevenue(manager2.context, "banner", this.adUnitId, valueInUSD0, currencyCode0);
                break;
            case 1:
            default:
                AdManager manager3 = this.owner;
                manager3.getClass();
                double valueInUSD3 = ((double) adValue.valueMicros) / 1000000.0d;
                String currencyCode3 = adValue.currencyCode;
                AdManager.trackAdRevenue(manager3.context, "banner", this.adUnitId, valueInUSD3, currencyCode3);
                break;
        }

    }
}
