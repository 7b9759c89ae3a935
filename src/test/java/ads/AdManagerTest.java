/*
 * Runs AdManager under Robolectric against AdServer, where setFailing makes requests to one ad
 * unit id fail, and ShadowAppMetrica, whose reported list collects each revenue report. HIGH,
 * MEDIUM and ALL name the three price tiers. Each test starts a load, idles the main looper so the
 * load's callbacks are delivered, then checks the visible views or the interstitial holder and the
 * first report. Together the tests show that a failed tier falls through to the next one in order
 * and that a slot whose tiers all fail is hidden.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.activity.ComponentActivity;

import callbacks.AdResultCallback;

import com.google.android.gms.ads.AdServer;
import com.google.android.gms.ads.AdView;
import com.melrelor.finance.loan.emicalculator.R;

import io.appmetrica.analytics.AdRevenue;
import io.appmetrica.analytics.AdType;

import java.math.BigDecimal;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAppMetrica.class)
public class AdManagerTest {
    private static final String HIGH = "ca-app-pub-0000000000000000/1";
    private static final String MEDIUM = "ca-app-pub-0000000000000000/2";
    private static final String ALL = "ca-app-pub-0000000000000000/3";

    private ComponentActivity activity;
    private AdManager manager;

    @Before
    public void setUp() {
        this.activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        this.manager = new AdManager(this.activity);
        // reported is shared across tests, so it is cleared here; otherwise get(0) could return an
        // earlier test's report.
        ShadowAppMetrica.reported.clear();
    }

    @After
    public void tearDown() {
        // AdServer keeps its failing flags across tests, so each unit is switched back on here.
        for (String id : new String[] {HIGH, MEDIUM, ALL}) {
            AdServer.setFailing(id, false);
        }
    }

    private static void idle() {
        // Runs all tasks queued on the main looper, so callbacks a load queued there have run
        // before the assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View nativeSlot() {
        View slot = LayoutInflater.from(this.activity).inflate(R.layout.native_ad_layout, null);
        // The medium tier is off, as on the main screen.
        this.manager.initializeAds(slot, 2, null, true, HIGH, null, ALL);
        idle();
        return slot;
    }

    @Test
    public void nativeAdShowsInItsSlotAndReportsItsRevenue() {
        View slot = nativeSlot();

        assertEquals(View.GONE, slot.findViewById(R.id.shimmer_view).getVisibility());
        assertEquals(View.VISIBLE, slot.findViewById(R.id.native_ad_view).getVisibility());
        // The body text names the unit that served the ad, which is how these tests tell which
        // tier won.
        assertEquals("Served by " + HIGH, ((TextView) slot.findViewById(R.id.ad_body)).getText().toString());
        AdRevenue revenue = ShadowAppMetrica.reported.get(0);
        assertEquals(AdType.NATIVE, revenue.adType);
        assertEquals(HIGH, revenue.adUnitId);
        // compareTo ignores scale, so 0.0015 matches 0.00150, which BigDecimal.equals would
        // reject.
        assertEquals(0, new BigDecimal("0.0015").compareTo(revenue.adRevenue));
        assertEquals("USD", revenue.currency.getCurrencyCode());
    }

    @Test
    public void nativeAdFallsToTheNextTierAndHidesWhenAllFail() {
        AdServer.setFailing(HIGH, true);
        // With HIGH failing and the medium tier passed as null, the load goes straight to ALL.
        View slot = nativeSlot();
        assertEquals("Served by " + ALL, ((TextView) slot.findViewById(R.id.ad_body)).getText().toString());

        // HIGH still fails from above, so now no tier can serve.
        AdServer.setFailing(ALL, true);
        slot = nativeSlot();
        assertEquals(View.GONE, slot.findViewById(R.id.shimmer_view).getVisibility());
        assertEquals(View.GONE, slot.findViewById(R.id.native_ad_view).getVisibility());
    }

    @Test
    public void bannerFallsToTheNextTierAndHidesWhenAllFail() {
        View shimmer = new View(this.activity);
        shimmer.setId(R.id.shimmer_view);
        FrameLayout container = new FrameLayout(this.activity);
        FrameLayout root = new FrameLayout(this.activity);
        root.addView(shimmer);
        root.addView(container);
        this.activity.setContentView(root);

        AdServer.setFailing(HIGH, true);
        this.manager.loadBannerAd(shimmer, container, true, HIGH, MEDIUM, ALL, null);
        idle();
        // The banner's AdView is the container's first child; its unit id shows MEDIUM served
        // after HIGH failed.
        assertEquals(MEDIUM, ((AdView) container.getChildAt(0)).getAdUnitId());
        assertEquals(View.VISIBLE, container.getVisibility());
        assertEquals(View.GONE, shimmer.getVisibility());
        assertEquals(AdType.BANNER, ShadowAppMetrica.reported.get(0).adType);

        AdServer.setFailing(MEDIUM, true);
        AdServer.setFailing(ALL, true);
        this.manager.loadBannerAd(shimmer, container, true, HIGH, MEDIUM, ALL, null);
        idle();
        assertEquals(View.GONE, container.getVisibility());
    }

    /** Counts what a screen that shows an interstitial hears. */
    private static final class ScreenListener implements AdCloseListener, AdFailListener {
        int closed;
        int failed;

        @Override
        public void onAdClosed() {
            this.closed++;
        }

        @Override
        public void onAdFailed() {
            this.failed++;
        }
    }

    @Test
    public void interstitialShowsTheBestTierAndTellsTheScreenWhenClosed() {
        ScreenListener screen = new ScreenListener();
        // The empty anonymous callbacks compile only because AdResultCallback has no abstract
        // methods; screen serves as both close and fail listener.
        InterstitialAdHolder holder = this.manager.loadInterstitialAd(screen, new AdResultCallback() {
        }, new AdResultCallback() {
        }, HIGH, MEDIUM, ALL);
        idle();

        AdManager.showInterstitial(this.activity, screen, holder);
        idle();
        assertEquals(1, screen.closed);
        // After showing, the high-floor slot is empty while the medium-floor ad loaded with it is
        // still held.
        assertNull(holder.highFloorAd.getValue());
        assertNotNull(holder.mediumFloorAd.getValue());
        assertEquals(AdType.INTERSTITIAL, ShadowAppMetrica.reported.get(0).adType);

        // A holder with no ad in any tier reports failure to the screen at once, with no looper
        // idling.
        AdManager.showInterstitial(this.activity, screen, new InterstitialAdHolder(null, null, null));
        assertEquals(1, screen.failed);
    }
}
