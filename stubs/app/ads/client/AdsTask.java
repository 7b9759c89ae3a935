// Stands in for the task base of the Google Mobile Ads SDK's client API broker, whose internals no
// registry serves: the three ways a task can create its ad manager.
package app.ads.client;

public abstract class AdsTask {

    /** The do-nothing fallback, when no ads module can be used. */
    public abstract Object initBanner();

    /** Through the ads module's client API. */
    public abstract Object createBannerRemote(RemoteAdsCreator creator);

    /** Through the creator that the broker holds. */
    public abstract Object createBannerLocal();
}
