package utils;

import android.util.Log;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.util.Calendar;

/**
 * Small steps the calculator screens repeat: reading a number from a field, building a result or
 * date text and showing it, and logging a failed calculation.
 */
public final class InputUtils {

    private InputUtils() {
    }

    /**
     * True when the field holds no number: no text at all, or only a point or a sign, which a
     * number field lets the user type and Double.parseDouble refuses.
     */
    public static boolean isEmpty(TextView field) {
        return !field.getText().toString().matches(".*\\d.*");
    }

    /**
     * Parses the field's text; text that is no number throws NumberFormatException.
     */
    public static double getDouble(TextView field) {
        return Double.parseDouble(field.getText().toString());
    }

    /**
     * Appends the calendar's value of the given field, then the separator.
     */
    public static void appendField(Calendar calendar, int field, StringBuilder builder, String separator) {
        builder.append(calendar.get(field));
        builder.append(separator);
    }

    /**
     * Appends the calendar's value of the given field and shows the whole text in the view.
     */
    public static void appendFieldToText(Calendar calendar, int field, StringBuilder builder, TextView view) {
        builder.append(calendar.get(field));
        view.setText(builder.toString());
    }

    /**
     * Appends the value as the given format writes it, then the separator.
     */
    public static void appendFormatted(DecimalFormat format, double value, StringBuilder builder, String separator) {
        builder.append(format.format(value));
        builder.append(separator);
    }

    /**
     * Appends the suffix (a currency symbol or unit) and shows the whole text in the view.
     */
    public static void appendAndShow(StringBuilder builder, String suffix, TextView view) {
        builder.append(suffix);
        view.setText(builder.toString());
    }

    /**
     * Logs a failed calculation under the tag: the message followed by the error's own message.
     */
    public static void logError(String message, Throwable error, String tag, Throwable thrown) {
        Log.e(tag, message + error.getMessage(), thrown);
    }
}
