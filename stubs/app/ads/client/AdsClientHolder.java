// Stands in for the client API broker of the Google Mobile Ads SDK, whose internals no registry
// serves: it holds the ad manager creator and reports when a flow falls back to doing nothing.
package app.ads.client;

import android.content.Context;
import android.util.Log;

public final class AdsClientHolder {
    public Object factory;

    public static void checkAdType(Context context, String adType) {
        Log.i("Ads", "No ads module for " + context.getPackageName() + ": the " + adType + " ad falls back to doing nothing.");
    }
}
