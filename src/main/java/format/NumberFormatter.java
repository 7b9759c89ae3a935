package format;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Writes calculated values as plain numbers with at most two decimals, so that a result put back
 * into an input field parses again.
 */
public class NumberFormatter {
    /** The number the screen created this formatter with. */
    public final int precision;

    public NumberFormatter(int precision) {
        this.precision = precision;
    }

    /**
     * Rounds half to even at two decimals and drops trailing zeros, with a dot as the decimal mark
     * and no grouping: 1234.567 gives "1234.57", 2.5 gives "2.5".
     */
    public static String format(double value) {
        return new DecimalFormat("0.##", DecimalFormatSymbols.getInstance(Locale.US)).format(value);
    }
}
