package com.melrelor.finance.loan.emicalculator;

import ads.AdManager;
import ads.AppOpenAdManager;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.ProcessLifecycleOwner;

import appcompat.CompatDelegate;
import appcompat.CompatDelegateBase;

import base.AdDefaults;

import collections.ArraySetIterator;

import com.google.firebase.messaging.FirebaseMessaging;

import core.MainThreadExecutor;
import core.SdkInitializer;

import crash.CrashReporter;

import helpers.AppLifecycleObserver;

import io.appmetrica.analytics.AppMetrica;
import io.appmetrica.analytics.AppMetricaConfig;

import platform.DefaultApp;

import services.ServiceInitializer;
import services.ServiceStore;
import services.TopicSubscription;

import tasks.ResultTask;
import tasks.SuccessTaskListener;
import tasks.TaskRunners;

import work.BackgroundTask;

import java.lang.ref.WeakReference;
import java.util.Iterator;

public class MyApplication extends Application implements Application.ActivityLifecycleCallbacks {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public CrashReporter crashLogger;
    public AppOpenAdManager appOpenAdManager;
    public final AppLifecycleObserver appLifecycleObserver = new AppLifecycleObserver(this);
    public Activity currentActivity;

    @Override
    public final void attachBaseContext(final Context newBase) {
        super.attachBaseContext(newBase);
    }

    @Override
    public void onCreate(){
        super.onCreate();
        // Apply night mode 1 to every live delegate
        if (CompatDelegateBase.defaultNightMode != 1) {
            CompatDelegateBase.defaultNightMode = 1;
            Object lock = CompatDelegateBase.delegatesLock;
            synchronized (lock) {
                Iterator iterator = CompatDelegateBase.activeDelegates.iterator();
                while (true) {
                    ArraySetIterator delegates = (ArraySetIterator) iterator;
                    if (!delegates.hasNext()) {
                        break;
                    }
                    CompatDelegateBase delegate = (CompatDelegateBase) ((WeakReference) delegates.next()).get();
                    if (delegate != null) {
                        ((CompatDelegate) delegate).applyDayNight(true, true);
                    }
                }
            }
        }
        // Needed for onActivityStarted to track currentActivity.
        registerActivityLifecycleCallbacks(this);
        ServiceInitializer.initialize(getApplicationContext());
        String adUnitId = AdDefaults.unitId;
        SdkInitializer.initialize(this,null);

        AppMetricaConfig config = AppMetricaConfig
            .newConfigBuilder(getString(R.string.MetricaApiKey))
            .withLocationTracking(true)
            .build();
        AppMetrica.activate(this, config);

        AdManager adManager = new AdManager(this);
        // Ad work runs on its own thread so onCreate does not wait for it.
        new Thread(new BackgroundTask(7,adManager)).start();

        crashLogger = CrashReporter.getInstance();
        ProcessLifecycleOwner.i.f.a(appLifecycleObserver);
        appOpenAdManager = new AppOpenAdManager();

        // Subscribe to the topic once the topics task succeeds
        ServiceStore store = FirebaseMessaging.l;
        FirebaseMessaging messaging;
        synchronized (FirebaseMessaging.class) {
            messaging = FirebaseMessaging.getInstance(DefaultApp.getInstance());
        }
        String topic = getString(R.string.GlobalMessage);
        ResultTask topicsTask = messaging.h;
        TopicSubscription subscription = new TopicSubscription(topic);
        MainThreadExecutor executor = TaskRunners.mainThread;
        ResultTask resultTask = new ResultTask();
        SuccessTaskListener listener = new SuccessTaskListener(executor, subscription, resultTask);
        // flushListeners runs after the add, so the new listener is included. The subscription
        // runs on the main thread and its outcome goes to resultTask.
        topicsTask.listeners.add(listener);
        topicsTask.flushListeners();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        Log.d("MyApplication", "onActivityStarted");
        // Nothing is tracked until appOpenAdManager exists, and while an app-open ad is showing
        // the tracked activity stays unchanged.
        if(appOpenAdManager != null){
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
