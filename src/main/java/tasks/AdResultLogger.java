package tasks;

import android.util.Log;

import callbacks.AdResultCallback;

/**
 * The result callback that a screen hands to an ad load, where the screen itself waits on the
 * ad holder and has nothing more to do: it logs the result. The code names the load: 14 a splash
 * ad loaded, 15 a splash ad failed, 23 the selectors' ads.
 */
public final class AdResultLogger implements AdResultCallback {
    public final int code;

    public AdResultLogger(int code) {
        this.code = code;
    }

    @Override
    public void onSuccess() {
        Log.d("AdMobAds", "Ad load " + this.code + " succeeded");
    }

    @Override
    public void onFailure() {
        Log.d("AdMobAds", "Ad load " + this.code + " failed");
    }
}
