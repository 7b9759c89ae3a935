/*
 * Drives MainActivity through Robolectric. start() builds and resumes the activity and drains the
 * main looper, and page() lays out the current tab's RecyclerView so its tiles exist as child
 * views. Tests click tiles, drawer buttons and menu items, then read the intents the activity
 * started through its shadow. The rate prompt reads the "apprater" preferences, which setUp()
 * marks as dismissed unless a test clears the flag. Some tests work on activity fields directly,
 * replacing appUpdateManager or reading backPressedOnce. The picker test changes the static
 * AppConstants.currencySymbol.
 */
package com.melrelor.finance.loan.emicalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.country.PickerDialog;

import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.melrelor.finance.loan.emicalculator.Pages.CalculationActivity;
import com.melrelor.finance.loan.emicalculator.Pages.FavoritesActivity;

import config.AppConstants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/**
 * The main screen as a user meets it: tabs of calculator tiles, the drawer, back, the prompts and
 * the currency picker.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() {
        // The prompt is kept out of the way unless a test asks for it.
        prompts().edit().putBoolean("dontshowagain", true).commit();
    }

    private static SharedPreferences prompts() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("apprater", Context.MODE_PRIVATE);
    }

    private static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling runs the work the activity posted during set-up, so views built by that work are
        // in place when a test looks for them.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static RecyclerView page(MainActivity activity) {
        // Page fragments are tagged "f" plus their position, so this finds the selected tab's
        // fragment; its view is the tile list.
        RecyclerView tiles = (RecyclerView) activity.getSupportFragmentManager().findFragmentByTag("f" + activity.viewPager.getCurrentItem()).getView();
        // A RecyclerView creates no child views until it is measured and laid out. 1080×1920 gives
        // room for the first tiles the tests read.
        tiles.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        tiles.layout(0, 0, 1080, 1920);
        return tiles;
    }

    private static String tileTitle(RecyclerView tiles, int position) {
        // The child index equals the adapter position only while the list is unscrolled, as it is
        // right after layout.
        return ((TextView) tiles.getChildAt(position).findViewById(R.id.title_text)).getText().toString();
    }

    @Test
    public void startsWithTabsOfCalculatorTilesAndTheToolbarAsActionBar() {
        MainActivity activity = start();

        assertNotNull(activity.getSupportActionBar());
        assertEquals(3, activity.tabLayout.getTabCount());
        assertEquals("Loan", activity.tabLayout.getTabAt(0).getText().toString());
        assertEquals("Business", activity.tabLayout.getTabAt(2).getText().toString());
        assertEquals("EMI Calculator", tileTitle(page(activity), 0));
    }

    @Test
    public void tabsMoveThePagerAndTheLogoOpensTheDrawerThatBackCloses() {
        MainActivity activity = start();

        activity.tabLayout.getTabAt(1).select();
        // Selecting a tab moves the pager through posted work, so the looper is idled before the
        // position is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, activity.viewPager.getCurrentItem());
        assertEquals("SIP Calculator", tileTitle(page(activity), 0));

        activity.logoImage.performClick();
        // The drawer slides in as the window draws; nothing draws here, so its steps are run by hand.
        for (int step = 0; step < 20; step++) {
            // Twenty steps of 50 ms advance the clock by one second in all, and each step computes
            // the drawer's next scroll.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            activity.drawerLayout.computeScroll();
        }
        assertTrue(activity.drawerLayout.isDrawerVisible(GravityCompat.START));

        // Opening without animation leaves the drawer fully open before back is pressed.
        activity.drawerLayout.openDrawer(GravityCompat.START, false);
        // With the drawer open, back closes it and counts no press towards exiting.
        activity.onBackPressed();
        assertFalse(activity.backPressedOnce);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aTileOpensItsCalculatorInTheHost() {
        MainActivity activity = start();

        // The click goes to the third tile's option_container, not to the tile's root view.
        page(activity).getChildAt(2).findViewById(R.id.option_container).performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(CalculationActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("Mortgage Calculator", started.getStringExtra("NAME_OF_APP"));
    }

    @Test
    public void drawerButtonsOpenTheirCalculatorAndTheMenuOpensFavourites() {
        MainActivity activity = start();
        View header = activity.navigationView.getHeaderView(0);

        header.findViewById(R.id.emiCalcBtn).performClick();
        assertEquals("EMI Calculator", shadowOf(activity).getNextStartedActivity().getStringExtra("NAME_OF_APP"));

        activity.onOptionsItemSelected(new RoboMenuItem(R.id.settingsBtn));
        assertEquals(FavoritesActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backPressedTwiceExits() {
        MainActivity activity = start();

        // The first press only shows the toast and sets backPressedOnce. A second press while it
        // is set finishes the activity.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        assertEquals("Press back again to exit", ShadowToast.getTextOfLatestToast());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void asksForTheNotificationPermission() {
        MainActivity activity = start();

        // The activity makes this request with request code 22.
        assertEquals(22, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
    }

    @Test
    public void rateDialogShowsOnceTheConfiguredLaunchesAndDaysHavePassed() {
        // Three launches are stored and the first launch was four days ago. The first start raises
        // the count to 4, below the 5 needed, so no dialog shows. The second start makes 5, with 4
        // ≥ 3 days, so the dialog shows.
        long fourDaysAgo = System.currentTimeMillis() - 4 * 86400000L;
        prompts().edit().putBoolean("dontshowagain", false).putLong("launch_count", 3).putLong("date_firstlaunch", fourDaysAgo).commit();
        // The remote defaults (5 launches, 3 days) that the start-up fetch sets in the app.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(R.xml.remote_config_defaults);
        // Idling lets the defaults task finish before the activity reads them.
        shadowOf(Looper.getMainLooper()).idle();

        start();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(4, prompts().getLong("launch_count", 0));

        start();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The negative button sets dontshowagain, which keeps the prompt away on later starts.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(prompts().getBoolean("dontshowagain", false));
    }

    @Test
    public void anOfferedUpdateStartsTheFlowAndItsResultIsToasted() {
        MainActivity activity = start();
        // A FakeAppUpdateManager offering version 2 as an immediate update replaces the activity's
        // manager after start. The check that follows then finds an update.
        FakeAppUpdateManager store = new FakeAppUpdateManager(activity);
        store.setUpdateAvailable(2, AppUpdateType.IMMEDIATE);
        activity.appUpdateManager = store;

        activity.checkForAppUpdate();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(store.isImmediateFlowVisible());

        // The result arrives with request code 124. A cancelled result and a successful one each
        // show their own toast.
        activity.onActivityResult(124, Activity.RESULT_CANCELED, null);
        assertEquals(activity.getString(R.string.update_cancelled), ShadowToast.getTextOfLatestToast());
        activity.onActivityResult(124, Activity.RESULT_OK, null);
        assertEquals(activity.getString(R.string.update_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pickingACurrencyStoresItsSymbolAndTheDrawerShowsIt() {
        // Async tasks run inline on the calling thread, so the picker's list is filled without
        // waiting.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        MainActivity activity = start();

        activity.navigationView.getHeaderView(0).findViewById(R.id.settingsBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PickerDialog picker = (PickerDialog) activity.getSupportFragmentManager().findFragmentByTag(PickerDialog.TAG);
        ((TextView) picker.getView().findViewById(R.id.search_input)).setText("Japan");
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = picker.listView;
        // The list must be laid out before its row exists as a child view that can be clicked.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertEquals(1, list.getAdapter().getItemCount());
        list.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The expected symbol comes from java.util.Currency, so it matches whatever symbol the
        // default locale gives.
        String yen = java.util.Currency.getInstance("JPY").getSymbol();
        assertEquals(yen, AppConstants.currencySymbol);
        assertEquals(yen, activity.preferences.getString(AppConstants.currencyPrefKey, null));
        assertEquals(yen, ((TextView) activity.navigationView.getHeaderView(0).findViewById(R.id.countryText)).getText().toString());
        // Picking a currency also dismisses the picker.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(PickerDialog.TAG));

        // A later start, in a new process: the drawer shows the stored symbol.
        AppConstants.currencySymbol = "$";
        assertEquals(yen, ((TextView) start().navigationView.getHeaderView(0).findViewById(R.id.countryText)).getText().toString());
    }
}
