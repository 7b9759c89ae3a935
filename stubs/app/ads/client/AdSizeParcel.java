// Stands in for the ad size parcel of the Google Mobile Ads SDK, whose internals no registry
// serves. ParcelCreator(9) reads it back, by the field ids written here.
package app.ads.client;

import android.os.Parcel;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Holds an ad size as 15 final fields and writes them as one safe-parcel object with field ids 2
 * to 16 in constructor order, with no id 1; supportedSizes is written as a typed array of nested
 * objects, and a null string or array is left out.
 */
public final class AdSizeParcel extends AbstractSafeParcelable {
    public static final ParcelCreator CREATOR = new ParcelCreator(9);

    public final String formatString;
    public final int height;
    public final int heightPixels;
    public final boolean flag5;
    public final int width;
    public final int widthPixels;
    public final AdSizeParcel[] supportedSizes;
    public final boolean flag9;
    public final boolean flag10;
    public final boolean flag11;
    public final boolean flag12;
    public final boolean flag13;
    public final boolean flag14;
    public final boolean flag15;
    public final boolean flag16;

    public AdSizeParcel(String formatString, int height, int heightPixels, boolean flag5, int width, int widthPixels, AdSizeParcel[] supportedSizes, boolean flag9, boolean flag10, boolean flag11, boolean flag12, boolean flag13, boolean flag14, boolean flag15, boolean flag16) {
        this.formatString = formatString;
        this.height = height;
        this.heightPixels = heightPixels;
        this.flag5 = flag5;
        this.width = width;
        this.widthPixels = widthPixels;
        this.supportedSizes = supportedSizes;
        this.flag9 = flag9;
        this.flag10 = flag10;
        this.flag11 = flag11;
        this.flag12 = flag12;
        this.flag13 = flag13;
        this.flag14 = flag14;
        this.flag15 = flag15;
        this.flag16 = flag16;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 2, this.formatString, false);
        SafeParcelWriter.writeInt(parcel, 3, this.height);
        SafeParcelWriter.writeInt(parcel, 4, this.heightPixels);
        SafeParcelWriter.writeBoolean(parcel, 5, this.flag5);
        SafeParcelWriter.writeInt(parcel, 6, this.width);
        SafeParcelWriter.writeInt(parcel, 7, this.widthPixels);
        SafeParcelWriter.writeTypedArray(parcel, 8, this.supportedSizes, flags, false);
        SafeParcelWriter.writeBoolean(parcel, 9, this.flag9);
        SafeParcelWriter.writeBoolean(parcel, 10, this.flag10);
        SafeParcelWriter.writeBoolean(parcel, 11, this.flag11);
        SafeParcelWriter.writeBoolean(parcel, 12, this.flag12);
        SafeParcelWriter.writeBoolean(parcel, 13, this.flag13);
        SafeParcelWriter.writeBoolean(parcel, 14, this.flag14);
        SafeParcelWriter.writeBoolean(parcel, 15, this.flag15);
        SafeParcelWriter.writeBoolean(parcel, 16, this.flag16);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
