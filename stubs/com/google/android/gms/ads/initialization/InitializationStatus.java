// Stand-in for the Google Mobile Ads SDK's initialization status (the SDK is not served in the version the
// app uses).
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
