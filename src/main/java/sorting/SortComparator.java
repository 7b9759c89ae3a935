package sorting;

import app.country.Country;
import app.country.CurrencyInfo;

import java.text.Normalizer;
import java.util.Comparator;

/**
 * Alphabetical order of the picker's lists, by name without accents and case: kind 5 countries,
 * any other kind currencies.
 */
public final class SortComparator implements Comparator {
    public final int kind;

    public SortComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        if (this.kind == 5) {
            return plain(((Country) first).name).compareTo(plain(((Country) second).name));
        }
        return plain(((CurrencyInfo) first).name).compareTo(plain(((CurrencyInfo) second).name));
    }

    private static String plain(String name) {
        return Normalizer.normalize(name, Normalizer.Form.NFD).replaceAll("\\p{M}", "").toLowerCase();
    }
}
