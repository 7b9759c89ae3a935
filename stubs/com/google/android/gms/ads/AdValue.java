// Stand-in for com.google.android.gms.ads.AdValue of the Google Mobile Ads SDK (not served in the version the
// app uses).
package com.google.android.gms.ads;

public class AdValue {
    public final String currencyCode;
    public final long valueMicros;

    public AdValue(String currencyCode, long valueMicros) {
        this.currencyCode = currencyCode;
        this.valueMicros = valueMicros;
    }
}
