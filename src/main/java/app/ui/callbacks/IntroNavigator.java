/*
 * Moves an IntroActivity on once an ad is done: onAdClosed and onAdFailed both call
 * goToNextScreen, so either outcome advances.
 */
package app.ui.callbacks;

import ads.AdCloseListener;
import ads.AdFailListener;

import com.melrelor.finance.loan.emicalculator.Pages.IntroActivity;

public final class IntroNavigator implements AdCloseListener, AdFailListener {
    public final IntroActivity activity;

    public IntroNavigator(IntroActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        activity.goToNextScreen();
    }

    @Override
    public void onAdFailed() {
        activity.goToNextScreen();
    }
}
