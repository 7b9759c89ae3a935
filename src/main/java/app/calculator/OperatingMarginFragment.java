/*
 * Solves the operating margin relation among the inputs bound to tv_revenue, tv_operating_margin
 * and tv_operating_income, filling one from the other two. Each static calculate method parses two
 * inputs, computes the remaining value and writes it through the shared formatter; when parsing or
 * formatting throws, the error is logged and no field is written. onCreateView binds the views,
 * sets the currency labels, builds the formatter and wires text watchers and click listeners whose
 * index selects their role.
 */
package app.calculator;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melrelor.finance.loan.emicalculator.R;

import format.NumberFormatter;
import config.AppConstants;
import androidx.core.graphics.drawable.DrawableCompat;
import base.BaseFragment;
import utils.InputUtils;

public class OperatingMarginFragment extends BaseFragment {
    /**
     * Created in onCreateView; a calculate call before then throws inside its try block and is
     * only logged.
     */
    public NumberFormatter formatter;
    public EditText firstInput, secondInput, thirdInput;
    public TextView theoryButton, valueOne, valueTwo, valueThree;
    public LinearLayout clearRow;
    public ImageView firstLockIcon, secondLockIcon, thirdLockIcon;
    public boolean firstLocked = false, secondLocked = false, thirdLocked = false;
    public String lastCalculated = "";

    /**
     * Fills firstInput from the other two: income / margin x 100, so income 200 at margin 20 gives
     * 1000. A margin of 0 gives Infinity, or NaN with zero income, rather than an exception.
     */
    public static void calculateOne(OperatingMarginFragment frag) {
        try {
            double marginVal = Double.parseDouble(frag.secondInput.getText().toString());
            double incomeVal = Double.parseDouble(frag.thirdInput.getText().toString());
            double result = incomeVal / marginVal * 100;
            frag.firstInput.setText(String.valueOf(frag.formatter.format(result)));
        } catch (Exception e) {
            InputUtils.logError("calculateOne: ", e, "OperatingMargin", e);
        }
    }

    /**
     * Writes thirdInput from the revenue in firstInput and the margin percent in secondInput.
     */
    public static void calculateThree(OperatingMarginFragment frag) {
        try {
            double revenueVal = Double.parseDouble(frag.firstInput.getText().toString());
            double grossProfitVal = Double.parseDouble(frag.secondInput.getText().toString());
            // Operating income is the margin's share of revenue: 20% of 1000 is 200. A margin of 0
            // gives 0.
            double netProfitVal = revenueVal * grossProfitVal / 100;
            frag.thirdInput.setText(String.valueOf(frag.formatter.format(netProfitVal)));
        } catch (Exception e) {
            InputUtils.logError("calculateThree: ", e, "OperatingMargin", e);
        }
    }

    /**
     * Writes secondInput from the revenue in firstInput and the income in thirdInput; parse
     * failures are logged as in calculateOne.
     */
    public static void calculateTwo(OperatingMarginFragment frag) {
        try {
            double revenueVal = Double.parseDouble(frag.firstInput.getText().toString());
            double grossMarginVal = Double.parseDouble(frag.thirdInput.getText().toString());
            // Margin = income / revenue x 100: 200 of 1000 is 20. A zero revenue gives Infinity or
            // NaN here rather than an exception, so the catch block does not see it.
            double grossPercentVal = grossMarginVal / revenueVal * 100;
            frag.secondInput.setText(String.valueOf(frag.formatter.format(grossPercentVal)));
        } catch (Exception e) {
            InputUtils.logError("calculateTwo: ", e, "OperatingMargin", e);
        }
    }

    /**
     * Tints exactly one lock icon red, the one at the 1-based selectedNum, and the others gray; a
     * value outside 1 to 3, such as 0, leaves all three gray.
     */
    public final void updateIconColors(int selectedNum) {
        int selectedColor = Color.RED;
        int defaultColor = Color.parseColor("#c3c3c3");

        Drawable iconBackground1 = firstLockIcon.getBackground();
        DrawableCompat.setTint(iconBackground1, (selectedNum == 1) ? selectedColor : defaultColor);
        firstLockIcon.setBackground(iconBackground1);

        Drawable iconBackground2 = secondLockIcon.getBackground();
        DrawableCompat.setTint(iconBackground2, (selectedNum == 2) ? selectedColor : defaultColor);
        secondLockIcon.setBackground(iconBackground2);

        Drawable iconBackground3 = thirdLockIcon.getBackground();
        DrawableCompat.setTint(iconBackground3, (selectedNum == 3) ? selectedColor : defaultColor);
        thirdLockIcon.setBackground(iconBackground3);
    }

    /**
     * Gives each input a FieldWatcher carrying its position, 0 for firstInput through 2 for
     * thirdInput.
     */
    public final void attachTextWatchers() {
        firstInput.addTextChangedListener(new FieldWatcher(this, 0));
        secondInput.addTextChangedListener(new FieldWatcher(this, 1));
        thirdInput.addTextChangedListener(new FieldWatcher(this, 2));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are looked up from the freshly inflated layout, so every field below is assigned
        // before any listener is attached.
        View view = inflater.inflate(R.layout.operating_margin_fragment, container, false);

        clearRow = view.findViewById(R.id.clearRow);
        valueOne = view.findViewById(R.id.valueOne);
        valueTwo = view.findViewById(R.id.valueTwo);
        valueThree = view.findViewById(R.id.valueThree);
        theoryButton = view.findViewById(R.id.theoryButton);

        firstInput = view.findViewById(R.id.tv_revenue);
        secondInput = view.findViewById(R.id.tv_operating_margin);
        thirdInput = view.findViewById(R.id.tv_operating_income);

        firstLockIcon = view.findViewById(R.id.firstLockIcon);
        secondLockIcon = view.findViewById(R.id.secondLockIcon);
        thirdLockIcon = view.findViewById(R.id.thirdLockIcon);

        attachTextWatchers();

        // Set default labels
        valueOne.setText(AppConstants.currencySymbol);
        valueTwo.setText(AppConstants.currencySymbol);
        valueThree.setText(AppConstants.currencySymbol);

        formatter = new NumberFormatter(21);

        // Listener indexes: 0 for the theory button, 1 for the clear row, and 2, 3, 4 for the
        // first, second and third lock icons.
        theoryButton.setOnClickListener(new OperatingMarginClickListener(this, 0));

        clearRow.setOnClickListener(new OperatingMarginClickListener(this, 1));

        attachTextWatchers();

        firstLockIcon.setOnClickListener(new OperatingMarginClickListener(this, 2));

        secondLockIcon.setOnClickListener(new OperatingMarginClickListener(this, 3));

        thirdLockIcon.setOnClickListener(new OperatingMarginClickListener(this, 4));

        return view;
    }
}
