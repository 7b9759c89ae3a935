/*
 * Drives the app-open ad manager under Robolectric, starting from the remote-config defaults. It
 * checks which loaded tier is shown, that the caller's callback runs once the ad closes, that
 * revenue reaches the AppMetrica shadow, and the two-hour freshness limit. Load results and the
 * close are only observed after the main looper is idled, so each test idles after loading and
 * after showing. The static failure flag and the shadow's revenue list outlive a test, so they are
 * reset around each one.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.activity.ComponentActivity;

import com.google.android.gms.ads.AdServer;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.melrelor.finance.loan.emicalculator.R;

import io.appmetrica.analytics.AdRevenue;

import java.util.Date;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAppMetrica.class)
public class AppOpenAdManagerTest {
    private ComponentActivity activity;
    private AppOpenAdManager manager;

    @Before
    public void setUp() throws InterruptedException {
        // The tiers are switched on by the remote defaults, as before the first fetch.
        Task<Void> defaults = FirebaseRemoteConfig.getInstance().setDefaultsAsync(R.xml.remote_config_defaults);
        // Polls up to 500 times, 10 ms apart (about five seconds), for the defaults to be applied.
        // The loop ends early once the task completes, and the test goes on even if it never does.
        for (int i = 0; i < 500 && !defaults.isComplete(); i++) {
            Thread.sleep(10);
        }
        // setup() takes the activity through creation, start and resume, so it can host a shown
        // ad.
        this.activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        this.manager = new AppOpenAdManager();
        // The list is static, so without this, revenue from an earlier test would be read as
        // reported.get(0) here.
        ShadowAppMetrica.reported.clear();
    }

    @After
    public void tearDown() {
        // The failure flag is static and kept per ad unit id; clearing it lets later tests load
        // the high tier again.
        AdServer.setFailing(this.activity.getString(R.string.id_app_open_high), false);
    }

    private static void idle() {
        // Runs the tasks queued on the paused main looper, which is where these tests see load
        // results and the ad's close arrive.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showsTheBestLoadedTierAndCallsBackWhenClosed() {
        String medium = this.activity.getString(R.string.id_app_open_medium);
        // With the high tier failing, medium is the best tier that loads, so it is the one
        // expected to be shown and reported.
        AdServer.setFailing(this.activity.getString(R.string.id_app_open_high), true);
        this.manager.loadAllAds(this.activity);
        idle();
        assertNull(this.manager.highFloorAd);
        assertEquals(medium, this.manager.mediumFloorAd.getAdUnitId());

        AtomicBoolean finished = new AtomicBoolean(false);
        this.manager.showAdIfAvailable(this.activity, () -> finished.set(true));
        // showing turns true at once, before any queued task runs; the close, the callback and the
        // revenue report only follow after idling.
        assertTrue(this.manager.showing);
        idle();
        assertTrue(finished.get());
        assertFalse(this.manager.showing);
        AdRevenue revenue = ShadowAppMetrica.reported.get(0);
        assertEquals("app_open", revenue.adPlacementName);
        assertEquals(medium, revenue.adUnitId);
    }

    @Test
    public void anAdIsFreshForTwoHoursAfterItLoaded() {
        this.manager.loadAllAds(this.activity);
        idle();
        long now = new Date().getTime();
        // 7199000 ms is one second short of two hours (7200000 ms); that second absorbs the few
        // milliseconds that pass between taking now and the check.
        this.manager.highFloorLoadedAt = now - 7199000L;
        assertTrue(this.manager.isFresh(true, false));

        // All three tiers are aged to exactly two hours, so none counts as fresh and none can be
        // shown.
        this.manager.highFloorLoadedAt = now - 7200000L;
        this.manager.mediumFloorLoadedAt = now - 7200000L;
        this.manager.allPricesLoadedAt = now - 7200000L;
        AtomicBoolean finished = new AtomicBoolean(false);
        this.manager.showAdIfAvailable(this.activity, () -> finished.set(true));
        // Nothing fresh is shown: the caller goes on at once and the tiers load again.
        assertTrue(finished.get());
        assertFalse(this.manager.showing);
        assertTrue(this.manager.loadingHighFloor);
    }
}
