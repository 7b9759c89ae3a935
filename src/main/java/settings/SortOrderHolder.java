package settings;

import java.util.ArrayList;
import java.util.List;

/**
 * The order that app.ads.client.IndexComparator sorts strings into; whoever sorts fills it first.
 */
public final class SortOrderHolder {
    public static final List<String> order = new ArrayList<>();

    private SortOrderHolder() {
    }
}
