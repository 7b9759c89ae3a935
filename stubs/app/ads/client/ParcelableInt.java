// Stands in for a parcel holding one int of the Google Mobile Ads SDK, whose internals no registry
// serves. ParcelCreator(1) reads it back.
package app.ads.client;

public final class ParcelableInt extends IntValueParcel {
    public static final ParcelCreator CREATOR = new ParcelCreator(1);

    public ParcelableInt(int value) {
        super(value);
    }
}
