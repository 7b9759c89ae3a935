package ads;

import io.appmetrica.analytics.AdRevenue;
import io.appmetrica.analytics.AppMetrica;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Keeps the ad revenue that the app reports to AppMetrica, which sends it nowhere in a test.
 */
@Implements(AppMetrica.class)
public class ShadowAppMetrica {
    public static final List<AdRevenue> reported = new ArrayList<>();

    @Implementation
    protected static void reportAdRevenue(AdRevenue revenue) {
        reported.add(revenue);
    }
}
