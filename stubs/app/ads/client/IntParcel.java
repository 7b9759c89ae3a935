// Stands in for a second parcel holding one int of the Google Mobile Ads SDK, whose internals no registry
// serves. ParcelCreator(12) reads it back.
package app.ads.client;

public final class IntParcel extends IntValueParcel {
    public static final ParcelCreator CREATOR = new ParcelCreator(12);

    public IntParcel(int value) {
        super(value);
    }
}
