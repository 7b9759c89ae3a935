// Stands in for a metadata entry of the media player that the Google Mobile Ads SDK carries, whose
// internals no registry serves: an entry may add itself to the media metadata being built.
package com.google.android.gms.internal.ads;

public interface R4_2 {
    void a(f4_2 builder);
}
