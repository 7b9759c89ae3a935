// Stands in for the do-nothing ad manager of the Google Mobile Ads SDK, whose internals no
// registry serves; a banner gets it when no ads module can be used.
package app.ads.client;

public final class BannerAdResult {
}
