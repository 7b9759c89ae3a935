// Stands in for an ad event record of the Google Mobile Ads SDK, whose internals no registry
// serves: the ad format, the ad's object id, the event name and, for failures, the error code.
package com.google.android.gms.internal.ads;

public final class J6_2 {
    public final String b;
    public Long a;
    public String c;
    public Integer d;

    public J6_2(String adFormat) {
        this.b = adFormat;
    }
}
