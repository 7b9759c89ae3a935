/*
 * Closes a CalculationActivity after an ad: onAdClosed and onAdFailed both call finish, so the
 * screen closes whichever callback fires.
 */
package app.ui.callbacks;

import ads.AdCloseListener;
import ads.AdFailListener;

import com.melrelor.finance.loan.emicalculator.Pages.CalculationActivity;

public final class CalculationFinisher implements AdCloseListener, AdFailListener {
    public final CalculationActivity activity;

    public CalculationFinisher(CalculationActivity activity) {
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
