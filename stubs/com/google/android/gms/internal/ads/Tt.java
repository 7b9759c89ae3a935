// Stands in for the ad event dispatcher of the Google Mobile Ads SDK, whose internals no registry
// serves.
package com.google.android.gms.internal.ads;

public interface Tt {
    void i(J6_2 event);
}
