/*
 * Closes a TheoryActivity after an ad: onAdClosed and onAdFailed both call finish, so the screen
 * closes whichever callback fires.
 */
package app.ui.callbacks;

import ads.AdCloseListener;
import ads.AdFailListener;

import com.melrelor.finance.loan.emicalculator.Pages.TheoryActivity;

public final class TheoryFinisher implements AdCloseListener, AdFailListener {
    public final TheoryActivity activity;

    public TheoryFinisher(TheoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        activity.finish();
    }

    @Override
    public void onAdFailed() {
        activity.finish();
    }
}
