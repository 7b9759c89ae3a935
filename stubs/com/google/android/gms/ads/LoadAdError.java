// Stand-in for com.google.android.gms.ads.LoadAdError of the Google Mobile Ads SDK (not served in the version
// the app uses).
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
