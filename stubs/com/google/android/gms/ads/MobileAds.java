// Stand-in for com.google.android.gms.ads.MobileAds of the Google Mobile Ads SDK (not served in the version
// the app uses).
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        if (listener != null) {
            AdServer.post(() -> listener.onInitializationComplete(new InitializationStatus()));
        }
    }
}
