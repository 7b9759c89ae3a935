package com.melrelor.finance.loan.emicalculator.Pages;

import android.app.Activity;
import android.content.Intent;

import com.melrelor.finance.loan.emicalculator.MainActivity;

import prefs.PreferencesHelper;

/**
 * Where the start decides the screen after the splash.
 */
public final class LoadingAdActivity {

    private LoadingAdActivity() {
    }

    /**
     * Opens the intro while firstTimeOpenApp holds (until onboarding ends), else the main screen,
     * and closes the splash. A splash that is already closing has moved on.
     */
    public static void launchNext(Activity splash) {
        if (splash.isFinishing()) {
            return;
        }
        boolean firstOpen = PreferencesHelper.sharedPreferences.getBoolean("firstTimeOpenApp", true);
        splash.startActivity(new Intent(splash, firstOpen ? IntroActivity.class : MainActivity.class));
        splash.finish();
    }
}
