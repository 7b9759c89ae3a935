/*
 * Hosts the calculator's main screen. onCreate wires up a toolbar with a navigation drawer, a
 * tabbed ViewPager2, an optional native ad and the saved currency symbol, and routes the drawer's
 * header buttons and the logo through NavClickListener. It also asks for notification permission
 * on Android 13 and later, starts an in-app update check and counts launches toward a rating
 * prompt. startUpdateFlow launches an immediate update whose result comes back to
 * onActivityResult, which re-runs the check when the result is neither OK nor cancelled. Back
 * closes an open drawer first; otherwise a second press is needed to leave.
 */
package com.melrelor.finance.loan.emicalculator;

import ads.AdManager;

import android.Manifest;
import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager2.widget.ViewPager2;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.ActionBarDrawerToggle;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.melrelor.finance.loan.emicalculator.Pages.FavoritesActivity;

import androidx.core.app.ActivityCompat;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import com.google.android.material.tabs.TabLayoutMediator;

import app.country.PickerDialog;
import app.country.PickerMode;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import config.AppConstants;
import settings.PickerHost;
import helpers.NavClickListener;

import itemlist.MainPagerAdapter;

import listeners.ActivityCallback;

import androidx.core.view.GravityCompat;

import platform.AppChecks;

import rating.AppRater;

import strategies.TabConfigStrategy;

import com.google.android.gms.tasks.TaskExecutors;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.model.AppUpdateType;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public NavigationView navigationView;
    public DrawerLayout drawerLayout;
    public Toolbar toolbar;
    public ImageView logoImage;
    public TabLayout tabLayout;
    public ViewPager2 viewPager;
    public SharedPreferences preferences;
    /**
     * Created in onCreate; its context supplies the native ad unit ids read from string resources.
     */
    public AdManager nativeAdHelper;
    public FirebaseRemoteConfig remoteConfig;
    public MainActivity activity;
    /**
     * Set by the first back press made with the drawer closed; while it is true, the next such
     * press goes to the default back handling.
     */
    public boolean backPressedOnce = false;
    public AppUpdateManager appUpdateManager;

    @Override
    public final void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 124 is the request code startUpdateFlow uses, so results for other codes get only the
        // super call.
        if (requestCode == 124) {
            if (resultCode == RESULT_CANCELED) {
                Toast.makeText(this, getString(R.string.update_cancelled), Toast.LENGTH_SHORT).show();
            } else if (resultCode == RESULT_OK) {
                Toast.makeText(this, getString(R.string.update_success), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, getString(R.string.update_failed), Toast.LENGTH_SHORT).show();
                checkForAppUpdate();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // An open drawer swallows the press and closes; that press does not count toward the exit
        // confirmation.
        DrawerLayout drawerLayout = findViewById(R.id.activity_main);
        boolean isNaVopen = drawerLayout.isDrawerOpen(GravityCompat.START);
        if(isNaVopen){
            drawerLayout.closeDrawers();
        } else {
            if (backPressedOnce) super.onBackPressed();
            else {
                backPressedOnce = true;
                Toast.makeText(this, "Press back again to exit", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Kept as a field so the permission check below can go through it.
        activity = this;

        viewPager = findViewById(R.id.viewpager);
        tabLayout = findViewById(R.id.tabLayout);
        Toolbar toolbar = findViewById(R.id.toolbar);
        this.toolbar = toolbar;

        setSupportActionBar(toolbar);

        logoImage = findViewById(R.id.logoImage);
        nativeAdHelper = new AdManager(this);
        remoteConfig = FirebaseRemoteConfig.getInstance();

        // The ad container is shown only when AppChecks allows it and the remote config flag
        // "Native_main" is true. Otherwise the container keeps the visibility set in the layout.
        if (AppChecks.isAllowed(this) && remoteConfig.getBoolean("Native_main")) {
            CardView adContainer = findViewById(R.id.native_ad_container);
            adContainer.setVisibility(View.VISIBLE);
            // Inflated with attachToRoot false so the container's layout params apply, then added
            // explicitly on the next line.
            View adView = getLayoutInflater().inflate(R.layout.native_ad_layout,
                adContainer,
                false);
            adContainer.addView(adView);
            nativeAdHelper.initializeAds(adView, 2, null, true,
                nativeAdHelper.context.getString(R.string.id_native_main_high),
                null,
                nativeAdHelper.context.getString(R.string.id_native_main));
        }

        drawerLayout = (DrawerLayout) findViewById(R.id.activity_main);
        ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(this,
            drawerLayout,
            this.toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawerLayout.addDrawerListener(drawerToggle);
        // Makes the toolbar's drawer icon match whether the drawer is open right now.
        drawerToggle.syncState();

        navigationView = findViewById(R.id.navigation_view);
        navigationView.setNavigationItemSelectedListener(this);
        // The calculator and settings buttons sit in the drawer's first header view, not in its
        // menu.
        View headerView = navigationView.getHeaderView(0);

        LinearLayout settingsBtn = headerView.findViewById(R.id.settingsBtn);
        LinearLayout loanCalcBtn = headerView.findViewById(R.id.loanCalcBtn);
        LinearLayout emiCalcBtn = headerView.findViewById(R.id.emiCalcBtn);
        LinearLayout investCalcBtn = headerView.findViewById(R.id.investCalcBtn);
        LinearLayout refinanceCalcBtn = headerView.findViewById(R.id.refinanceCalcBtn);
        LinearLayout debtCalcBtn = headerView.findViewById(R.id.debtCalcBtn);

        // Same preferences file that showCurrencyPicker opens.
        preferences = getApplicationContext().getSharedPreferences("com.melrelor.finance.loan.emicalculator", Context.MODE_PRIVATE);
        // The symbol picked at onboarding or in the currency picker, kept from the last run.
        AppConstants.currencySymbol = preferences.getString(AppConstants.currencyPrefKey, AppConstants.currencySymbol);

        TextView changeCountryText = headerView.findViewById(R.id.countryText);
        changeCountryText.setText(AppConstants.currencySymbol);

        // Each header button gets its own number, 1 to 6, and the logo gets 0 further down;
        // NavClickListener receives the number along with this activity.
        debtCalcBtn.setOnClickListener(new NavClickListener(this,1));
        loanCalcBtn.setOnClickListener(new NavClickListener(this,2));
        emiCalcBtn.setOnClickListener(new NavClickListener(this,3));
        investCalcBtn.setOnClickListener(new NavClickListener(this,4));
        refinanceCalcBtn.setOnClickListener(new NavClickListener(this,5));
        settingsBtn.setOnClickListener(new NavClickListener(this,6));

        // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU), so older
        // versions skip the request. It is asked for with request code 22.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            activity.checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) !=
                PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.POST_NOTIFICATIONS}, 22);
        }

        // Must be created before checkForAppUpdate, which reads this field.
        appUpdateManager = AppUpdateManagerFactory.create(getApplicationContext());
        checkForAppUpdate();

        FirebaseRemoteConfig remoteConfigRate = FirebaseRemoteConfig.getInstance();
        long daysUntilPrompt = remoteConfigRate.getLong("app_rater_days_until_prompt");
        long launchesUntilPrompt = remoteConfigRate.getLong("app_rater_launches_until_prompt");
        SharedPreferences ratePreferences = getSharedPreferences("apprater", 0);
        // Once "dontshowagain" is true, launches stop being counted and the prompt is never
        // offered again.
        if (!ratePreferences.getBoolean("dontshowagain", false)) {
            SharedPreferences.Editor editor = ratePreferences.edit();
            // Incremented on every onCreate, so a recreated activity, for example after rotation,
            // also counts as a launch.
            long launchCount = ratePreferences.getLong("launch_count", 0L) + 1L;
            editor.putLong("launch_count", launchCount);
            long firstLaunch = ratePreferences.getLong("date_firstlaunch", 0L);
            // 0 means no first launch is recorded yet, so the current time is stored once and kept
            // afterwards.
            if (firstLaunch == 0L) {
                firstLaunch = System.currentTimeMillis();
                editor.putLong("date_firstlaunch", firstLaunch);
            }
            // Both thresholds must be met. With 3 days and 5 launches, the dialog first appears on
            // the fifth launch that comes at least 259,200,000 ms after the first. If both config
            // values are 0, it appears on the first run.
            if (launchCount >= launchesUntilPrompt && System.currentTimeMillis() >= daysUntilPrompt * 86400000L + firstLaunch) {
                AppRater.showRateDialog(this, editor);
            }
            // Writes the count and first-launch time in the background whether or not the dialog
            // was shown, after the dialog has received the same editor.
            editor.apply();
        }
        viewPager.setAdapter(new MainPagerAdapter(this));
        logoImage.setOnClickListener(new NavClickListener(this,0));

        // The pager's adapter is set above because TabLayoutMediator.attach throws if ViewPager2
        // has no adapter yet.
        new TabLayoutMediator(tabLayout, viewPager, new TabConfigStrategy(7)).attach();
    }

    /**
     * Without a store to ask, the task fails. Only a
     * success listener is attached, so failures produce no callback here.
     */
    public final void checkForAppUpdate() {
        // The listener is delivered on the main thread through TaskExecutors.MAIN_THREAD, so it
        // may touch the UI.
        ActivityCallback callback = new ActivityCallback(12, this);
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(TaskExecutors.MAIN_THREAD, callback);
    }

    public final void showCurrencyPicker(){
        Context applicationContext = getApplicationContext();
        // Re-opens the same preferences file onCreate uses and reassigns the field.
        preferences = applicationContext.getSharedPreferences("com.melrelor.finance.loan.emicalculator", Context.MODE_PRIVATE);
        PickerMode type = PickerMode.COUNTRYandCURRENCY;
        PickerHost pickerHost = new PickerHost(this);
        Bundle bundle = new Bundle();
        PickerDialog picker = new PickerDialog();
        // The dialog receives its mode and PickerHost callback only through this arguments bundle,
        // which must be set before show.
        bundle.putSerializable(PickerDialog.ARG_TYPE,type);
        bundle.putSerializable(PickerDialog.ARG_CALLBACK,pickerHost);
        picker.setArguments(bundle);
        picker.show(this.getSupportFragmentManager(),PickerDialog.TAG);
    }

    /**
     * The options menu holds the favourites item, which onOptionsItemSelected opens.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return true;
    }

    /**
     * The drawer's own menu is empty; its header buttons do the work, so a selection only closes it.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        drawerLayout.closeDrawers();
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        if(item.getItemId() == R.id.settingsBtn){
            Intent intent = new Intent(this,FavoritesActivity.class);
            startActivity(intent);
        }
        // Still defers to super, so the return value comes from the default handling even after
        // FavoritesActivity is started.
        return super.onOptionsItemSelected(item);
    }

    /**
     * The library lets each AppUpdateInfo launch its flow only once; an already
     * used intent does nothing. A send failure is recorded, not rethrown, and a launched flow
     * reports back to onActivityResult with 124.
     */
    public final void startUpdateFlow(AppUpdateInfo appUpdateInfo) {
        try {
            // IMMEDIATE requests the full-screen update flow rather than a background download.
            appUpdateManager.startUpdateFlowForResult(appUpdateInfo, this, AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE), 124);
        } catch (IntentSender.SendIntentException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }
}
