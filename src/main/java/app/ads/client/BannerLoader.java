/*
 * Holds the context, size, ad unit id, listener and owner for one banner request and gives AdsTask
 * three ways to produce the banner: a BannerAdResult after a banner check, a call on a
 * RemoteAdsCreator, or a call on the owner's factory.
 */
package app.ads.client;

import android.content.Context;

import com.google.android.gms.internal.ads.bb;

import com.google.android.gms.dynamic.ObjectWrapper;

public final class BannerLoader extends AdsTask {
    public BannerLoader(AdsClientHolder owner, Context context, AdSizeParcel adSize, String adUnitId, bb listener) {
        this.context=context;
        this.adSize=adSize;
        this.adUnitId=adUnitId;
        this.listener=listener;
        this.owner=owner;
    }

    @Override
    public final Object initBanner() {
        AdsClientHolder.checkAdType(context, "banner");
        return new BannerAdResult();
    }

    @Override
    public final Object createBannerRemote(RemoteAdsCreator creator) {
        // The context crosses as an ObjectWrapper, and the numeric constant is passed unchanged as
        // the final argument.
        return creator.createBanner(ObjectWrapper.wrap(context), adSize, adUnitId, listener, 252130000);
    }

    @Override
    public final Object createBannerLocal() {
        return ((AdsFactory)owner.factory).createBannerAd(context, adSize, adUnitId, listener, 1);
    }

    public final AdSizeParcel adSize;
    public final String adUnitId;
    public final bb listener;
    public final AdsClientHolder owner;
    public final Context context;
}
