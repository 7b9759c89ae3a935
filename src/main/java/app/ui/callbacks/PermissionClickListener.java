/*
 * Handles PermissionFirstOpenActivity's buttons, chosen by mode. Mode 0 requests the notification
 * permission where it is missing and ticks the activity's switch when it is already held. Any
 * other mode records that the first launch is done, unless the remote config flag
 * do_not_need_is_first_time_launch is set, then opens MainActivity and finishes this screen.
 */
package app.ui.callbacks;

import androidx.core.app.ActivityCompat;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.view.View;

import com.melrelor.finance.loan.emicalculator.MainActivity;
import com.melrelor.finance.loan.emicalculator.Pages.PermissionFirstOpenActivity;

import androidx.core.content.ContextCompat;

import prefs.PreferencesHelper;

public final class PermissionClickListener implements View.OnClickListener {
    public final PermissionFirstOpenActivity activity;
    public final int mode;

    public PermissionClickListener(PermissionFirstOpenActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        PermissionFirstOpenActivity activity = this.activity;
        switch (mode) {
            case 0:
                activity.getClass();
                Boolean granted;
                // POST_NOTIFICATIONS is a runtime permission only from API 33; below that it
                // counts as granted and the switch is ticked at once.
                if (Build.VERSION.SDK_INT >= 33) {
                    // A result other than 0 (PERMISSION_GRANTED) shows the system request with
                    // request code 1 and leaves the switch unchanged.
                    if (ContextCompat.checkSelfPermission(activity, "android.permission.POST_NOTIFICATIONS") != 0) {
                        ActivityCompat.requestPermissions(activity,
                                new String[]{"android.permission.POST_NOTIFICATIONS"}, 1);
                        granted = Boolean.FALSE;
                    } else {
                        granted = Boolean.TRUE;
                    }
                } else {
                    granted = Boolean.TRUE;
                }
                if (granted) {
                    activity.notificationSwitch.setChecked(true);
                    return;
                }
                return;
            default:
                // When the flag is true the preference stays untouched; otherwise firstTimeOpenApp
                // becomes false, which SplashStartupObserver reads (default true) to decide on the
                // app open ad.
                if (!activity.remoteConfig.getBoolean("do_not_need_is_first_time_launch")) {
                    activity.preferencesHelper.getClass();
                    SharedPreferences.Editor editor = PreferencesHelper.sharedPreferences.edit();
                    editor.putBoolean("firstTimeOpenApp", false);
                    editor.apply();
                }
                // Finishing right after startActivity takes this screen off the back stack, so
                // Back from MainActivity does not come here.
                activity.startActivity(new Intent(activity, MainActivity.class));
                activity.finish();
                return;
        }
    }
}
