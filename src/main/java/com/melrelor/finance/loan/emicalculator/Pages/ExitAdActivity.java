package com.melrelor.finance.loan.emicalculator.Pages;

import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import ads.AdCloseListener;
import ads.AdFailListener;
import ads.AdManager;
import ads.InterstitialAdHolder;

import callbacks.AdResultCallback;

import com.melrelor.finance.loan.emicalculator.R;

import platform.AppChecks;

/**
 * A page that the user leaves through an interstitial: the ad is loaded with the page and shown
 * on back; its finisher closes the page when the ad is closed, or at once when there is none.
 */
public abstract class ExitAdActivity extends AppCompatActivity {
    public InterstitialAdHolder exitAd;

    /**
     * Shows the title in the toolbar, with up as back, and loads the exit ad when ads may show.
     */
    public final <T extends AdCloseListener & AdFailListener> void setUp(String title, T finisher) {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(title);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        if (AppChecks.isAllowed(this)) {
            AdResultCallback ignored = new AdResultCallback() {
            };
            this.exitAd = new AdManager(this).loadInterstitialAd(finisher, ignored, ignored,
                    getString(R.string.id_interstitial_high), getString(R.string.id_interstitial_medium), getString(R.string.id_interstitial));
        }
    }

    public final <T extends AdCloseListener & AdFailListener> void leave(T finisher) {
        AdManager.showInterstitial(this, finisher, this.exitAd);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up leaves as back does, through the page's own onBackPressed and its exit ad.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
