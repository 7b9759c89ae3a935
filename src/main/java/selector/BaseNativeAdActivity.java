/*
 * Base screen for selector pages that wires radio-style choices to click listeners and places ads
 * driven by Firebase Remote Config flags. showChoices sets the layout, fills four choice labels
 * from a string array, binds buttons and rows, then calls loadNativeAds. That method reads the
 * flags, fills the native ad slot and, when shouldShowNativeAd allows, preloads an interstitial
 * into adLoader. The after-select flags are only set by loadNativeAds, so shouldShowNativeAd
 * returns false before it has run.
 */
package selector;

import androidx.core.content.ContextCompat;

import app.calculator.SelectorClickListener;

import tasks.AdResultLogger;

import ads.AdManager;
import ads.InterstitialAdHolder;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import com.melrelor.finance.loan.emicalculator.R;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import platform.AppChecks;

public abstract class BaseNativeAdActivity extends AppCompatActivity {

    public InterstitialAdHolder adLoader;
    public AdManager adHelper;
    public boolean adDisabled = false;
    public FirebaseRemoteConfig adConfig;
    public boolean showHighAd;
    public boolean showMediumAd;
    public boolean showAfterSelectAdvanced;
    public static final int DEFAULT_FLAG = 0;

    /**
     * Returns true at the first checked button; an empty array returns false. Every id must name a
     * RadioButton in the current layout, or the cast or call fails.
     */
    public final boolean isAnySelected(int[] radioResIds) {
        for (int resId : radioResIds) {
            if (((RadioButton) findViewById(resId)).isChecked()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Gates the interstitial preload: ads not disabled, at least one after-select flag on, and
     * AppChecks permitting this activity.
     */
    public final boolean shouldShowNativeAd() {
        return !adDisabled && (showHighAd || showMediumAd || showAfterSelectAdvanced) && AppChecks.isAllowed(this);
    }

    /**
     * Must run after setContentView, because it looks up the ad slot in the current layout.
     */
    public final void loadNativeAds() {
        adConfig = FirebaseRemoteConfig.getInstance();
        adHelper = new AdManager(this);

        String mediumKey;
        boolean highNative = adConfig.getBoolean("native_selector_high");
        boolean mediumNative = adConfig.getBoolean("native_selector_medium");
        boolean defaultNative = adConfig.getBoolean("native_selector");
        showHighAd = adConfig.getBoolean("Native_selector_after_select_high");
        showMediumAd = adConfig.getBoolean("Native_selector_after_select_medium");
        showAfterSelectAdvanced = adConfig.getBoolean("Native_selector_after_select");

        // The native slot is shown only when permitted and at least one native tier flag is on;
        // otherwise it keeps its layout visibility.
        if (AppChecks.isAllowed(this) && (highNative || mediumNative || defaultNative)) {
            CardView adSlot = (CardView) findViewById(R.id.main_native_container);
            adSlot.setVisibility(View.VISIBLE);
            View adView = getLayoutInflater().inflate(
                    2131558543, null, false);
            adSlot.addView(adView);
            // Each tier passes its ad unit id only when its flag is on and null otherwise; with
            // only native_selector_medium set, the call gets null, the medium id, null.
            adHelper.initializeAds(adView, 4, new AdResultLogger(23),
                    true, highNative ? ContextCompat.getString(adHelper.context, R.string.id_native_high) : null, mediumNative ? ContextCompat.getString(adHelper.context, R.string.id_native_medium) : null, defaultNative ? ContextCompat.getString(adHelper.context, R.string.id_native) : null);
        }

        if (shouldShowNativeAd()) {
            String highKey = showHighAd ? ContextCompat.getString(adHelper.context, R.string.id_interstitial_high) : null;
            mediumKey = showMediumAd ? ContextCompat.getString(adHelper.context, R.string.id_interstitial_medium) : null;
            String normalKey = showAfterSelectAdvanced ? ContextCompat.getString(adHelper.context, R.string.id_interstitial) : null;

            // adLoader is assigned only here, so it stays null while the gate is closed.
            adLoader =
                    adHelper.preloadNativeAd(highKey, mediumKey, normalKey);
        }
    }

    /**
     * Pairs radioIds[i] with imageIds[i]: clicking view radioIds[i] makes wheelView fully opaque
     * and clicks RadioButton imageIds[i]. imageIds must be at least as long as radioIds.
     */
    public final void bindRadioClicks(int[] radioIds, int[] imageIds, AppCompatImageView wheelView) {

        for (int i = 0; i < radioIds.length; i++) {
            int radioId;
            int imageId = imageIds[i];
            radioId = radioIds[i];
            View btn = findViewById(radioId);
            SelectionClickListener cl = new SelectionClickListener(this, wheelView, imageId, 0);
            btn.setOnClickListener(cl);
        }
    }

    public final void bindRadioGroup(int[] radioIds) {
        for (int i = 0; i < radioIds.length; i++) {
            RadioButton btn = (RadioButton) findViewById(radioIds[i]);
            SelectorClickListener cl = new SelectorClickListener(this, 1, radioIds);
            btn.setOnClickListener(cl);
        }
    }

    /** The choices of a selector screen, in layout order. */
    public final int[] choiceIds = {R.id.choice_1, R.id.choice_2, R.id.choice_3, R.id.choice_4};

    /**
     * Shows a selector screen: its title and four choices from the array, each row clicking its
     * button, one button checked at a time, continue at full strength once a row is picked, and
     * the native ads.
     */
    public final void showChoices(int titleRes, int choicesRes) {
        setContentView(R.layout.activity_selector);
        ((TextView) findViewById(R.id.selector_title)).setText(titleRes);
        // The array needs at least four entries, one per choice id, or the loop throws
        // ArrayIndexOutOfBoundsException.
        String[] choices = getResources().getStringArray(choicesRes);
        for (int i = 0; i < choiceIds.length; i++) {
            ((RadioButton) findViewById(choiceIds[i])).setText(choices[i]);
        }
        bindRadioGroup(choiceIds);
        // Rows pair with choices by position, so tapping row n clicks choice n and makes the
        // continue view opaque.
        bindRadioClicks(new int[]{R.id.choice_row_1, R.id.choice_row_2, R.id.choice_row_3, R.id.choice_row_4},
                choiceIds, findViewById(R.id.selector_continue));
        loadNativeAds();
    }
}
