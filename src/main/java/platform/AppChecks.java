package platform;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * The gate in front of every ad slot: an ad is asked for only while the device is online, since
 * none can load otherwise and its empty slot would stay on screen.
 */
public final class AppChecks {

    private AppChecks() {
    }

    public static boolean isAllowed(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity == null ? null : connectivity.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }
}
