package prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Opens the app's preferences file (the one the main screen keeps the currency in), where the
 * start screens keep firstTimeOpenApp, true until onboarding has been finished.
 */
public final class PreferencesHelper {
    public static SharedPreferences sharedPreferences;

    public PreferencesHelper(Context context) {
        sharedPreferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }
}
