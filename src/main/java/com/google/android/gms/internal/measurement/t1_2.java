package com.google.android.gms.internal.measurement;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

/**
 * The SafeParcelReader of play-services-basement under the short names that the parcel creators
 * call: each method hands its arguments to the reader method named beside it.
 */
public final class t1_2 {
    private t1_2() {
    }

    /** validateObjectHeader: the end position of the object that starts here. */
    public static int v(Parcel parcel) {
        return SafeParcelReader.validateObjectHeader(parcel);
    }

    /** skipUnknownField. */
    public static void u(Parcel parcel, int header) {
        SafeParcelReader.skipUnknownField(parcel, header);
    }

    /** ensureAtEnd. */
    public static void l(Parcel parcel, int end) {
        SafeParcelReader.ensureAtEnd(parcel, end);
    }

    /** createString. */
    public static String g(Parcel parcel, int header) {
        return SafeParcelReader.createString(parcel, header);
    }

    /** readInt. */
    public static int r(Parcel parcel, int header) {
        return SafeParcelReader.readInt(parcel, header);
    }

    /** readLong. */
    public static long s(Parcel parcel, int header) {
        return SafeParcelReader.readLong(parcel, header);
    }

    /** readBoolean. */
    public static boolean p(Parcel parcel, int header) {
        return SafeParcelReader.readBoolean(parcel, header);
    }

    /** readIBinder. */
    public static IBinder q(Parcel parcel, int header) {
        return SafeParcelReader.readIBinder(parcel, header);
    }

    /** createBundle. */
    public static Bundle c(Parcel parcel, int header) {
        return SafeParcelReader.createBundle(parcel, header);
    }

    /** createStringList. */
    public static ArrayList<String> i(Parcel parcel, int header) {
        return SafeParcelReader.createStringList(parcel, header);
    }

    /** createParcelable. */
    public static Parcelable f(Parcel parcel, int header, Parcelable.Creator creator) {
        return SafeParcelReader.createParcelable(parcel, header, creator);
    }

    /** createTypedArray. */
    public static Object[] j(Parcel parcel, int header, Parcelable.Creator creator) {
        return SafeParcelReader.createTypedArray(parcel, header, creator);
    }
}
