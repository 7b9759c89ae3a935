package listeners;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.melrelor.finance.loan.emicalculator.MainActivity;

/**
 * Receives the main screen's update check. Kind 12, the only kind there is, starts the update
 * flow when the store offers an update that may be installed at once.
 */
public final class ActivityCallback implements OnSuccessListener<AppUpdateInfo> {
    public final int kind;
    public final MainActivity activity;

    public ActivityCallback(int kind, MainActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onSuccess(AppUpdateInfo info) {
        if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
            this.activity.startUpdateFlow(info);
        }
    }
}
