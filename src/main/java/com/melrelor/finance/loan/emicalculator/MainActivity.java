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

import appcompat.CompatActivity;
import appcompat.CompatDelegate;
import appcompat.DecorActionBar;
import appcompat.DrawerToggle;
import appcompat.DrawerToggleDelegate;
import appcompat.ToolbarBar;

import base.ActionBarBase;

import binding.ServiceBinder;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.melrelor.finance.loan.emicalculator.Pages.FavoritesActivity;

import compat.ActivityPermissions;

import config.RemoteConfig;

import content.ResourceHelper;

import core.TabMediator;

import country.CountryPickerFragment;
import country.PickerType;

import crash.CrashReporter;

import config.AppConstants;
import helpers.CountryCallback;
import helpers.NavClickListener;

import install.UpdateException;

import itemlist.MainPagerAdapter;

import listeners.ActivityCallback;

import logging.PlayLogger;

import modules.ContextModule;

import navigation.NavigationItemListener;

import platform.AppChecks;

import rating.AppRater;

import recycler.BaseAdapter;
import recycler.PagerObserver;

import strategies.TabConfigStrategy;

import tabs.PagerTabSelectedListener;
import tabs.TabPageChangeCallback;

import tasks.ResultTask;
import tasks.ResultTaskSource;
import tasks.TaskRunners;

import update.UpdateComponent;
import update.UpdateInfo;
import update.UpdateManager;
import update.UpdateManagerFactory;
import update.UpdateOptions;
import update.UpdateRequestTask;
import update.UpdateService;

import java.util.ArrayList;

public class MainActivity extends CompatActivity implements NavigationItemListener {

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
    public AdManager nativeAdHelper;
    public RemoteConfig remoteConfig;
    public MainActivity activity;
    public boolean backPressedOnce = false;
    public UpdateManager appUpdateManager;

    @Override
    public final void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 124 is the request code startUpdateFlow passes, so only update-flow results land here.
        // Any result other than cancel or OK counts as a failure and checks for an update again,
        // which can relaunch the flow.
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
        // An open drawer is closed first. With it closed, the first press only sets
        // backPressedOnce and shows a toast; once set, the next press exits.
        DrawerLayout drawerLayout = findViewById(R.id.activity_main);
        View nav_view = drawerLayout.f(8388611);
        boolean isNaVopen = nav_view != null && DrawerLayout.o(nav_view);
        if(isNaVopen){
            drawerLayout.d();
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
        activity = this;

        viewPager = findViewById(R.id.viewpager);
        tabLayout = findViewById(R.id.tabLayout);
        Toolbar toolbar = findViewById(R.id.toolbar);
        this.toolbar = toolbar;

        // Install the toolbar as the action bar
        CompatDelegate delegate = (CompatDelegate) getDelegate();
        // Only an Activity host gets the toolbar. A bar already supplied by the window decor is an
        // error, and the old bar is destroyed and the menu inflater cleared before the toolbar
        // replaces them.
        if (delegate.host instanceof Activity) {
            delegate.initActionBar();
            ActionBarBase oldActionBar = delegate.actionBar;
            if (oldActionBar instanceof DecorActionBar) {
                throw new IllegalStateException("This Activity already has an action bar supplied by the window decor. Do not request Window.FEATURE_SUPPORT_ACTION_BAR and set windowActionBar to false in your theme to use a Toolbar instead.");
            }
            delegate.menuInflater = null;
            if (oldActionBar != null) {
                oldActionBar.onDestroy();
            }
            delegate.actionBar = null;
            if (toolbar != null) {
                Object host = delegate.host;
                ToolbarBar toolbarBar = new ToolbarBar(toolbar,
                    host instanceof Activity ? ((Activity) host).getTitle() : delegate.title,
                    delegate.windowCallback);
                delegate.actionBar = toolbarBar;
                // Menu events from the window go to the toolbar's callback. Without a toolbar the
                // callback is cleared so a stale one is not used.
                delegate.windowCallback.actionBarCallback = toolbarBar.menuCallback;
                toolbar.setBackInvokedCallbackEnabled(true);
            } else {
                delegate.windowCallback.actionBarCallback = null;
            }
            // Rebuilds the options menu against the newly installed bar.
            delegate.invalidateOptionsMenu();
        }

        logoImage = findViewById(R.id.logoImage);
        nativeAdHelper = new AdManager(this);
        remoteConfig = RemoteConfig.getInstance();

        // The native ad appears only when AppChecks allows it and the "Native_main" remote flag is
        // true. Otherwise the container keeps its layout visibility.
        if (AppChecks.isAllowed(this) && remoteConfig.getBoolean("Native_main")) {
            CardView adContainer = findViewById(R.id.native_ad_container);
            adContainer.setVisibility(View.VISIBLE);
            // Inflating with attachToRoot false takes the container's layout params but leaves
            // attaching to addView, which adds it exactly once.
            View adView = getLayoutInflater().inflate(R.layout.native_ad_layout,
                adContainer,
                false);
            adContainer.addView(adView);
            nativeAdHelper.initializeAds(adView, 2, null, true,
                ResourceHelper.getString(nativeAdHelper.context, 2131886142),
                null,
                ResourceHelper.getString(nativeAdHelper.context, 2131886141));
        }

        drawerLayout = (DrawerLayout) findViewById(R.id.activity_main);
        DrawerToggle mDrawerToggle = new DrawerToggle(this,
            drawerLayout,
            this.toolbar);
        drawerLayout.a(mDrawerToggle);

        // Syncs the toggle with the drawer: slider 1.0 and the close description when open, 0.0
        // and the open description otherwise.
        DrawerLayout toggleDrawer = mDrawerToggle.drawerLayout;
        View drawerView = toggleDrawer.f(8388611);
        if (drawerView != null && DrawerLayout.o(drawerView)) {
            mDrawerToggle.setPosition(1.0f);
        } else {
            mDrawerToggle.setPosition(0.0f);
        }
        View view = toggleDrawer.f(8388611);
        int description = (view != null && DrawerLayout.o(view)) ? mDrawerToggle.closeDescription : mDrawerToggle.openDescription;
        DrawerToggleDelegate toggleDelegate = mDrawerToggle.delegate;
        // warnedHomeAsUp limits the warning to once per toggle.
        if (!mDrawerToggle.warnedHomeAsUp && !toggleDelegate.isNavigationVisible()) {
            Log.w("ActionBarDrawerToggle", "DrawerToggle may not show up because NavigationIcon" + " is not visible. You may need to call" + " actionbar.setDisplayHomeAsUpEnabled(true);");
            mDrawerToggle.warnedHomeAsUp = true;
        }
        toggleDelegate.setUpIndicator(mDrawerToggle.slider, description);

        navigationView = findViewById(R.id.navigation_view);
        navigationView.setNavigationItemSelectedListener(this);
        // The header's root view is the first child; the buttons below are looked up inside it.
        View headerView = navigationView.i.b.getChildAt(0);

        LinearLayout settingsBtn = headerView.findViewById(R.id.settingsBtn);
        LinearLayout loanCalcBtn = headerView.findViewById(R.id.loanCalcBtn);
        LinearLayout emiCalcBtn = headerView.findViewById(R.id.emiCalcBtn);
        LinearLayout investCalcBtn = headerView.findViewById(R.id.investCalcBtn);
        LinearLayout refinanceCalcBtn = headerView.findViewById(R.id.refinanceCalcBtn);
        LinearLayout debtCalcBtn = headerView.findViewById(R.id.debtCalcBtn);

        TextView changeCountryText = headerView.findViewById(R.id.countryText);
        changeCountryText.setText(AppConstants.currencySymbol);

        debtCalcBtn.setOnClickListener(new NavClickListener(this,1));
        loanCalcBtn.setOnClickListener(new NavClickListener(this,2));
        emiCalcBtn.setOnClickListener(new NavClickListener(this,3));
        investCalcBtn.setOnClickListener(new NavClickListener(this,4));
        refinanceCalcBtn.setOnClickListener(new NavClickListener(this,5));
        settingsBtn.setOnClickListener(new NavClickListener(this,6));

        preferences = getApplicationContext().getSharedPreferences("com.melrelor.finance.loan.emicalculator", Context.MODE_PRIVATE);

        // Notification permission needs a runtime request only from API 33 and only while not yet
        // granted; 22 is the request code.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            activity.checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) !=
                PackageManager.PERMISSION_GRANTED) {
            ActivityPermissions.request(activity, new String[]{Manifest.permission.POST_NOTIFICATIONS}, 22);
        }

        // Lazily create the shared update component
        Context applicationContext = getApplicationContext();
        UpdateComponent component;
        // Locking on the factory class keeps concurrent callers from creating two components. The
        // component receives the application context, falling back to the given context when that
        // is null, so it never holds this Activity.
        synchronized (UpdateManagerFactory.class) {
            if (UpdateManagerFactory.component == null) {
                Context appContext = applicationContext.getApplicationContext();
                ContextModule module = new ContextModule(appContext != null ? appContext : applicationContext, 1);
                UpdateManagerFactory.component = new UpdateComponent(module);
            }
            component = UpdateManagerFactory.component;
        }
        appUpdateManager = (UpdateManager) component.managerProvider.get();
        // Depends on appUpdateManager, so it must follow the assignment above.
        checkForAppUpdate();

        RemoteConfig remoteConfigRate = RemoteConfig.getInstance();
        long daysUntilPrompt = remoteConfigRate.getLong("app_rater_days_until_prompt");
        long launchesUntilPrompt = remoteConfigRate.getLong("app_rater_launches_until_prompt");
        SharedPreferences ratePreferences = getSharedPreferences("apprater", 0);
        // Once "dontshowagain" is true, launches stop being counted. A stored first-launch time of
        // 0 means unset, so it is written only once. With 3 days and 5 launches configured, the
        // prompt shows from the fifth launch that is at least 259,200,000 ms after the first.
        // Remote values of 0 prompt on the first launch.
        if (!ratePreferences.getBoolean("dontshowagain", false)) {
            SharedPreferences.Editor editor = ratePreferences.edit();
            long launchCount = ratePreferences.getLong("launch_count", 0L) + 1L;
            editor.putLong("launch_count", launchCount);
            long firstLaunch = ratePreferences.getLong("date_firstlaunch", 0L);
            if (firstLaunch == 0L) {
                firstLaunch = System.currentTimeMillis();
                editor.putLong("date_firstlaunch", firstLaunch);
            }
            if (launchCount >= launchesUntilPrompt && System.currentTimeMillis() >= daysUntilPrompt * 86400000L + firstLaunch) {
                AppRater.showRateDialog(this, editor);
            }
            // Runs after the dialog call, so the counters are saved whether or not the dialog was
            // shown.
            editor.apply();
        }
        // Must run before the mediator below, which throws if the pager has no adapter.
        viewPager.setAdapter(new MainPagerAdapter(this));
        logoImage.setOnClickListener(new NavClickListener(this,0));

        // Link the tabs with the pager
        TabLayout tabs = tabLayout;
        ViewPager2 pager = viewPager;
        TabMediator mediator = new TabMediator(tabs, pager, new TabConfigStrategy(7));
        // The mediator refuses a second attach and needs the pager's adapter, so the adapter must
        // be set before this point. The page-change callback moves tabs on swipes, the tab
        // listener moves the pager on taps and is added only once, and the adapter observer
        // repopulates tabs when data changes.
        if (mediator.attached) {
            throw new IllegalStateException("TabLayoutMediator is already attached");
        }
        if ((mediator.adapter = pager.getAdapter()) == null) {
            throw new IllegalStateException("TabLayoutMediator attached before ViewPager2 has an adapter");
        }
        mediator.attached = true;
        TabPageChangeCallback pageChangeCallback = new TabPageChangeCallback(tabs);
        ((ArrayList) pager.c.b).add(pageChangeCallback);
        PagerTabSelectedListener tabSelectedListener = new PagerTabSelectedListener(pager);
        ArrayList tabListeners = tabs.L_3;
        if (!tabListeners.contains(tabSelectedListener)) {
            tabListeners.add(tabSelectedListener);
        }
        PagerObserver pagerObserver = new PagerObserver(2, mediator);
        ((BaseAdapter) mediator.adapter).observers.registerObserver(pagerObserver);
        mediator.populateTabs();
        // Selects the tab for the pager's current item with zero offset, so tabs and pager start
        // in step.
        tabs.h(pager.getCurrentItem(), 0.0F, true, true, true);
    }

    /**
     * Without a bound service the task fails immediately with code -9, logged only if PlayCore
     * error logging is enabled. Otherwise the request is posted to the binder's handler. Only a
     * success listener is attached, so failures produce no callback here.
     */
    public final void checkForAppUpdate() {
        UpdateManager manager = appUpdateManager;
        String packageName = manager.context.getPackageName();
        PlayLogger logger = UpdateService.logger;
        UpdateService service = manager.service;
        ServiceBinder binder = service.binder;
        ResultTask appUpdateInfoTask;
        if (binder == null) {
            Object[] args = {-9};
            if (Log.isLoggable("PlayCore", 6)) {
                Log.e("PlayCore", PlayLogger.format(logger.tag, "onError(%d)", args));
            }
            appUpdateInfoTask = com.bumptech.glide.c_2.i(new UpdateException(-9));
        } else {
            logger.info("requestUpdateInfo(%s)", packageName);
            ResultTaskSource source = new ResultTaskSource();
            UpdateRequestTask request = new UpdateRequestTask(service, source, packageName, source);
            UpdateRequestTask boundRequest = new UpdateRequestTask(binder, source, source, request);
            binder.getHandler().post(boundRequest);
            appUpdateInfoTask = source.task;
        }
        ActivityCallback callback = new ActivityCallback(12, this);
        appUpdateInfoTask.addSuccessListener(TaskRunners.mainThread, callback);
    }

    /**
     * The type and callback travel in the arguments Bundle so the fragment can recover them when
     * recreated, which requires both to be Serializable.
     */
    public final void showCurrencyPicker(){
        Context applicationContext = getApplicationContext();
        String s = AppConstants.currencySymbol;
        preferences = applicationContext.getSharedPreferences("com.melrelor.finance.loan.emicalculator", Context.MODE_PRIVATE);
        PickerType type = PickerType.COUNTRYandCURRENCY;
        CountryCallback callback1 = new CountryCallback(this);
        Bundle bundle = new Bundle();
        CountryPickerFragment picker = new CountryPickerFragment();
        bundle.putSerializable(CountryPickerFragment.ARG_TYPE,type);
        bundle.putSerializable(CountryPickerFragment.ARG_CALLBACK,callback1);
        picker.setArguments(bundle);
        picker.show(this.getSupportFragmentManager(),"X5.g");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        if(item.getItemId() == R.id.settingsBtn){
            Intent intent = new Intent(this,FavoritesActivity.class);
            startActivity(intent);
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The used flag lets each UpdateInfo launch its intent only once. A null info or an already
     * used intent does nothing. A send failure is recorded, not rethrown, and a launched flow
     * reports back to onActivityResult with 124.
     */
    public final void startUpdateFlow(UpdateInfo appUpdateInfo) {
        try {
            UpdateOptions.defaultOptions();
            if (appUpdateInfo != null) {
                PendingIntent pendingIntent = appUpdateInfo.pendingIntent;
                if (pendingIntent != null && !appUpdateInfo.used) {
                    appUpdateInfo.used = true;
                    startIntentSenderForResult(pendingIntent.getIntentSender(), 124, null, 0, 0, 0, null);
                    return;
                }
            }
        } catch (IntentSender.SendIntentException e) {
            CrashReporter.getInstance().recordException(e);
        }
    }
}
