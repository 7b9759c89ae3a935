// Stand-in for com.google.android.gms.ads.OnPaidEventListener of the Google Mobile Ads SDK (not served in the
// version the app uses).
package com.google.android.gms.ads;

public interface OnPaidEventListener {
    void onPaidEvent(AdValue value);
}
