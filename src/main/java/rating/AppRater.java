package rating;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import com.melrelor.finance.loan.emicalculator.R;

import config.AppConstants;

/**
 * The rate prompt. Rating or refusing sets "dontshowagain" in the "apprater" preferences, which
 * stops the prompt for good; later leaves the counters to prompt again on a later launch.
 */
public final class AppRater {

    private AppRater() {
    }

    public static void showRateDialog(Context context, SharedPreferences.Editor editor) {
        new AlertDialog.Builder(context)
                .setTitle(R.string.rate_title)
                .setMessage(R.string.rate_message)
                .setPositiveButton(R.string.rate_now, (dialog, which) -> {
                    editor.putBoolean("dontshowagain", true).apply();
                    Uri store = Uri.parse("market://details?id=" + context.getPackageName());
                    try {
                        context.startActivity(new Intent(Intent.ACTION_VIEW, store));
                    } catch (ActivityNotFoundException noStore) {
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppConstants.shareLink)));
                    }
                })
                .setNeutralButton(R.string.rate_later, null)
                .setNegativeButton(R.string.rate_never, (dialog, which) -> editor.putBoolean("dontshowagain", true).apply())
                .show();
    }
}
