/*
 * Follows first-open onboarding screen by screen, building each one alone with Robolectric: the
 * splash, the intro pager, the currency, salary and profession selectors, and the notification
 * permission screen. nextScreen() idles the main looper in a loop until the screen starts another
 * one, and returns the class that was started. choose() holds the checks the three selectors share
 * and returns the screen for further checks. The firstTimeOpenApp flag in the package-named
 * preferences decides where the splash goes. The static AppConstants.currencySymbol is reset after
 * each test.
 */
package com.melrelor.finance.loan.emicalculator.Pages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;

import com.google.android.gms.ads.AdServer;
import com.melrelor.finance.loan.emicalculator.MainActivity;
import com.melrelor.finance.loan.emicalculator.Pages.Selector.CurrencySelectorActivity;
import com.melrelor.finance.loan.emicalculator.Pages.Selector.ProfessionSelectorActivity;
import com.melrelor.finance.loan.emicalculator.Pages.Selector.SalarySelectorActivity;
import com.melrelor.finance.loan.emicalculator.R;

import app.remoteconfig.RemoteConfigViewModel;

import config.AppConstants;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import selector.BaseNativeAdActivity;

/**
 * The start and onboarding as a new user walks it: splash, intro, the three choices, the
 * permission screen; and a later start, which goes straight to the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {

    @After
    public void restoreSymbol() {
        // Tests change the static symbol, and resetting it makes every test start from "$".
        AppConstants.currencySymbol = "$";
    }

    private static SharedPreferences preferences() {
        Context app = RuntimeEnvironment.getApplication();
        return app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE);
    }

    /** Runs the screen's posted work (the fetch answers on another thread) until it opens another. */
    private static Class<?> nextScreen(Activity screen) throws Exception {
        // The wait is capped at 30 seconds. On timeout null is returned, and the caller's
        // assertEquals fails.
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            android.content.Intent next = shadowOf(screen).getNextStartedActivity();
            if (next != null) {
                return Class.forName(next.getComponent().getClassName());
            }
            // The short sleep gives the background thread time to post its result.
            Thread.sleep(20);
        }
        return null;
    }

    @Test
    public void splashOpensTheIntroOnAFirstOpenAndTheMainScreenLater() throws Exception {
        ActivitySplash splash = Robolectric.buildActivity(ActivitySplash.class).setup().get();
        // Offline the fetch fails and the defaults stand: every splash ad tier is on.
        assertEquals(IntroActivity.class, nextScreen(splash));
        assertTrue(splash.isFinishing());
        assertTrue(splash.remoteConfig.getBoolean("inter_splash_high"));

        // With firstTimeOpenApp false, the splash skips onboarding and opens the main screen.
        preferences().edit().putBoolean("firstTimeOpenApp", false).commit();
        assertEquals(MainActivity.class, nextScreen(Robolectric.buildActivity(ActivitySplash.class).setup().get()));
    }

    @Test
    public void splashGoesOnWhenEverySplashInterstitialFails() throws Exception {
        String[] units = {"splash_interstitial_ad_unit_high", "splash_interstitial_ad_unit_medium", "language_screen_interstitial_ad_unit"};
        Context app = RuntimeEnvironment.getApplication();
        for (String unit : units) {
            // Each unit name is resolved to its string resource to get the ad unit id the app
            // requests.
            AdServer.setFailing(app.getString(app.getResources().getIdentifier(unit, "string", app.getPackageName())), true);
        }
        try {
            assertEquals(IntroActivity.class, nextScreen(Robolectric.buildActivity(ActivitySplash.class).setup().get()));
        } finally {
            // Restored in finally, so even a failed assertion leaves the units serving for the
            // other tests.
            for (String unit : units) {
                AdServer.setFailing(app.getString(app.getResources().getIdentifier(unit, "string", app.getPackageName())), false);
            }
        }
    }

    @Test
    public void introPagesThroughThenOpensTheCurrencyChoice() throws Exception {
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        View next = intro.findViewById(R.id.intro_next);
        next.performClick();
        next.performClick();
        // Two clicks reach the third page (index 2) without leaving the intro, and the third click
        // leaves it.
        assertEquals(2, intro.pager.getCurrentItem());
        assertNull(shadowOf(intro).getNextStartedActivity());

        next.performClick();
        assertEquals(CurrencySelectorActivity.class, nextScreen(intro));
    }

    /** A selector refuses to go on until a choice is made, keeps one choice, then goes on. */
    private static BaseNativeAdActivity choose(Class<? extends BaseNativeAdActivity> type, String refusal, Class<?> next) throws Exception {
        // The splash has set the remote defaults, which turn the selector ads on.
        new RemoteConfigViewModel();
        BaseNativeAdActivity screen = Robolectric.buildActivity(type).setup().get();
        View go = screen.findViewById(R.id.selector_continue);
        // Continue with nothing chosen shows the refusal toast and starts nothing.
        go.performClick();
        assertEquals(refusal, ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());

        // A row clicks its button; a second choice replaces the first; the after-choice ad shows.
        screen.findViewById(R.id.choice_row_2).performClick();
        assertTrue(((RadioButton) screen.findViewById(R.id.choice_2)).isChecked());
        screen.findViewById(R.id.choice_3).performClick();
        assertFalse(((RadioButton) screen.findViewById(R.id.choice_2)).isChecked());
        assertTrue(((RadioButton) screen.findViewById(R.id.choice_3)).isChecked());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.adContainerS).getVisibility());

        // Once a choice is made, continue opens the next screen and finishes this one.
        go.performClick();
        assertEquals(next, nextScreen(screen));
        assertTrue(screen.isFinishing());
        return screen;
    }

    @Test
    public void currencyChoiceKeepsTheSymbolThenOpensTheSalaryChoice() throws Exception {
        choose(CurrencySelectorActivity.class, "Please select a currency", SalarySelectorActivity.class);
        // choose() ends on the third choice, which on the currency screen is "£". It is kept both
        // in the static and in the preferences.
        assertEquals("£", AppConstants.currencySymbol);
        assertEquals("£", preferences().getString(AppConstants.currencyPrefKey, null));
        // The main screen starts with the symbol kept.
        AppConstants.currencySymbol = "$";
        // Setting up the main screen reads the stored symbol back into the static.
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals("£", AppConstants.currencySymbol);
    }

    @Test
    public void salaryChoiceOpensTheProfessionChoice() throws Exception {
        choose(SalarySelectorActivity.class, "Please select a salary", ProfessionSelectorActivity.class);
    }

    @Test
    public void professionChoiceShowsTheInterstitialThenOpensThePermissionScreen() throws Exception {
        ProfessionSelectorActivity screen = (ProfessionSelectorActivity) choose(ProfessionSelectorActivity.class,
                "Please select a profession", PermissionFirstOpenActivity.class);
        // The shown ad has left its tier.
        assertNull(screen.interstitialAdHolder.highFloorAd.getValue());
    }

    @Test
    public void permissionScreenAsksForNotificationsAndContinueEndsFirstOpen() throws Exception {
        // The flag is set because onboarding leaves it true until this screen.
        preferences().edit().putBoolean("firstTimeOpenApp", true).commit();
        PermissionFirstOpenActivity screen = Robolectric.buildActivity(PermissionFirstOpenActivity.class).setup().get();
        screen.notificationSwitch.performClick();
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, shadowOf(screen).getLastRequestedPermission().requestedPermissions[0]);
        // The permission result is delivered by hand with request code 1, and a granted result
        // turns the switch on.
        screen.onRequestPermissionsResult(1, new String[]{Manifest.permission.POST_NOTIFICATIONS}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(screen.notificationSwitch.isChecked());

        screen.findViewById(R.id.permission_continue).performClick();
        assertEquals(MainActivity.class, nextScreen(screen));
        // Continue clears firstTimeOpenApp, so a later splash goes straight to the main screen.
        assertFalse(preferences().getBoolean("firstTimeOpenApp", true));
    }
}
