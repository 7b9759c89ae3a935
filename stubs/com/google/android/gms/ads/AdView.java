// Stand-in for com.google.android.gms.ads.AdView of the Google Mobile Ads SDK (not served in the version the
// app uses). A loaded banner takes its size's height and earns one paid impression.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private String adUnitId;
    private AdListener adListener;
    private OnPaidEventListener paidListener;

    public AdView(Context context) {
        super(context);
    }

    public String getAdUnitId() {
        return this.adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        setMinimumHeight(Math.round(adSize.getHeight() * getResources().getDisplayMetrics().density));
    }

    public void setAdListener(AdListener listener) {
        this.adListener = listener;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        this.paidListener = listener;
    }

    public void loadAd(AdRequest request) {
        AdServer.answer(this.adUnitId, () -> {
            if (this.adListener != null) {
                this.adListener.onAdLoaded();
            }
            if (this.paidListener != null) {
                this.paidListener.onPaidEvent(AdServer.impressionValue());
            }
        }, error -> {
            if (this.adListener != null) {
                this.adListener.onAdFailedToLoad(error);
            }
        });
    }
}
