/*
 * Ad callback for the profession selector that opens PermissionFirstOpenActivity and finishes the
 * selector, removing it from the back stack.
 */
package selector;

import ads.AdCloseListener;
import ads.AdFailListener;

import android.content.Intent;

import com.melrelor.finance.loan.emicalculator.Pages.PermissionFirstOpenActivity;
import com.melrelor.finance.loan.emicalculator.Pages.Selector.ProfessionSelectorActivity;

public final class ProfessionNavigator implements AdCloseListener, AdFailListener {
    public final ProfessionSelectorActivity activity;

    public ProfessionNavigator(final ProfessionSelectorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        ProfessionSelectorActivity activity = this.activity;
        activity.startActivity(new Intent(activity, PermissionFirstOpenActivity.class));
        activity.finish();
    }

    /**
     * Failure takes the same path as closing, so the user moves on even when the ad cannot be
     * shown.
     */
    @Override
    public void onAdFailed() {
        ProfessionSelectorActivity activity = this.activity;
        activity.startActivity(new Intent(activity, PermissionFirstOpenActivity.class));
        activity.finish();
    }
}
