package com.melrelor.finance.loan.emicalculator.Pages;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import ads.AdCloseListener;
import ads.AdFailListener;
import ads.AdManager;
import ads.InterstitialAdHolder;

import app.remoteconfig.RemoteConfigViewModel;
import app.ui.callbacks.SplashAdObserver;
import app.ui.callbacks.SplashResultObserver;
import app.ui.callbacks.SplashStartupObserver;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.melrelor.finance.loan.emicalculator.R;

import consent.ConsentFlow;

import java.util.concurrent.atomic.AtomicBoolean;

import prefs.PreferencesHelper;

/**
 * The launcher. After the consent step it fetches the remote settings; SplashStartupObserver then
 * starts the ads by their flags, and the splash interstitial's tiers are waited on one after
 * another (high, then medium, then all prices). The first that loads is shown; when it closes, or
 * when every tier fails, LoadingAdActivity.launchNext opens the next screen.
 */
public class ActivitySplash extends AppCompatActivity implements AdCloseListener, AdFailListener {
    /** The first-open screen's native ad, preloaded here so that it outlives the splash. */
    public static InterstitialAdHolder firstOpenAd;
    /** The splash interstitial's tiers. */
    public static InterstitialAdHolder languageAd;

    public PreferencesHelper preferencesHelper;
    public FirebaseRemoteConfig remoteConfig;
    public boolean highInterEnabled;
    public boolean mediumInterEnabled;
    public boolean interEnabled;
    public AdManager nativeAds;
    public View shimmerLayout;
    public TextView statusText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        this.shimmerLayout = findViewById(R.id.splash_shimmer);
        this.statusText = findViewById(R.id.splash_status);
        this.preferencesHelper = new PreferencesHelper(this);
        RemoteConfigViewModel settings = new ViewModelProvider(this).get(RemoteConfigViewModel.class);
        settings.data.observe(this, new SplashStartupObserver(this, 1));
        new ConsentFlow(this, settings::fetch).start();
    }

    /** A splash interstitial has loaded: the loading views go and the ad shows. */
    public final void showContent() {
        this.shimmerLayout.setVisibility(View.GONE);
        this.statusText.setVisibility(View.GONE);
        AdManager.showInterstitial(this, this, languageAd);
    }

    /** The medium tier, once the high tier has failed. */
    public final void observeLanguageAd(InterstitialAdHolder holder, AtomicBoolean adShown) {
        holder.mediumFloorAd.observe(this, new SplashAdObserver(this, adShown, 2));
        holder.mediumFloorFailed.observe(this, new SplashResultObserver(this, holder, adShown, 0));
    }

    /** The all-prices tier, once the medium tier has failed; if it fails too, the start goes on. */
    public final void observeFirstAd(InterstitialAdHolder holder, AtomicBoolean adShown) {
        holder.allPricesAd.observe(this, new SplashAdObserver(this, adShown, 0));
        holder.allPricesFailed.observe(this, failed -> {
            if (failed && !adShown.getAndSet(true)) {
                LoadingAdActivity.launchNext(this);
            }
        });
    }

    @Override
    public void onAdClosed() {
        LoadingAdActivity.launchNext(this);
    }

    @Override
    public void onAdFailed() {
        LoadingAdActivity.launchNext(this);
    }
}
