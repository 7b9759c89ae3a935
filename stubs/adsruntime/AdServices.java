// Stands in for the service locator of the Google Mobile Ads SDK, whose internals no registry
// serves: the shared ad utilities and the error reporter.
package adsruntime;

import adsutil.AdUtil;

public final class AdServices {
    public static final AdServices instance = new AdServices();

    public final AdUtil adUtil = new AdUtil();
    public final ErrorReporter errorReporter = new ErrorReporter();

    private AdServices() {
    }
}
