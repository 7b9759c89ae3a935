// Stands in for the client API of the Google Mobile Ads SDK's ads module, whose internals no
// registry serves.
package app.ads.client;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.ads.bb;

public interface RemoteAdsCreator {
    Object createBanner(IObjectWrapper context, AdSizeParcel adSize, String adUnitId, bb adapterCreator, int clientVersion);
}
