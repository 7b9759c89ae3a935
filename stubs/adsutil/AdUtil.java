// Stands in for the ad utilities of the Google Mobile Ads SDK, whose internals no registry serves.
// Only the type is used.
package adsutil;

public final class AdUtil {
}
