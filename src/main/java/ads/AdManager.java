package ads;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import callbacks.AdResultCallback;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.melrelor.finance.loan.emicalculator.R;

import io.appmetrica.analytics.AdRevenue;
import io.appmetrica.analytics.AdType;
import io.appmetrica.analytics.AppMetrica;

import java.math.BigDecimal;
import java.util.Currency;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Loads and shows the app's native, banner and interstitial ads. Each placement has three floor
 * tiers (high, medium, all prices); a tier whose unit id is null is off. All tiers load at once and
 * the best one that loads is shown: a failed tier hands over to the next.
 */
public final class AdManager {
    public final Context context;

    /** The banner being loaded by the latest banner tier. */
    public AdView adView;

    public AdManager(Context context) {
        this.context = context;
    }

    public static boolean hasText(String text) {
        return text != null && !text.isEmpty();
    }

    /** Reports ad revenue to AppMetrica; format is "native", "banner", "interstitial" or "app_open". */
    public static void trackAdRevenue(Context context, String format, String adUnitId, double value, String currencyCode) {
        AdType adType;
        switch (format) {
            case "native":
                adType = AdType.NATIVE;
                break;
            case "banner":
                adType = AdType.BANNER;
                break;
            case "interstitial":
                adType = AdType.INTERSTITIAL;
                break;
            default:
                adType = AdType.OTHER;
                break;
        }
        AppMetrica.reportAdRevenue(AdRevenue.newBuilder(BigDecimal.valueOf(value), Currency.getInstance(currencyCode))
                .withAdType(adType)
                .withAdNetwork("AdMob")
                .withAdUnitId(adUnitId)
                .withAdPlacementName(format)
                .build());
    }

    // --- Shimmer: the placeholder an ad view shows until its ad is there ---------------------

    public static void showShimmer(View view) {
        view.findViewById(R.id.shimmer_view).setVisibility(View.VISIBLE);
    }

    public static void hideShimmer(View view) {
        view.findViewById(R.id.shimmer_view).setVisibility(View.GONE);
    }

    // --- Native ads ------------------------------------------------------------------------

    /**
     * Loads the three native tiers and shows the best into container, an inflated ad layout. With
     * hideOnFail the shimmer goes once every tier has failed. The callback is not called by the
     * native chain; callers may pass null.
     */
    public final void initializeAds(View container, int slot, AdResultCallback callback, boolean hideOnFail,
                                    String highFloorId, String mediumFloorId, String allPricesId) {
        InterstitialAdHolder holder = preloadNativeAd(highFloorId, mediumFloorId, allPricesId);
        showNativeAd(this.context, container, hideOnFail, slot, holder);
    }

    /** Starts loading the native tiers into a new holder, to be shown later by showNativeAd. */
    public final InterstitialAdHolder preloadNativeAd(String highFloorId, String mediumFloorId, String allPricesId) {
        InterstitialAdHolder holder = new InterstitialAdHolder(highFloorId, mediumFloorId, allPricesId);
        loadNativeTier(highFloorId, new NativeAdPreloadListener(holder, highFloorId, 2), new NativeAdFailureListener(holder, highFloorId, 0));
        loadNativeTier(mediumFloorId, new NativeAdPreloadListener(holder, mediumFloorId, 1), new NativeAdFailureListener(holder, mediumFloorId, 1));
        loadNativeTier(allPricesId, new NativeAdPreloadListener(holder, allPricesId, 0), new NativeAdFailureListener(holder, allPricesId, 2));
        return holder;
    }

    private void loadNativeTier(String adUnitId, NativeAdPreloadListener onLoaded, NativeAdFailureListener onFailed) {
        if (!hasText(adUnitId)) {
            // A tier that is off counts as failed, so the chain moves past it.
            onFailed.onAdFailedToLoad(new LoadAdError(0, "No ad unit id."));
            return;
        }
        new AdLoader.Builder(this.context, adUnitId).forNativeAd(onLoaded).withAdListener(onFailed).build()
                .loadAd(new AdRequest.Builder().build());
    }

    /** Shows the high-floor ad of holder in container, or the next tier once it fails. */
    public final void showNativeAd(Context context, View container, boolean hideOnFail, int slot, InterstitialAdHolder holder) {
        showShimmer(container);
        AtomicBoolean called = new AtomicBoolean(false);
        LifecycleOwner owner = (LifecycleOwner) context;
        holder.highFloorAd.observe(owner, new NativeAdLoadListener(this, called, container, slot, holder, 2));
        holder.highFloorFailed.observe(owner, new NativeTierFailureObserver(this, context, container, hideOnFail, slot, holder, called, 0));
    }

    /** The medium-floor step of the native chain. */
    public final void observeMediumFloorNativeAds(Context context, View container, boolean hideOnFail, int slot,
                                                  InterstitialAdHolder holder, AtomicBoolean called) {
        LifecycleOwner owner = (LifecycleOwner) context;
        holder.mediumFloorAd.observe(owner, new NativeAdLoadListener(this, called, container, slot, holder, 1));
        holder.mediumFloorFailed.observe(owner, new NativeTierFailureObserver(this, context, container, hideOnFail, slot, holder, called, 1));
    }

    /** The all-prices step of the native chain, the last. */
    public final void observeAllPricesNativeAds(Context context, View container, boolean hideOnFail, int slot,
                                                InterstitialAdHolder holder, AtomicBoolean called) {
        LifecycleOwner owner = (LifecycleOwner) context;
        holder.allPricesAd.observe(owner, new NativeAdLoadListener(this, called, container, slot, holder, 0));
        holder.allPricesFailed.observe(owner, new TaskFallbackHandler(this, hideOnFail, container));
    }

    /** Fills the native ad view inside container with the ad and shows it. */
    public final void populateNativeAd(View container, NativeAd nativeAd, int slot, String adUnitId) {
        NativeAdView adView = container.findViewById(R.id.native_ad_view);
        TextView headline = adView.findViewById(R.id.ad_headline);
        TextView body = adView.findViewById(R.id.ad_body);
        TextView callToAction = adView.findViewById(R.id.ad_call_to_action);
        headline.setText(nativeAd.getHeadline());
        body.setText(nativeAd.getBody());
        callToAction.setText(nativeAd.getCallToAction());
        adView.setHeadlineView(headline);
        adView.setBodyView(body);
        adView.setCallToActionView(callToAction);
        // The listener goes on before the ad is shown, which records the paid impression.
        nativeAd.setOnPaidEventListener(new AdPaidEventListener(this, adUnitId, 0));
        adView.setNativeAd(nativeAd);
        adView.setVisibility(View.VISIBLE);
        Log.d("AdMobAds", adUnitId + " - native ad shown in slot " + slot);
    }

    // --- Banners ---------------------------------------------------------------------------

    /**
     * Loads a banner into container, trying the high floor, then medium, then all prices; view
     * holds the shimmer. The load waits until container is laid out, since the size needs its width.
     */
    public final void loadBannerAd(View view, FrameLayout container, boolean hideOnFail, String highFloorId,
                                   String mediumFloorId, String allPricesId, AdResultCallback callback) {
        container.post(new BannerLoadRunnable(callback, this, view, container, highFloorId, mediumFloorId, allPricesId, hideOnFail));
    }

    /** The medium-floor banner tier; without its unit id the all-prices tier loads at once. */
    public final void loadBannerWithFallback(View view, FrameLayout container, boolean hideOnFail, String mediumFloorId,
                                             String allPricesId, AdResultCallback callback) {
        if (hasText(mediumFloorId)) {
            loadBannerTier(container, mediumFloorId,
                    new MediumFloorBannerListener(this, view, container, mediumFloorId, hideOnFail, allPricesId, callback));
            return;
        }
        loadBanner(view, container, hideOnFail, allPricesId);
    }

    /** The all-prices banner tier, the last. */
    public final void loadBanner(View view, FrameLayout container, boolean hideOnFail, String allPricesId) {
        AllPricesBannerListener listener = new AllPricesBannerListener(this, view, container, allPricesId, hideOnFail);
        if (hasText(allPricesId)) {
            loadBannerTier(container, allPricesId, listener);
        } else {
            listener.onAdFailedToLoad(new LoadAdError(0, "No ad unit id."));
        }
    }

    private void loadBannerTier(FrameLayout container, String adUnitId, AdListener listener) {
        this.adView = new AdView(container.getContext());
        this.adView.setAdUnitId(adUnitId);
        container.removeAllViews();
        container.addView(this.adView);
        this.adView.setAdSize(computeAdSize(container.getContext(), this.adView));
        this.adView.setAdListener(listener);
        this.adView.setOnPaidEventListener(new AdPaidEventListener(this, adUnitId, 1));
        this.adView.loadAd(new AdRequest.Builder().build());
    }

    /** An anchored adaptive banner as wide as the ad view, or the screen before it is laid out. */
    public static AdSize computeAdSize(Context context, AdView adView) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        float widthPixels = adView.getWidth();
        if (widthPixels == 0f) {
            widthPixels = metrics.widthPixels;
        }
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, (int) (widthPixels / metrics.density));
    }

    // --- Interstitials ---------------------------------------------------------------------

    /**
     * Loads the three interstitial tiers into a new holder. onClose hears when a shown ad is
     * closed; onLoaded and onFailed hear each tier's result.
     */
    public final InterstitialAdHolder loadInterstitialAd(AdCloseListener onClose, AdResultCallback onLoaded, AdResultCallback onFailed,
                                                         String highFloorId, String mediumFloorId, String allPricesId) {
        InterstitialAdHolder holder = new InterstitialAdHolder(highFloorId, mediumFloorId, allPricesId);
        loadInterstitialTier(holder, highFloorId, onClose, onLoaded, onFailed, 0);
        loadInterstitialTier(holder, mediumFloorId, onClose, onLoaded, onFailed, 1);
        loadInterstitialTier(holder, allPricesId, onClose, onLoaded, onFailed, 2);
        return holder;
    }

    private void loadInterstitialTier(InterstitialAdHolder holder, String adUnitId, AdCloseListener onClose,
                                      AdResultCallback onLoaded, AdResultCallback onFailed, int variant) {
        InterstitialLoadCallback callback = new InterstitialLoadCallback(this, adUnitId,
                new InterstitialDismissListener(holder, onClose, variant), holder, onLoaded, onFailed, variant);
        if (hasText(adUnitId)) {
            InterstitialAd.load(this.context, adUnitId, new AdRequest.Builder().build(), callback);
        } else {
            callback.onAdFailedToLoad(new LoadAdError(0, "No ad unit id."));
        }
    }

    /**
     * Shows the best loaded interstitial of holder; listener hears when it is closed, or at once
     * that it failed when no tier holds an ad.
     */
    public static <T extends AdCloseListener & AdFailListener> void showInterstitial(Activity activity, T listener,
                                                                                     InterstitialAdHolder holder) {
        int variant = 0;
        InterstitialAd ad = null;
        if (holder != null) {
            Object[] tiers = {holder.highFloorAd.getValue(), holder.mediumFloorAd.getValue(), holder.allPricesAd.getValue()};
            while (variant < tiers.length && tiers[variant] == null) {
                variant++;
            }
            ad = variant < tiers.length ? (InterstitialAd) tiers[variant] : null;
        }
        if (ad == null) {
            listener.onAdFailed();
            return;
        }
        ad.setFullScreenContentCallback(new InterstitialDismissListener(holder, listener, variant));
        ad.show(activity);
    }
}
