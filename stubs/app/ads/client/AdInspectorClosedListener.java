// Stands in for the ad inspector closed listener interface of the Google Mobile Ads SDK, whose
// internals no registry serves.
package app.ads.client;

import android.os.IInterface;

public interface AdInspectorClosedListener extends IInterface {
}
