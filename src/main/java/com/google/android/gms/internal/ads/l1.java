/*
 * Holds the layout of a motion photo as five final longs: where the still image and the video
 * start, how large each is, and the photo's timestamp in microseconds. Equality, hashing and the
 * string form each use all five fields. The a(f4_2) hook is empty, so this object adds nothing to
 * the builder it is given.
 */
package com.google.android.gms.internal.ads;

public final class l1 implements R4_2 {

    // Start position of the photo.
    public final long a;

    // Size of the photo.
    public final long b;

    // Presentation timestamp of the photo, in microseconds.
    public final long c;

    // Start position of the video.
    public final long d;

    // Size of the video.
    public final long e;

    @Override
    public void a(final f4_2 builder) {
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Uses getClass rather than instanceof, so only another l1 can match, and null never does.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        final l1 other = (l1) obj;
        return a == other.a
            && b == other.b
            && c == other.c
            && d == other.d
            && e == other.e;
    }

    @Override
    public String toString() {
        return "Motion photo metadata: photoStartPosition="
            + a
            + ", photoSize="
            + b
            + ", photoPresentationTimestampUs="
            + c
            + ", videoStartPosition="
            + d
            + ", videoSize="
            + e;
    }

    public l1(
        final long photoStartPosition,
        final long photoSize,
        final long photoPresentationTimestampUs,
        final long videoStartPosition,
        final long videoSize) {
        this.a = photoStartPosition;
        this.b = photoSize;
        this.c = photoPresentationTimestampUs;
        this.d = videoStartPosition;
        this.e = videoSize;
    }

    @Override
    public int hashCode() {
        // Starting at 17 and multiplying by 31 before each field makes field order count, so the
        // same values in different fields give different hashes.
        int result = 17;
        // Each long is folded into an int by XORing its upper and lower 32 bits, the same mixing
        // Long.hashCode uses. For a = (1L << 32) | 1 the two halves cancel and the term is 0.
        result = 31 * result + (int) (a ^ (a >>> 32));
        result = 31 * result + (int) (b ^ (b >>> 32));
        result = 31 * result + (int) (c ^ (c >>> 32));
        result = 31 * result + (int) (d ^ (d >>> 32));
        result = 31 * result + (int) (e ^ (e >>> 32));
        return result;
    }
}
