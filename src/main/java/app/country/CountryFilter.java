/*
 * A Guava Predicate whose test is picked by kind, used to filter country and currency lists. Kinds
 * 0 to 3 match a String query case-insensitively as a substring: 0 checks a Country's name; 1
 * checks a Country's name, currency name or symbol; 2 checks a CurrencyInfo's name or symbol; 3
 * works like 2 but also checks the names of the countries using that currency. Any other kind
 * takes a CurrencyInfo as the query and keeps countries whose currency code equals its code.
 */
package app.country;

import com.google.common.base.Predicate;

import java.util.Iterator;

public final class CountryFilter implements Predicate {

    /**
     * Selects the case in apply. The query must be a String for kinds 0 to 3 and a CurrencyInfo
     * for any other kind, or the casts fail.
     */
    public final int kind;

    public final Object query;

    public CountryFilter(int kind, Object query) {
        this.kind = kind;
        this.query = query;
    }

    @Override
    public final boolean apply(Object item) {
        switch (this.kind) {
            case 0: {
                return ((Country)item).name.toLowerCase().contains(((String)this.query).toLowerCase());
            }
            case 1: {
                Country country = (Country)item;
                Object partialQuery = this.query;
                // Needs country.currency to be set, as loadCountries does. For example, query
                // "eur" matches a country whose currency name is Euro even if the country name
                // lacks it.
                return country.name.toLowerCase().contains(((String)partialQuery).toLowerCase()) || country.currency.name.toLowerCase().contains(((String)partialQuery).toLowerCase()) || country.currency.symbol.toLowerCase().contains(((String)partialQuery).toLowerCase());
            }
            case 2: {
                CurrencyInfo currency = (CurrencyInfo)item;
                Object partialQuery = this.query;
                return currency.name.toLowerCase().contains(((String)partialQuery).toLowerCase()) || currency.symbol.toLowerCase().contains(((String)partialQuery).toLowerCase());
            }
            case 3: {
                CurrencyInfo currency = (CurrencyInfo)item;
                Object partialQuery = this.query;
                boolean matches = currency.name.toLowerCase().contains(((String)partialQuery).toLowerCase()) || currency.symbol.toLowerCase().contains(((String)partialQuery).toLowerCase());
                if (matches) {
                    return matches;
                }
                // Otherwise match if any country using this currency matches.
                Iterator iterator = currency.countries.iterator();
                // index ends as the position of the first country whose name matches, or -1 when
                // none does. Only the comparison with -1 matters for the result.
                int index = 0;
                while (true) {
                    if (!iterator.hasNext()) {
                        index = -1;
                        break;
                    }
                    if ((((Country)iterator.next()).name.toLowerCase().contains(((String)partialQuery).toLowerCase()))) {
                        break;
                    }
                    ++index;
                }
                return index != -1;
            }
            default: {
                // CountryLoadTask uses this with kind 4 to collect the countries whose currency
                // matches a given CurrencyInfo by code.
                return ((Country)item).currency.code.equals(((CurrencyInfo)this.query).code);
            }
        }
    }
}
