/*
 * Observes LiveData of InterstitialAd and calls splash.showContent for a non-null ad while adShown
 * is still false, setting the flag first; all modes run the same check. SplashStartupObserver
 * creates one flag per holder and gives it to every observer of that holder, so once any of them
 * sets it, later ads here skip showContent.
 */
package app.ui.callbacks;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import androidx.lifecycle.Observer;

import com.melrelor.finance.loan.emicalculator.Pages.ActivitySplash;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SplashAdObserver implements Observer {
    public final ActivitySplash splash;
    public final AtomicBoolean adShown;
    public final int mode;

    public SplashAdObserver(ActivitySplash splash, AtomicBoolean adShown, int mode) {
        this.mode = mode;
        this.splash = splash;
        this.adShown = adShown;
    }

    @Override
    public void onChanged(Object result) {
        AtomicBoolean adShown = this.adShown;
        ActivitySplash splash = this.splash;
        int currentMode = mode;
        InterstitialAd loaded = (InterstitialAd) result;
        switch (currentMode) {
            case 0:
                // A null value does nothing and leaves the flag false, so a later ad can still
                // call showContent.
                if (loaded != null && !adShown.get()) {
                    adShown.set(true);
                    splash.showContent();
                }
                return;
            case 1:
                if (loaded != null && !adShown.get()) {
                    adShown.set(true);
                    splash.showContent();
                }
                return;
            default:
                if (loaded != null && !adShown.get()) {
                    adShown.set(true);
                    splash.showContent();
                }
                return;
        }
    }
}
