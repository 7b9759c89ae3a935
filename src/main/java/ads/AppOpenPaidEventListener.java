/*
 * Reports the revenue of a shown app-open ad to AdManager.trackAdRevenue under the app_open
 * format, converting micros to whole currency units.
 */
package ads;

import android.app.Activity;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;

public final class AppOpenPaidEventListener implements OnPaidEventListener {
    public final AppOpenFullScreenCallback owner;

    public final Activity activity;
    public final boolean highFloor;
    public final boolean mediumFloor;

    public AppOpenPaidEventListener(AppOpenFullScreenCallback owner, Activity activity, boolean isHighFloorAd, boolean isMediumFloorAd) {
        this.owner=owner;
        this.activity=activity;
        this.highFloor=isHighFloorAd;
        this.mediumFloor=isMediumFloorAd;
    }

    @Override
    public final void onPaidEvent(AdValue adValue) {
        AppOpenFullScreenCallback callback = owner;
        callback.getClass();
        // Example: 15000 micros gives 0.015 in the ad's own currency.
        double valueInUSD1 = ((double) adValue.valueMicros) / 1000000.0d;
        String currencyCode1 = adValue.currencyCode;
        // The ad unit id is read at event time from the manager's ad field for the shown tier,
        // reached through the owning full-screen callback. The order is high, then medium, then
        // all prices.
        String adUnitId = this.highFloor ? this.owner.owner.highFloorAd.getAdUnitId() : (this.mediumFloor ? this.owner.owner.mediumFloorAd : this.owner.owner.allPricesAd).getAdUnitId();
        AdManager.trackAdRevenue(this.activity, "app_open", adUnitId, valueInUSD1, currencyCode1);
    }
}
