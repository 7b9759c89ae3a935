// Stands in for the error reporter of the Google Mobile Ads SDK, whose internals no registry
// serves: it logs what went wrong and where.
package adsruntime;

import android.util.Log;

public final class ErrorReporter {

    public void report(String where, Throwable error) {
        Log.w("Ads", where, error);
    }
}
