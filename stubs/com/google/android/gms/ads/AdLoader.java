// Stand-in for com.google.android.gms.ads.AdLoader of the Google Mobile Ads SDK (not served in the version the
// app uses); it loads native ads.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;

public class AdLoader {
    private final String adUnitId;
    private final NativeAd.OnNativeAdLoadedListener nativeListener;
    private final AdListener adListener;

    AdLoader(Builder builder) {
        this.adUnitId = builder.adUnitId;
        this.nativeListener = builder.nativeListener;
        this.adListener = builder.adListener;
    }

    /**
     * This stub ignores the request, unlike the SDK, which sends it with the load; here only a
     * null or failing-marked unit id gets no fill.
     */
    public void loadAd(AdRequest request) {
        NativeAd ad = new NativeAd(this.adUnitId);
        AdServer.answer(this.adUnitId, () -> {
            this.nativeListener.onNativeAdLoaded(ad);
            if (this.adListener != null) {
                this.adListener.onAdLoaded();
            }
        }, error -> {
            if (this.adListener != null) {
                this.adListener.onAdFailedToLoad(error);
            }
        });
    }

    public static class Builder {
        private final String adUnitId;
        private NativeAd.OnNativeAdLoadedListener nativeListener;
        private AdListener adListener;

        public Builder(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            this.nativeListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
