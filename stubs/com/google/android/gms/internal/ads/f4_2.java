// Stands in for the media metadata builder of the media player that the Google Mobile Ads SDK
// carries, whose internals no registry serves. Only the type is used.
package com.google.android.gms.internal.ads;

public final class f4_2 {
}
