/*
 * Sets up app-wide services when the process starts: a light theme, Firebase, Mobile Ads,
 * AppMetrica with location tracking, a background task given an AdManager, a process lifecycle
 * observer, an app-open ad manager and a messaging topic subscription. It also registers itself
 * for activity lifecycle callbacks and tracks the started activity in currentActivity while no
 * app-open ad is showing. The other callbacks only log.
 */
package com.melrelor.finance.loan.emicalculator;

import ads.AdManager;
import ads.AppOpenAdManager;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.MobileAds;
import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.messaging.FirebaseMessaging;

import helpers.AppLifecycleObserver;

import io.appmetrica.analytics.AppMetrica;
import io.appmetrica.analytics.AppMetricaConfig;

import work.BackgroundTask;

public class MyApplication extends Application implements Application.ActivityLifecycleCallbacks {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public FirebaseCrashlytics errorReporter;
    public AppOpenAdManager appOpenAdManager;
    /**
     * Built with this application at field initialisation and registered on the process lifecycle
     * in onCreate.
     */
    public final AppLifecycleObserver appLifecycleObserver = new AppLifecycleObserver(this);
    /**
     * Updated in onActivityStarted, and only while appOpenAdManager is not showing.
     */
    public Activity currentActivity;

    @Override
    public final void attachBaseContext(final Context newBase) {
        super.attachBaseContext(newBase);
    }

    @Override
    public void onCreate(){
        super.onCreate();
        // 1 is AppCompatDelegate.MODE_NIGHT_NO, which forces the light theme whatever the system
        // setting.
        AppCompatDelegate.setDefaultNightMode(1);
        // Registered before any activity starts, so onActivityStarted sees every activity.
        registerActivityLifecycleCallbacks(this);
        FirebaseApp.initializeApp(getApplicationContext());
        // A null listener means no callback when initialisation completes.
        MobileAds.initialize(this,null);

        AppMetricaConfig config = AppMetricaConfig
            .newConfigBuilder(getString(R.string.MetricaApiKey))
            .withLocationTracking(true)
            .build();
        AppMetrica.activate(this, config);

        AdManager adManager = new AdManager(this);
        // Runs BackgroundTask on its own thread so onCreate does not wait for it.
        new Thread(new BackgroundTask(7,adManager)).start();

        errorReporter = FirebaseCrashlytics.getInstance();
        ProcessLifecycleOwner.get().getLifecycle().addObserver(appLifecycleObserver);
        appOpenAdManager = new AppOpenAdManager();

        FirebaseMessaging.getInstance().subscribeToTopic(getString(R.string.GlobalMessage));
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        Log.d("MyApplication", "onActivityStarted");
        // Until appOpenAdManager exists, started activities are not recorded.
        if(appOpenAdManager != null){
           // While showing is true, started activities do not replace currentActivity.
           if(!appOpenAdManager.showing){
               currentActivity = activity;
           }
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Log.d("MyApplication", "onActivityResumed");
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Log.d("MyApplication", "onActivityPaused");
    }

    @Override
    public void onActivityStopped(Activity activity) {
        Log.d("MyApplication", "onActivityStopped");
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Log.d("MyApplication", "onActivityDestroyed");
    }

}
