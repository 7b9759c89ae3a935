package app.calculator;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.melrelor.finance.loan.emicalculator.Pages.CalculationActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Opens a calculator from its tile name in CalculationActivity and works its fields as a user does.
 */
final class CalculatorScreen {
    private CalculatorScreen() {
    }

    static CalculationActivity open(String name) {
        Intent intent = CalculationActivity.intentFor(RuntimeEnvironment.getApplication(), name);
        CalculationActivity activity = Robolectric.buildActivity(CalculationActivity.class, intent).setup().get();
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    /** Types into the field the way a user does: the field takes the focus first. */
    static void type(Activity activity, int id, String text) {
        EditText field = activity.findViewById(id);
        field.requestFocus();
        field.setText(text);
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The text shared through the chooser the screen started last. */
    static String sharedText(Activity activity) {
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        return share.getStringExtra(Intent.EXTRA_TEXT);
    }

    /** The NAME_OF_APP of the theory page the screen opened last. */
    static String theoryName(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent.getComponent().getShortClassName().endsWith("TheoryActivity") ? intent.getStringExtra("NAME_OF_APP") : null;
    }
}
