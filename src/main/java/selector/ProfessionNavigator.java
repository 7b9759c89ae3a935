package selector;

import ads.AdCompleteListener;
import ads.AdSkipListener;

import android.content.Intent;

import com.melrelor.finance.loan.emicalculator.Pages.PermissionFirstOpenActivity;
import com.melrelor.finance.loan.emicalculator.Pages.Selector.ProfessionSelectorActivity;

/**
 * Finishing the ad and skipping it both lead to the same next screen.
 */
public final class ProfessionNavigator implements AdCompleteListener, AdSkipListener {
    public final ProfessionSelectorActivity activity;

    public ProfessionNavigator(final ProfessionSelectorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdComplete() {
        int flag = ProfessionSelectorActivity.SELECTION_FLAG;
        ProfessionSelectorActivity activity = this.activity;
        // finish() removes the selector, so going back does not return to it.
        activity.startActivity(new Intent(activity, PermissionFirstOpenActivity.class));
        activity.finish();
    }

    @Override
    public void onAdSkipped() {
        int flag = ProfessionSelectorActivity.SELECTION_FLAG;
        ProfessionSelectorActivity activity = this.activity;
        activity.startActivity(new Intent(activity, PermissionFirstOpenActivity.class));
        activity.finish();
    }
}
