/*
 * Exercises the app's ads client pieces one at a time under Robolectric. Parcelable records are
 * written to and read back from a Parcel. A settings stub is driven with raw transactions, laid
 * out as a Binder caller sends them. The banner loader is run through its remote and local
 * creation routes with lambda factories, strings are sorted by the shared order list, and a load
 * callback's output is checked. Each test builds its own inputs.
 */
package app.ads.client;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Parcel;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.ads.Il;
import com.google.android.gms.internal.ads.J6_2;
import com.google.android.gms.internal.ads.Kl;
import com.google.android.gms.internal.ads.bb;
import com.google.android.gms.internal.ads.na;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdsClientTest {

    /**
     * Writes the value, rewinds the parcel to position 0 and lets the creator read from there;
     * without the rewind the creator would start reading at the end of what was written.
     */
    private static Object readBack(android.os.Parcelable value, ParcelCreator creator) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        return creator.createFromParcel(parcel);
    }

    @Test
    public void parcelsReadBackWithNestedRecords() {
        // cause has no cause of its own, so the read-back chain should stop after one nested
        // level.
        AdRequestInfo cause = new AdRequestInfo(2, "Network error", "com.google.android.gms.ads", null, null);
        AdRequestInfo error = (AdRequestInfo) readBack(new AdRequestInfo(3, "No fill", "com.google.android.gms.ads", cause, null), AdRequestInfo.CREATOR);
        assertEquals(3, error.errorCode);
        assertEquals("No fill", error.message);
        assertEquals(2, error.cause.errorCode);
        assertNull(error.cause.cause);

        // banner serves only as the nested supportedSizes entry; its width of 320 is checked after
        // the round trip to show that the array is written and read back with its records.
        AdSizeParcel banner = new AdSizeParcel("320x50_mb", 50, 150, false, 320, 960, null, false, false, false, false, false, false, false, false);
        // The two booleans set true in this fluid size are expected back as flag9 and flag16.
        AdSizeParcel size = (AdSizeParcel) readBack(new AdSizeParcel("fluid", 0, 0, false, 0, 0, new AdSizeParcel[]{banner}, true, false, false, false, false, false, false, true), AdSizeParcel.CREATOR);
        assertEquals("fluid", size.formatString);
        assertEquals(320, size.supportedSizes[0].width);
        assertTrue(size.flag9);
        assertTrue(size.flag16);
        // A count of zero must give an empty array, not null.
        assertEquals(0, ((ParcelCreator) AdSizeParcel.CREATOR).newArray(0).length);
    }

    @Test
    public void settingsCallsAreDecodedAndAnswered() throws Exception {
        final List<Object> calls = new ArrayList<>();
        // Only setAppVolume, setRequestContext and setDimensions record into calls, so the
        // expected list at the end shows which method each transaction reached.
        MobileAdsSettingManagerStub manager = new MobileAdsSettingManagerStub() {
            public void initialize() { calls.add("initialize"); }
            public void setAppVolume(float volume) { calls.add(volume); }
            public void setPlugin(String plugin) { }
            public void setAppMuted(boolean muted) { }
            public void setRequestContext(String text, IObjectWrapper wrapper) { calls.add(ObjectWrapper.unwrap(wrapper)); calls.add(text); }
            public void setPlaybackContext(String text, IObjectWrapper wrapper) { }
            public float getVolume() { return 0f; }
            public boolean isAppMuted() { return true; }
            public String getPlugin() { return null; }
            public void setUserId(String userId) { }
            public void setAdListener(bb adapterCreator) { }
            public void setInitializationCallback(na callback) { }
            public List getInitializationStatuses() { return null; }
            public void setDimensions(Dimensions dimensions) { calls.add(dimensions.first); }
            public void resetSettings() { }
            public void setAdInspectorClosedListener(AdInspectorClosedListener listener) { }
            public void setTestMode(boolean testMode) { }
            public void setAppIdentifier(String identifier) { }
        };
        String descriptor = "com.google.android.gms.ads.internal.client.IMobileAdsSettingManager";
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        // Each data parcel starts with the interface token, as an AIDL client writes it before the
        // arguments.
        data.writeInterfaceToken(descriptor);
        data.writeFloat(0.5f);
        // Code 2 carries the float to setAppVolume, which is why 0.5f heads the expected list.
        assertTrue(manager.transact(2, data, reply, 0));
        // readException throws if the reply carries an exception from the stub, so getting past it
        // means the call completed.
        reply.readException();

        data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        // The wrapper is written before the string. setRequestContext records the unwrapped
        // object, then the text, giving "context" and then "unit".
        data.writeStrongBinder(ObjectWrapper.wrap("context").asBinder());
        data.writeString("unit");
        assertTrue(manager.transact(5, data, Parcel.obtain(), 0));

        data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        // The 1 flags the following parcelable as present, as parcels commonly mark a non-null
        // parcelable before writing it.
        data.writeInt(1);
        // Dimensions(1, 0) has first = 1, the last entry expected in calls.
        new Dimensions(1, 0).writeToParcel(data, 0);
        assertTrue(manager.transact(14, data, Parcel.obtain(), 0));
        assertEquals(Arrays.asList(0.5f, "context", "unit", 1), calls);

        data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        reply = Parcel.obtain();
        // Code 8 takes no arguments; after the exception header, its reply must hold the int 1.
        assertTrue(manager.transact(8, data, reply, 0));
        reply.readException();
        assertEquals(1, reply.readInt());
        assertFalse(manager.b4(99, Parcel.obtain(), Parcel.obtain()));
    }

    @Test
    public void aBannerIsCreatedByEachRoute() {
        Context context = RuntimeEnvironment.getApplication();
        AdSizeParcel size = new AdSizeParcel("320x50_mb", 50, 150, false, 320, 960, null, false, false, false, false, false, false, false, false);
        final List<Object> seen = new ArrayList<>();
        AdsClientHolder holder = new AdsClientHolder();
        // This factory hands back its last argument, so the result of createBannerLocal is the
        // type it passed.
        holder.factory = (AdsFactory) (c, adSize, unit, creator, type) -> type;
        BannerLoader loader = new BannerLoader(holder, context, size, "banner-unit", null);
        // The remote factory records the unwrapped wrapper and returns its last argument.
        // assertSame then shows that the wrapper carries the context itself, and remote is the
        // version the loader passed.
        Object remote = loader.createBannerRemote((wrapper, adSize, unit, creator, version) -> {
            seen.add(ObjectWrapper.unwrap(wrapper));
            return version;
        });
        assertSame(context, seen.get(0));
        assertEquals(252130000, remote);
        assertEquals(1, loader.createBannerLocal());
        assertTrue(loader.initBanner() instanceof BannerAdResult);
    }

    @Test
    public void stringsSortIntoTheSharedOrder() {
        // order is a static list shared by every IndexComparator. It is filled here and cleared
        // before the assertion, so it is left empty even when the assertion fails.
        settings.SortOrderHolder.order.addAll(Arrays.asList("high", "medium", "all"));
        List<String> tiers = new ArrayList<>(Arrays.asList("all", "other", "high", "medium"));
        tiers.sort(new IndexComparator());
        settings.SortOrderHolder.order.clear();
        // "other" is not in the order and sorts ahead of every listed string; the rest follow
        // their position in the order, not the alphabet.
        assertArrayEquals(new String[]{"other", "high", "medium", "all"}, tiers.toArray());
    }

    @Test
    public void rewardedLoadCallbacksBecomeEvents() {
        final List<J6_2> events = new ArrayList<>();
        Il callback = new Il(new Kl(7L, events::add));
        callback.g();
        callback.r(new AdRequestInfo(3, "No fill", "com.google.android.gms.ads", null, null));
        assertEquals("rewarded", events.get(0).b);
        assertEquals(Long.valueOf(7L), events.get(0).a);
        assertEquals("onRewardedAdLoaded", events.get(0).c);
        assertNull(events.get(0).d);
        assertEquals("onRewardedAdFailedToLoad", events.get(1).c);
        assertEquals(Integer.valueOf(3), events.get(1).d);
    }
}
