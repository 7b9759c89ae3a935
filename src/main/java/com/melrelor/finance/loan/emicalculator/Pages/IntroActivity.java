/*
 * Shows the intro pages in a ViewPager2, whose adapter binds each position's title and text from
 * two arrays read in onCreate. Next moves one page on until the last page. There it shows
 * ActivitySplash.languageAd with an IntroNavigator, which goes on through goToNextScreen. When ads
 * may show, the native ad that the splash preloaded fills the card.
 */
package com.melrelor.finance.loan.emicalculator.Pages;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.viewpager2.widget.ViewPager2;

import ads.AdManager;

import app.ui.callbacks.IntroNavigator;
import app.ui.callbacks.OnboardingPageListener;

import com.melrelor.finance.loan.emicalculator.Pages.Selector.CurrencySelectorActivity;
import com.melrelor.finance.loan.emicalculator.R;

import platform.AppChecks;

import recycler.RecyclerAdapter;
import recycler.RecyclerViewHolder;

/**
 * The first-open intro: pages of what the app does, the native ad the splash preloaded, and next;
 * after the last page the splash interstitial's remaining tier shows, and IntroNavigator goes on
 * to the currency choice.
 */
public class IntroActivity extends AppCompatActivity {
    public ViewPager2 pager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intro);
        String[] titles = getResources().getStringArray(R.array.intro_titles);
        String[] texts = getResources().getStringArray(R.array.intro_texts);
        this.pager = findViewById(R.id.intro_pager);
        this.pager.setAdapter(new RecyclerAdapter() {
            @Override
            public int getItemCount() {
                // The page count comes from titles alone, so intro_texts must have at least as
                // many entries, or binding a later page throws ArrayIndexOutOfBoundsException.
                return titles.length;
            }

            @Override
            public RecyclerViewHolder onCreateViewHolder(ViewGroup group, int type) {
                return new RecyclerViewHolder(getLayoutInflater().inflate(R.layout.page_intro, group, false)) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerViewHolder holder, int position) {
                ((TextView) holder.itemView.findViewById(R.id.intro_title)).setText(titles[position]);
                ((TextView) holder.itemView.findViewById(R.id.intro_text)).setText(texts[position]);
            }
        });
        this.pager.registerOnPageChangeCallback(new OnboardingPageListener(this.pager));
        findViewById(R.id.intro_next).setOnClickListener(view -> {
            // For example, with three titles, next on pages 0 and 1 moves on one page, and on page
            // 2 it goes to the interstitial.
            if (this.pager.getCurrentItem() < titles.length - 1) {
                this.pager.setCurrentItem(this.pager.getCurrentItem() + 1);
            } else {
                AdManager.showInterstitial(this, new IntroNavigator(this), ActivitySplash.languageAd);
            }
        });
        // When the splash stored no native ad, the card is left as the layout has it.
        if (AppChecks.isAllowed(this) && ActivitySplash.firstOpenAd != null) {
            CardView container = findViewById(R.id.intro_native_container);
            container.setVisibility(View.VISIBLE);
            // The view is inflated without attaching, then added, so it takes the card's layout
            // params.
            View adView = getLayoutInflater().inflate(R.layout.native_ad_layout, container, false);
            container.addView(adView);
            new AdManager(this).showNativeAd(this, adView, true, 6, ActivitySplash.firstOpenAd);
        }
    }

    public final void goToNextScreen() {
        startActivity(new Intent(this, CurrencySelectorActivity.class));
        // Finishing the intro keeps back on the currency screen from returning to it.
        finish();
    }
}
