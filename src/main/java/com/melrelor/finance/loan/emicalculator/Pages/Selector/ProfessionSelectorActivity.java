package com.melrelor.finance.loan.emicalculator.Pages.Selector;

import android.os.Bundle;

import ads.InterstitialAdHolder;

import app.calculator.SelectorClickListener;

import com.melrelor.finance.loan.emicalculator.R;

import platform.AppChecks;

import selector.BaseNativeAdActivity;
import selector.ProfessionNavigator;

import tasks.AdResultLogger;

/**
 * The last onboarding choice, the user's profession. Continue shows the interstitial loaded here,
 * and ProfessionNavigator then opens the permission screen.
 */
public class ProfessionSelectorActivity extends BaseNativeAdActivity {
    /** Read by SelectorClickListener before it acts on this screen. */
    public static final int screenId = 3;

    public InterstitialAdHolder interstitialAdHolder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showChoices(R.string.select_profession, R.array.profession_choices);
        if (AppChecks.isAllowed(this)) {
            this.interstitialAdHolder = this.adHelper.loadInterstitialAd(new ProfessionNavigator(this), new AdResultLogger(23), new AdResultLogger(23),
                    getString(R.string.id_interstitial_high), getString(R.string.id_interstitial_medium), getString(R.string.id_interstitial));
        }
        findViewById(R.id.selector_continue).setOnClickListener(new SelectorClickListener(this, 3, choiceIds));
    }
}
