// Stand-in for com.google.android.gms.ads.AdError of the Google Mobile Ads SDK (not served in the version the
// app uses).
package com.google.android.gms.ads;

public class AdError {
    public final int code;
    public final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
