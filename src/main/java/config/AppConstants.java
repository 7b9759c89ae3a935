package config;

import java.util.ArrayList;

import model.ItemEntry;

/**
 * The app's shared settings and the static lists that a calculator screen and its listeners and
 * row watchers share. Each list lives as long as the process, so each screen clears its own list
 * when its view is created.
 */
public final class AppConstants {
    /**
     * The currency symbol every calculator shows after its amounts and beside its inputs. The
     * currency picker replaces it and stores the new one under currencyPrefKey.
     */
    public static String currencySymbol = "$";

    /** Preference key, in the app's preferences file, of the picked currency symbol. */
    public static final String currencyPrefKey = "currencySymbol";

    /** Preference key of the favourite flags, stored as one string joined by separator. */
    public static final String favoritesKey = "favorites";

    /** Joins the stored favourite flags. */
    public static final String separator = ",";

    /** The app's package name on the store. */
    public static final String appId = "com.melrelor.finance.loan.emicalculator";

    /** The store link that the share texts point to. */
    public static final String shareLink = "https://play.google.com/store/apps/details?id=" + appId;

    /**
     * Theory page names, passed under NAME_OF_APP, of the calculators that read them from here:
     * 0 the margin calculator, 3 the percentage calculator.
     */
    public static final String[] appNames = {"Margin", "Gross Margin", "Operating Margin", "Percentage"};

    /** Extra payment rows (Lumpsum) of the extra-payment screen. */
    public static final ArrayList lumpsums = new ArrayList();

    /** Item rows (ItemEntry) of the buy/sell average screen. */
    public static final ArrayList<ItemEntry> itemEntries = new ArrayList<>();

    /** Later cash flows of the discounted cash flow screen; the first one is its own input. */
    public static final ArrayList<Double> history = new ArrayList<>();

    /** Cash flows of the IRR screen. */
    public static final ArrayList<Double> itemList = new ArrayList<>();

    /** Rows of the calculator list screen (DepreciationFragment). */
    public static final ArrayList resultItems = new ArrayList();

    /** Rows (ScheduleRow) of the depreciation schedule. */
    public static final ArrayList scheduleRows = new ArrayList();

    /** Rows (TableRow) of the year-by-year table. */
    public static final ArrayList tableRows = new ArrayList();

    /** The year-by-year table's second list, emptied with tableRows before each run. */
    public static final ArrayList resultList = new ArrayList();

    /** The items (FavoriteItem) of the favourites list, in stored order. */
    public static final ArrayList favoriteItems = new ArrayList();

    private AppConstants() {
    }
}
