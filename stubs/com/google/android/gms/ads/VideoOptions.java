// Stand-in for com.google.android.gms.ads.VideoOptions of the Google Mobile Ads SDK (not served in
// the version the app uses). Native ad options carry it; only the type is used.
package com.google.android.gms.ads;

public final class VideoOptions {
}
