package app.calculator;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melrelor.finance.loan.emicalculator.Pages.CalculationActivity;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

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

    /** Types into several fields, given in pairs of id and text. */
    static void typeAll(Activity activity, Object... idsAndTexts) {
        for (int i = 0; i < idsAndTexts.length; i += 2) {
            type(activity, (Integer) idsAndTexts[i], (String) idsAndTexts[i + 1]);
        }
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Checks what several views show, given in pairs of id and text. */
    static void shows(Activity activity, Object... idsAndTexts) {
        for (int i = 0; i < idsAndTexts.length; i += 2) {
            assertEquals(idsAndTexts[i + 1], text(activity, (Integer) idsAndTexts[i]));
        }
    }

    static boolean shown(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** Opens the date picker with a click on the view and confirms the date (month from 0). */
    static void pickDate(Activity activity, int id, int year, int month, int day) {
        click(activity, id);
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(year, month, day);
        dialog.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
    }

    /**
     * Where the host ScrollView stands once its smooth scroll has run its course: computeScroll
     * stands in for the frame that Robolectric does not draw.
     */
    static int scrollY(Activity activity) {
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        View scrollView = activity.findViewById(com.melrelor.finance.loan.emicalculator.R.id.scroll_view);
        scrollView.computeScroll();
        return scrollView.getScrollY();
    }

    /**
     * Lays the list out and binds the holder of its first row again, to its second row, as a scroll
     * that reuses a row does; each of the row's given fields must then carry one watcher of the kind.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static void assertOneWatcherAfterRebind(RecyclerView rows, Class<?> kind, int... fields) {
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 1000);
        RecyclerView.ViewHolder holder = rows.findViewHolderForAdapterPosition(0);
        ((RecyclerView.Adapter) rows.getAdapter()).bindViewHolder(holder, 1);
        for (int field : fields) {
            TextView view = holder.itemView.findViewById(field);
            assertEquals(1, shadowOf(view).getWatchers().stream().filter(kind::isInstance).count());
        }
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
