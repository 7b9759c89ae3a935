// Stand-in for the Google Mobile Ads SDK's initialization listener (the SDK is not served in the version the
// app uses).
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
