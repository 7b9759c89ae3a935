// Stands in for the ad manager creator of the Google Mobile Ads SDK, whose internals no registry
// serves; type 1 is a banner.
package app.ads.client;

import android.content.Context;

import com.google.android.gms.internal.ads.bb;

public interface AdsFactory {
    Object createBannerAd(Context context, AdSizeParcel adSize, String adUnitId, bb adapterCreator, int type);
}
