// Stand-in for the Google Mobile Ads service that answers ad requests (the Google Mobile Ads SDK is not
// served in the version the app uses). Every load succeeds unless a test marks its unit id as failing.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;
import java.util.function.Consumer;

public final class AdServer {
    /** Error code 3 is the SDK's "no fill". */
    public static final int ERROR_CODE_NO_FILL = 3;

    private static final Set<String> failingUnits = new HashSet<>();

    /** What one impression earns, in micros of {@link #currencyCode}. */
    public static long valueMicros = 1500L;
    public static String currencyCode = "USD";

    private AdServer() {
    }

    /** Makes every later request for the unit id fail with "no fill" (true) or succeed (false). */
    public static void setFailing(String adUnitId, boolean failing) {
        if (failing) {
            failingUnits.add(adUnitId);
        } else {
            failingUnits.remove(adUnitId);
        }
    }

    /** Answers a request on the main thread, after the caller returns, as the SDK does. */
    static void answer(String adUnitId, Runnable onLoaded, Consumer<LoadAdError> onFailed) {
        boolean fails = adUnitId == null || failingUnits.contains(adUnitId);
        post(() -> {
            if (fails) {
                onFailed.accept(new LoadAdError(ERROR_CODE_NO_FILL, "No fill."));
            } else {
                onLoaded.run();
            }
        });
    }

    /** Answers a full-screen ad's load through its callback. */
    public static <AdT> void load(String adUnitId, AdT ad, AdLoadCallback<AdT> callback) {
        answer(adUnitId, () -> callback.onAdLoaded(ad), callback::onAdFailedToLoad);
    }

    static void post(Runnable work) {
        new Handler(Looper.getMainLooper()).post(work);
    }

    /** The value of one impression. */
    public static AdValue impressionValue() {
        return new AdValue(currencyCode, valueMicros);
    }
}
