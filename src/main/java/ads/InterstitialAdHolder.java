package ads;

import androidx.lifecycle.MutableLiveData;

/**
 * The three floor tiers of one ad placement, native or interstitial: each tier's unit id, its
 * loaded ad (null until loaded and again once shown) and whether its load failed.
 */
public final class InterstitialAdHolder {
    public final String highFloorUnitId;
    public final String mediumFloorUnitId;
    public final String allPricesUnitId;

    public final MutableLiveData highFloorAd = new MutableLiveData();
    public final MutableLiveData mediumFloorAd = new MutableLiveData();
    public final MutableLiveData allPricesAd = new MutableLiveData();

    public final MutableLiveData<Boolean> highFloorFailed = new MutableLiveData<>();
    public final MutableLiveData<Boolean> mediumFloorFailed = new MutableLiveData<>();
    public final MutableLiveData<Boolean> allPricesFailed = new MutableLiveData<>();

    public InterstitialAdHolder(String highFloorUnitId, String mediumFloorUnitId, String allPricesUnitId) {
        this.highFloorUnitId = highFloorUnitId;
        this.mediumFloorUnitId = mediumFloorUnitId;
        this.allPricesUnitId = allPricesUnitId;
    }
}
