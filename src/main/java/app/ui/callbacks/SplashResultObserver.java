/*
 * Hands the holder and the shared adShown flag on to the splash activity when a Boolean LiveData
 * turns true: mode 0 calls observeFirstAd and any other mode calls observeLanguageAd; false does
 * nothing.
 */
package app.ui.callbacks;

import ads.InterstitialAdHolder;

import androidx.lifecycle.Observer;

import com.melrelor.finance.loan.emicalculator.Pages.ActivitySplash;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SplashResultObserver implements Observer {
    public final ActivitySplash splash;
    public final InterstitialAdHolder ad;
    public final AtomicBoolean adShown;
    public final int mode;

    public SplashResultObserver(ActivitySplash splash, InterstitialAdHolder ad,
                                AtomicBoolean adShown, int mode) {
        this.mode = mode;
        this.splash = splash;
        this.ad = ad;
        this.adShown = adShown;
    }

    @Override
    public void onChanged(Object result) {
        AtomicBoolean adShown = this.adShown;
        InterstitialAdHolder ad = this.ad;
        ActivitySplash splash = this.splash;
        int currentMode = mode;
        Boolean enabled = (Boolean) result;
        switch (currentMode) {
            case 0:
                if (enabled) {
                    splash.observeFirstAd(ad, adShown);
                    return;
                }
                return;
            default:
                // SplashStartupObserver observes the holder's highFloorFailed with mode 1, so a
                // true value there moves observation to observeLanguageAd for the same holder and
                // flag.
                if (enabled) {
                    splash.observeLanguageAd(ad, adShown);
                    return;
                }
                return;
        }
    }
}
