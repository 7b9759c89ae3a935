/*
 * Drives the splash screen once startup data arrives. Mode 0 reads the value as a Boolean and
 * calls showContent on true. Any other mode runs after the remote config fetch, whatever its
 * outcome: it may show the app open ad, copies the ad flags onto the splash activity, creates its
 * AdManager and loads native ads. It then either loads the splash interstitial and attaches
 * observers to it or goes straight to LoadingAdActivity.launchNext. As an AdCloseListener it calls
 * launchNext when an ad closes.
 */
package app.ui.callbacks;

import tasks.AdResultLogger;

import ads.AdCloseListener;
import ads.AdManager;
import ads.InterstitialAdHolder;

import android.util.Log;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.lifecycle.Observer;

import com.melrelor.finance.loan.emicalculator.MyApplication;
import com.melrelor.finance.loan.emicalculator.Pages.ActivitySplash;
import com.melrelor.finance.loan.emicalculator.Pages.LoadingAdActivity;
import com.melrelor.finance.loan.emicalculator.R;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import contextutil.ContextHelper;

import java.util.concurrent.atomic.AtomicBoolean;

import prefs.PreferencesHelper;

import platform.AppChecks;

public final class SplashStartupObserver implements Observer, AdCloseListener {
    public final ActivitySplash splash;
    public final int mode;

    public SplashStartupObserver(ActivitySplash splash, int mode) {
        this.mode = mode;
        this.splash = splash;
    }

    @Override
    public void onAdClosed() {
        // A mode-3 instance is passed as the first argument to loadInterstitialAd below; this
        // callback moves on to the next screen.
        LoadingAdActivity.launchNext(splash);
    }

    @Override
    public void onChanged(Object result) {
        ActivitySplash splash = this.splash;
        switch (mode) {
            case 0:
                Boolean fetched = (Boolean) result;
                if (fetched) {
                    splash.showContent();
                    return;
                }
                return;
            default:
                // A null or false result changes only the log text; startup continues with
                // defaults either way.
                Boolean success = (Boolean) result;
                Log.d("ActivitySplash",
                        (success != null && success) ? "Remote Config fetched successfully."
                                : "Failed to fetch Remote Config. Proceeding with defaults.");
                splash.preferencesHelper.getClass();
                // firstTimeOpenApp defaults to true, so the app open ad is tried until
                // PermissionClickListener stores false.
                if (PreferencesHelper.sharedPreferences.getBoolean("firstTimeOpenApp", true)) {
                    MyApplication application = (MyApplication) splash.getApplication();
                    // Show the app open ad unless the app was launched with a "unique_id" extra
                    if (application.appOpenAdManager != null
                            && !application.currentActivity.getIntent().hasExtra("unique_id")) {
                        // Any exception from showing the ad is logged and sent to errorReporter,
                        // so startup continues; the empty callback means no later step waits for
                        // the ad.
                        try {
                            application.appOpenAdManager.showAdIfAvailable(application.currentActivity,
                                    () -> { });
                        } catch (Exception e) {
                            Log.e("MyApplication", "showAppOpenAd: " + e.getMessage());
                            application.errorReporter.recordException(e);
                        }
                    }
                }
                splash.remoteConfig = FirebaseRemoteConfig.getInstance();
                // The interstitial flags are stored on splash fields, and the interstitial branch
                // below reads them back from there.
                splash.highInterEnabled = splash.remoteConfig.getBoolean("inter_splash_high");
                splash.mediumInterEnabled = splash.remoteConfig.getBoolean("inter_splash_medium");
                splash.interEnabled = splash.remoteConfig.getBoolean("inter_splash");
                // nativeAds must exist before the ad-unit lookups below, which all read
                // splash.nativeAds.context, including the interstitial unit ids.
                splash.nativeAds = new AdManager(splash);
                // Each ad block is checked separately against AppChecks.isAllowed. A tier whose
                // flag is false is passed as null, so only enabled tiers (high, medium, normal)
                // get an ad unit id.
                if (AppChecks.isAllowed(splash)) {
                    boolean nativeSplashHigh = splash.remoteConfig.getBoolean("native_splash_high");
                    boolean nativeSplashMedium = splash.remoteConfig.getBoolean("native_splash_medium");
                    boolean nativeSplash = splash.remoteConfig.getBoolean("native_splash");
                    if (nativeSplashHigh || nativeSplashMedium || nativeSplash) {
                        CardView nativeContainer = (CardView) splash.findViewById(R.id.native_container);
                        // The container is made visible and given a shimmer layout before
                        // initializeAds fills it.
                        nativeContainer.setVisibility(0);
                        View nativeView = splash.getLayoutInflater()
                                .inflate(R.layout.shimmer_native_ads, null, false);
                        nativeContainer.addView(nativeView);
                        AdManager adManager = splash.nativeAds;
                        adManager.initializeAds(nativeView, 5, new AdResultLogger(14), true,
                                nativeSplashHigh ? ContextHelper.getString(adManager.context,
                                        R.string.splash_native_ad_unit_high) : null,
                                nativeSplashMedium ? ContextHelper.getString(splash.nativeAds.context,
                                        R.string.splash_native_ad_unit_medium) : null,
                                nativeSplash ? ContextHelper.getString(splash.nativeAds.context,
                                        R.string.splash_native_ad_unit) : null);
                    }
                }
                if (AppChecks.isAllowed(splash)) {
                    boolean langHigh = splash.remoteConfig.getBoolean("Native_language_high");
                    boolean langMedium = splash.remoteConfig.getBoolean("Native_language_medium");
                    boolean lang = splash.remoteConfig.getBoolean("Native_language");
                    if (langHigh || langMedium || lang) {
                        AdManager adManager = splash.nativeAds;
                        // The preloaded language ad goes into the static
                        // ActivitySplash.firstOpenAd rather than onto this instance.
                        ActivitySplash.firstOpenAd = adManager.preloadNativeAd(
                                langHigh ? ContextHelper.getString(adManager.context,
                                        R.string.admob_lng_naive_ad_unit) : null,
                                langMedium ? ContextHelper.getString(splash.nativeAds.context,
                                        R.string.admob_lng_naive_ad_unit_medium) : null,
                                lang ? ContextHelper.getString(splash.nativeAds.context,
                                        R.string.admob_lng_naive_ad_unit_primary) : null);
                    }
                }
                // With no interstitial tier enabled, or when AppChecks refuses, no loading UI is
                // shown and launchNext runs at once.
                if (AppChecks.isAllowed(splash) && (splash.highInterEnabled || splash.mediumInterEnabled
                        || splash.interEnabled)) {
                    splash.shimmerLayout.setVisibility(0);
                    splash.statusText.setVisibility(0);
                    String high = splash.highInterEnabled
                            ? ContextHelper.getString(splash.nativeAds.context,
                            R.string.splash_interstitial_ad_unit_high) : null;
                    String medium = splash.mediumInterEnabled
                            ? ContextHelper.getString(splash.nativeAds.context,
                            R.string.splash_interstitial_ad_unit_medium) : null;
                    String normal = splash.interEnabled
                            ? ContextHelper.getString(splash.nativeAds.context,
                            R.string.language_screen_interstitial_ad_unit) : null;
                    InterstitialAdHolder holder = splash.nativeAds.loadInterstitialAd(
                            new SplashStartupObserver(splash, 3), new AdResultLogger(14),
                            new AdResultLogger(15), high, medium, normal);
                    ActivitySplash.languageAd = holder;
                    // One flag is shared by every observer attached to this holder, so all of them
                    // see whether showContent has already run.
                    AtomicBoolean adShown = new AtomicBoolean(false);
                    String id = holder.highFloorUnitId;
                    // With a high-floor unit id, the high-floor ad and its failure signal are both
                    // observed on splash's lifecycle; when the id is null or empty, observation
                    // starts at observeLanguageAd directly.
                    if (id != null && !id.isEmpty()) {
                        SplashAdObserver adObserver = new SplashAdObserver(splash, adShown, 1);
                        holder.highFloorAd.observe(splash, adObserver);
                        SplashResultObserver resultObserver =
                                new SplashResultObserver(splash, holder, adShown, 1);
                        holder.highFloorFailed.observe(splash, resultObserver);
                    } else {
                        splash.observeLanguageAd(holder, adShown);
                    }
                } else {
                    LoadingAdActivity.launchNext(splash);
                }
                return;
        }
    }
}
