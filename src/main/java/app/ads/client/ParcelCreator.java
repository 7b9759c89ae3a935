/*
 * Rebuilds one of thirteen parcelable types from a Parcel, chosen once by the typeId given at
 * construction: ids 0 to 11 each name a type, and every other id yields IntParcel.
 * createFromParcel takes a stopping position from t1_2.v and reads one int header per field while
 * the parcel position is below it. It uses the header's low 16 bits as the field id and passes the
 * full header to a t1_2 reader chosen by that id. After the loop it calls t1_2.l with the same
 * position and constructs the object from the collected locals. newArray uses the same typeId
 * mapping to allocate arrays of the matching class.
 */
package app.ads.client;

import android.location.Location;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.internal.measurement.t1_2;

import java.util.ArrayList;

public final class ParcelCreator implements android.os.Parcelable.Creator {

    /**
     * typeId is final, so one instance decodes a single type for its whole life; createFromParcel
     * and newArray both switch on it and must keep the same id-to-class mapping, or arrays and
     * elements would disagree.
     */
    public ParcelCreator(int typeId) {
        this.typeId = typeId;
    }

    // typeId selects the parcelable type; unknown field ids are skipped.
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The loops below compare parcel.dataPosition() against this value and stop once it is
        // reached, so only the region up to end is treated as this object's fields.
        int end = t1_2.v(parcel);
        switch (typeId){
            case 0: {
                String first = null;
                String second = null;
                while(parcel.dataPosition() < end) {
                    // Casting the header to char keeps its low 16 bits as the field id; for
                    // example, a header of 0x00100003 gives id 3, while the whole header still
                    // goes to the reader.
                    int header = parcel.readInt();
                    switch (((char)header)) {
                        case 1: {
                            // A repeated id overwrites the earlier value, so the last occurrence
                            // wins; this holds in every case below.
                            first = t1_2.g(parcel, header);
                            break;
                        }
                        case 2: {
                            second = t1_2.g(parcel, header);
                            break;
                        }
                        default: {
                            // Unknown ids reach t1_2.u with the full header, and the loop then
                            // continues with the next header.
                            t1_2.u(parcel, header);
                            break;
                        }
                    }
                }
                // t1_2.l receives the same end value after the loop in each of the thirteen cases,
                // before the object is constructed.
                t1_2.l(parcel,end);
                // Missing fields keep their null defaults, so an empty region yields
                // KeyValuePair(null, null).
                return new KeyValuePair(first, second);
            }
            case 1: {
                // Only id 2 is read, as an int; a parcel holding just id 1 leaves value at 0 and
                // yields ParcelableInt(0).
                int value = 0;
                while(parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if((char)header != 2) {
                        t1_2.u(parcel, header);
                    }
                    else {
                        value = t1_2.r(parcel, header);
                    }
                }
                t1_2.l(parcel,end);
                return new ParcelableInt(value);
            }
            case 2: {
                IBinder binder = null;
                String first = null;
                String second = null;
                AdRequestInfo nested = null;
                int intValue = 0;
                // Id 1 maps to the int, ids 2 and 3 to the strings, id 4 to a nested AdRequestInfo
                // and id 5 to a binder, and the constructor takes them in that same order.
                while(parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch (((char)header)) {
                        case 1: {
                            intValue = t1_2.r(parcel, header);
                            break;
                        }
                        case 2: {
                            first = t1_2.g(parcel, header);
                            break;
                        }
                        case 3: {
                            second = t1_2.g(parcel, header);
                            break;
                        }
                        case 4: {
                            // Id 4 holds another AdRequestInfo decoded through its own CREATOR, so
                            // decoding recurses one level per nesting; when id 4 is absent, nested
                            // stays null and the chain ends.
                            nested = (AdRequestInfo)t1_2.f(parcel, header, AdRequestInfo.CREATOR);
                            break;
                        }
                        case 5: {
                            // Id 5 is read as an IBinder and passed to AdRequestInfo as is; when
                            // absent, it stays null.
                            binder = t1_2.q(parcel, header);
                            break;
                        }
                        default: {
                            t1_2.u(parcel, header);
                            break;
                        }
                    }
                }
                t1_2.l(parcel,end);
                return new AdRequestInfo(intValue, first, second, ((AdRequestInfo)nested), binder);
            }
            case 3: {
                String text = null;
                int firstInt = 0;
                int secondInt = 0;
                // Ids 1 and 2 are ints and id 3 is the string, yet the constructor takes
                // (firstInt, text, secondInt), so the string sits between the ints in argument
                // order.
                while(parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch (((char)header)) {
                        case 1: {
                            firstInt = t1_2.r(parcel, header);
                            break;
                        }
                        case 2: {
                            secondInt = t1_2.r(parcel, header);
                            break;
                        }
                        case 3: {
                            text = t1_2.g(parcel, header);
                            break;
                        }
                        default: {
                            t1_2.u(parcel, header);
                            break;
                        }
                    }
                }
                t1_2.l(parcel,end);
                // With only id 3 present and holding "x", the result is TimedValue(0, "x", 0).
                return new TimedValue(firstInt, text, secondInt);
            }
            case 4: {
                String text = null;
                int firstInt = 0;
                int secondInt = 0;
                AdRequestParcel request = null;
                // Ids 1 to 4 map to text, firstInt, the nested AdRequestParcel and secondInt,
                // which is also the constructor order.
                while(parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch (((char)header)) {
                        case 1: {
                            text = t1_2.g(parcel, header);
                            break;
                        }
                        case 2: {
                            firstInt = t1_2.r(parcel, header);
                            break;
                        }
                        case 3: {
                            // The nested request is decoded through AdRequestParcel.CREATOR inside
                            // this loop; an absent id 3 leaves request null.
                            request = (AdRequestParcel)t1_2.f(parcel, header, AdRequestParcel.CREATOR);
                            break;
                        }
                        case 4: {
                            secondInt = t1_2.r(parcel, header);
                            break;
                        }
                        default: {
                            t1_2.u(parcel, header);
                            break;
                        }
                    }
                }
                t1_2.l(parcel,end);
                return new AdSlotInfo(text, firstInt, ((AdRequestParcel)request), secondInt);
            }
            case 5: {
                int first = 0;
                int second = 0;
                while(parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch (((char)header)) {
                        case 1: {
                            first = t1_2.r(parcel, header);
                            break;
                        }
                        case 2: {
                            second = t1_2.r(parcel, header);
                            break;
                        }
                        default: {
                            t1_2.u(parcel, header);
                            break;
                        }
                    }
                }
                t1_2.l(parcel,end);
                // Both ints default to 0, so a region with only id 2 set to 50 gives Dimensions(0,
                // 50).
                return new Dimensions(first, second);
            }
            case 6: {
                String text = null;
                while(parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Only id 15 is read; a string written under any other id goes to t1_2.u, text
                    // stays null, and the result is SingleString(null).
                    if((char)header != 15) {
                        t1_2.u(parcel, header);
                    }
                    else {
                        text = t1_2.g(parcel, header);
                    }
                }
                t1_2.l(parcel,end);
                return new SingleString(text);
            }
            case 7: {
                boolean firstFlag = false;
                boolean secondFlag = false;
                boolean thirdFlag = false;
                // Ids begin at 2 here: ids 2, 3 and 4 set the three flags in constructor order,
                // and id 1, if present, goes to the default branch.
                while(parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch (((char)header)) {
                        case 2: {
                            firstFlag = t1_2.p(parcel, header);
                            break;
                        }
                        case 3: {
                            secondFlag = t1_2.p(parcel, header);
                            break;
                        }
                        case 4: {
                            thirdFlag = t1_2.p(parcel, header);
                            break;
                        }
                        default: {
                            t1_2.u(parcel, header);
                            break;
                        }
                    }
                }
                t1_2.l(parcel,end);
                // An empty region gives FlagSet(false, false, false).
                return new FlagSet(firstFlag, secondFlag, thirdFlag);
            }
            case 8: {
                int firstInt = 0;
                long firstLong = 0L;
                Bundle firstBundle = null;
                int secondInt = 0;
                ArrayList firstList = null;
                boolean firstFlag = false;
                int thirdInt = 0;
                boolean secondFlag = false;
                String firstString = null;
                SingleString singleString = null;
                Location location = null;
                String secondString = null;
                Bundle secondBundle = null;
                Bundle thirdBundle = null;
                ArrayList secondList = null;
                String thirdString = null;
                String fourthString = null;
                boolean thirdFlag = false;
                KeyValuePair keyValuePair = null;
                int fourthInt = 0;
                String fifthString = null;
                ArrayList thirdList = null;
                int fifthInt = 0;
                String sixthString = null;
                int sixthInt = 0;
                long secondLong = 0L;
                // Ids 1 to 26 each set exactly one local, and the constructor receives them in id
                // order; the order in which the locals are declared does not matter. Adding a
                // field needs a new local, a new case and an argument at the matching position.
                while(parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch (((char)header)) {
                        case 1: {
                            firstInt = t1_2.r(parcel, header);
                            break;
                        }
                        case 2: {
                            firstLong = t1_2.s(parcel, header);
                            break;
                        }
                        case 3: {
                            // Ids 3, 13 and 14 are Bundles, ids 5, 15 and 22 are ArrayLists, and
                            // ids 2 and 26 are longs; each stays null or 0L when absent.
                            firstBundle = t1_2.c(parcel, header);
                            break;
                        }
                        case 4: {
                            secondInt = t1_2.r(parcel, header);
                            break;
                        }
                        case 5: {
                            firstList = t1_2.i(parcel, header);
                            break;
                        }
                        case 6: {
                            firstFlag = t1_2.p(parcel, header);
                            break;
                        }
                        case 7: {
                            thirdInt = t1_2.r(parcel, header);
                            break;
                        }
                        case 8: {
                            secondFlag = t1_2.p(parcel, header);
                            break;
                        }
                        case 9: {
                            firstString = t1_2.g(parcel, header);
                            break;
                        }
                        case 10: {
                            // Ids 10, 11 and 19 are nested objects read through the CREATOR of
                            // SingleString, Location and KeyValuePair respectively; each stays
                            // null when its id is absent.
                            singleString = (SingleString)t1_2.f(parcel, header, SingleString.CREATOR);
                            break;
                        }
                        case 11: {
                            location = (Location)t1_2.f(parcel, header, Location.CREATOR);
                            break;
                        }
                        case 12: {
                            secondString = t1_2.g(parcel, header);
                            break;
                        }
                        case 13: {
                            secondBundle = t1_2.c(parcel, header);
                            break;
                        }
                        case 14: {
                            thirdBundle = t1_2.c(parcel, header);
                            break;
                        }
                        case 15: {
                            secondList = t1_2.i(parcel, header);
                            break;
                        }
                        case 16: {
                            thirdString = t1_2.g(parcel, header);
                            break;
                        }
                        case 17: {
                            fourthString = t1_2.g(parcel, header);
                            break;
                        }
                        case 18: {
                            thirdFlag = t1_2.p(parcel, header);
                            break;
                        }
                        case 19: {
                            keyValuePair = (KeyValuePair)t1_2.f(parcel, header, KeyValuePair.CREATOR);
                            break;
                        }
                        case 20: {
                            fourthInt = t1_2.r(parcel, header);
                            break;
                        }
                        case 21: {
                            fifthString = t1_2.g(parcel, header);
                            break;
                        }
                        case 22: {
                            thirdList = t1_2.i(parcel, header);
                            break;
                        }
                        case 23: {
                            fifthInt = t1_2.r(parcel, header);
                            break;
                        }
                        case 24: {
                            sixthString = t1_2.g(parcel, header);
                            break;
                        }
                        case 25: {
                            sixthInt = t1_2.r(parcel, header);
                            break;
                        }
                        // Ids are matched by value, not by position, so this decoder accepts them
                        // in any order, and id 26 is filled only if the sender wrote it.
                        case 26: {
                            secondLong = t1_2.s(parcel, header);
                            break;
                        }
                        default: {
                            t1_2.u(parcel, header);
                            break;
                        }
                    }
                }
                t1_2.l(parcel,end);
                // The 26 arguments are passed in id order 1 to 26; swapping two of the same type,
                // such as two of the six strings or two of the six ints, would still compile but
                // misplace values.
                return new AdRequestParcel(firstInt, firstLong, firstBundle, secondInt, firstList, firstFlag, thirdInt, secondFlag, firstString, singleString, location, secondString, secondBundle, thirdBundle, secondList, thirdString, fourthString, thirdFlag, keyValuePair, fourthInt, fifthString, thirdList, fifthInt, sixthString, sixthInt, secondLong);
            }
            case 9: {
                String text = null;
                int firstInt = 0;
                int secondInt = 0;
                boolean firstFlag = false;
                int thirdInt = 0;
                int fourthInt = 0;

                boolean secondFlag = false;
                boolean thirdFlag = false;
                boolean fourthFlag = false;
                boolean fifthFlag = false;
                boolean sixthFlag = false;
                boolean seventhFlag = false;
                boolean eighthFlag = false;
                boolean ninthFlag = false;
                AdSizeParcel[] sizes = null;
                // Ids run from 2 to 16 with no id 1; fifteen values are collected and passed to
                // the constructor in id order, from text at id 2 to ninthFlag at id 16.
                while(parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch (((char)header)) {
                        case 2: {
                            text = t1_2.g(parcel, header);
                            break;
                        }
                        case 3: {
                            firstInt = t1_2.r(parcel, header);
                            break;
                        }
                        case 4: {
                            secondInt = t1_2.r(parcel, header);
                            break;
                        }
                        case 5: {
                            // Ids 5 and 9 to 16 are booleans, ids 3, 4, 6 and 7 are ints, and id 2
                            // is the only string.
                            firstFlag = t1_2.p(parcel, header);
                            break;
                        }
                        case 6: {
                            thirdInt = t1_2.r(parcel, header);
                            break;
                        }
                        case 7: {
                            fourthInt = t1_2.r(parcel, header);
                            break;
                        }
                        case 8: {
                            // Id 8 is an array of AdSizeParcel read through the same type's
                            // CREATOR, so a size can contain nested sizes; when absent, sizes
                            // stays null, not an empty array.
                            sizes = (AdSizeParcel[])t1_2.j(parcel, header, AdSizeParcel.CREATOR);
                            break;
                        }
                        case 9: {
                            secondFlag = t1_2.p(parcel, header);
                            break;
                        }
                        case 10: {
                            thirdFlag = t1_2.p(parcel, header);
                            break;
                        }
                        case 11: {
                            fourthFlag = t1_2.p(parcel, header);
                            break;
                        }
                        case 12: {
                            fifthFlag = t1_2.p(parcel, header);
                            break;
                        }
                        case 13: {
                            sixthFlag = t1_2.p(parcel, header);
                            break;
                        }
                        case 14: {
                            seventhFlag = t1_2.p(parcel, header);
                            break;
                        }
                        case 15: {
                            eighthFlag = t1_2.p(parcel, header);
                            break;
                        }
                        case 16: {
                            ninthFlag = t1_2.p(parcel, header);
                            break;
                        }
                        default: {
                            t1_2.u(parcel, header);
                            break;
                        }
                    }
                }
                t1_2.l(parcel,end);
                return new AdSizeParcel(text, firstInt, secondInt, firstFlag, thirdInt, fourthInt, ((AdSizeParcel[])sizes), secondFlag, thirdFlag, fourthFlag, fifthFlag, sixthFlag, seventhFlag, eighthFlag, ninthFlag);
            }
            case 10: {
                long longValue = 0;
                String text = null;
                int firstInt = 0;
                int secondInt = 0;
                // Ids 1 to 4 are two ints, a string and a long, but the constructor takes
                // (firstInt, secondInt, longValue, text), swapping the positions of ids 3 and 4.
                while(parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch (((char)header)) {
                        case 1: {
                            firstInt = t1_2.r(parcel, header);
                            break;
                        }
                        case 2: {
                            secondInt = t1_2.r(parcel, header);
                            break;
                        }
                        case 3: {
                            text = t1_2.g(parcel, header);
                            break;
                        }
                        case 4: {
                            // Id 4 is a long, read with t1_2.s as ids 2 and 26 are in typeId 8.
                            longValue = t1_2.s(parcel, header);
                            break;
                        }
                        default: {
                            t1_2.u(parcel, header);
                            break;
                        }
                    }
                }
                t1_2.l(parcel,end);
                // A region with ids 1, 2, 3 and 4 set to 1, 2, "t" and 9L yields TimedTokenInfo(1,
                // 2, 9L, "t").
                return new TimedTokenInfo(firstInt, secondInt, longValue, text);
            }
            case 11: {
                String fifthString = null;
                Bundle bundle = null;
                String firstString = null;
                String fourthString = null;
                String secondString = null;
                String thirdString = null;
                AdRequestInfo requestInfo = null;
                long longValue = 0;
                // Ids 1 to 8 map to firstString, longValue, requestInfo, bundle, and then
                // secondString through fifthString; the constructor follows that id order even
                // though fifthString is declared first.
                while(parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch (((char)header)) {
                        case 1: {
                            firstString = t1_2.g(parcel, header);
                            break;
                        }
                        case 2: {
                            longValue = t1_2.s(parcel, header);
                            break;
                        }
                        case 3: {
                            // Id 3 nests an AdRequestInfo decoded through AdRequestInfo.CREATOR;
                            // when absent, it stays null.
                            requestInfo = (AdRequestInfo) t1_2.f(parcel, header, AdRequestInfo.CREATOR);
                            break;
                        }
                        case 4: {
                            bundle = t1_2.c(parcel, header);
                            break;
                        }
                        case 5: {
                            secondString = t1_2.g(parcel, header);
                            break;
                        }
                        case 6: {
                            thirdString = t1_2.g(parcel, header);
                            break;
                        }
                        case 7: {
                            fourthString = t1_2.g(parcel, header);
                            break;
                        }
                        case 8: {
                            fifthString = t1_2.g(parcel, header);
                            break;
                        }
                        default: {
                            t1_2.u(parcel, header);
                            break;
                        }
                    }
                }
                t1_2.l(parcel,end);
                // Any of the five strings left unset reaches AdEventInfo as null.
                return new AdEventInfo(firstString, longValue, (AdRequestInfo)requestInfo, bundle, secondString, thirdString, fourthString, fifthString);
            }
            default: {
                // Any typeId without a case, including negative ones, lands here: only id 2 is
                // read as an int, the same field layout as typeId 1, but the result is an
                // IntParcel.
                int value = 0;
                while(parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if((char)header != 2) {
                        t1_2.u(parcel, header);
                    }
                    else {
                        value = t1_2.r(parcel, header);
                    }
                }
                t1_2.l(parcel,end);
                // An empty region gives IntParcel(0).
                return new IntParcel(value);
            }
        }
    }

    @Override
    public final Object[] newArray(int size) {
        // size goes straight to the array constructor, so a negative size throws
        // NegativeArraySizeException; the array class matches what createFromParcel builds for the
        // same typeId, for example typeId 9 gives AdSizeParcel[size].
        switch(typeId) {
            case 0: {
                return new KeyValuePair[size];
            }

            case 1: {
                return new ParcelableInt[size];
            }

            case 2: {
                return new AdRequestInfo[size];
            }

            case 3: {
                return new TimedValue[size];
            }

            case 4: {
                return new AdSlotInfo[size];
            }

            case 5: {
                return new Dimensions[size];
            }

            case 6: {
                return new SingleString[size];
            }

            case 7: {
                return new FlagSet[size];
            }

            case 8: {
                return new AdRequestParcel[size];
            }

            case 9: {
                return new AdSizeParcel[size];
            }

            case 10: {
                return new TimedTokenInfo[size];
            }

            case 11: {
                return new AdEventInfo[size];
            }
        }

        // Reached for every typeId outside 0 to 11, matching the IntParcel default in
        // createFromParcel.
        return new IntParcel[size];
    }

    /**
     * Set once in the constructor and read by both methods; values outside 0 to 11 select
     * IntParcel.
     */
    public final int typeId;
}
