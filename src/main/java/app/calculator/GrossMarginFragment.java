package app.calculator;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.graphics.drawable.DrawableCompat;

import com.melrelor.finance.loan.emicalculator.Pages.TheoryActivity;
import com.melrelor.finance.loan.emicalculator.R;

import base.BaseFragment;
import config.AppConstants;
import format.NumberFormatter;
import utils.InputUtils;

/**
 * Gross margin: four linked fields, the gross margin percent (first), the cost of goods sold
 * (second), the revenue (third) and the gross profit (fourth), where gross profit = revenue - cost
 * of goods sold and gross margin = gross profit / revenue x 100. Once three are filled,
 * MarginTextWatcher fills the one chosen by mode; a lock button keeps its field as it is.
 */
public class GrossMarginFragment extends BaseFragment {
    public EditText firstInput, secondInput, thirdInput, fourthInput;
    public ImageView firstLockButton, secondLockButton, thirdLockButton, fourthLockButton;
    public TextView valueOne, valueTwo, valueThree, theoryButton;
    public LinearLayout clearRow;

    /** The field the watchers fill, 1 to 4, or 0 before the first calculation. */
    public int mode = 0;
    /** The locked field, 1 to 4, or 0 for none. */
    public int pendingMode = 0;
    /** True while a field is locked. */
    public boolean reversed = false;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_gross_margin, container, false);
        firstInput = view.findViewById(R.id.tv_gross_margin);
        secondInput = view.findViewById(R.id.cogs);
        thirdInput = view.findViewById(R.id.revenue);
        fourthInput = view.findViewById(R.id.grossProfit);
        firstLockButton = view.findViewById(R.id.firstLockIcon);
        secondLockButton = view.findViewById(R.id.secondLockIcon);
        thirdLockButton = view.findViewById(R.id.thirdLockIcon);
        fourthLockButton = view.findViewById(R.id.fourthLockIcon);
        valueOne = view.findViewById(R.id.valueOne);
        valueTwo = view.findViewById(R.id.valueTwo);
        valueThree = view.findViewById(R.id.valueThree);
        clearRow = view.findViewById(R.id.clearRow);
        theoryButton = view.findViewById(R.id.theoryButton);

        valueOne.setText(AppConstants.currencySymbol);
        valueTwo.setText(AppConstants.currencySymbol);
        valueThree.setText(AppConstants.currencySymbol);

        // Watcher indexes: 0 gross margin, 1 cost of goods sold, 2 revenue, 3 gross profit.
        firstInput.addTextChangedListener(new MarginTextWatcher(this, 0));
        secondInput.addTextChangedListener(new MarginTextWatcher(this, 1));
        thirdInput.addTextChangedListener(new MarginTextWatcher(this, 2));
        fourthInput.addTextChangedListener(new MarginTextWatcher(this, 3));

        // Mode 0 clears the form; 1 to 4 toggle the lock on the first to fourth field.
        clearRow.setOnClickListener(new FieldToggleListener(this, 0));
        firstLockButton.setOnClickListener(new FieldToggleListener(this, 1));
        secondLockButton.setOnClickListener(new FieldToggleListener(this, 2));
        thirdLockButton.setOnClickListener(new FieldToggleListener(this, 3));
        fourthLockButton.setOnClickListener(new FieldToggleListener(this, 4));
        theoryButton.setOnClickListener(button -> startActivity(
                new Intent(getContext(), TheoryActivity.class).putExtra("NAME_OF_APP", AppConstants.appNames[1])));
        return view;
    }

    /**
     * Gross margin = gross profit / revenue x 100: 400 of 1000 gives 40. Text that does not parse
     * is logged and the field keeps its text.
     */
    public static void calculateOne(GrossMarginFragment fragment) {
        try {
            double margin = InputUtils.getDouble(fragment.fourthInput) / InputUtils.getDouble(fragment.thirdInput) * 100;
            fragment.firstInput.setText(NumberFormatter.format(margin));
        } catch (Exception e) {
            InputUtils.logError("calculateOne: ", e, "GrossMargin", e);
        }
    }

    /**
     * Revenue = cost of goods sold + gross profit: 600 + 400 gives 1000.
     */
    public static void calculateTwo(GrossMarginFragment fragment) {
        try {
            double revenue = InputUtils.getDouble(fragment.secondInput) + InputUtils.getDouble(fragment.fourthInput);
            fragment.thirdInput.setText(NumberFormatter.format(revenue));
        } catch (Exception e) {
            InputUtils.logError("calculateTwo: ", e, "GrossMargin", e);
        }
    }

    /**
     * Cost of goods sold = revenue - gross profit: 1000 - 400 gives 600.
     */
    public static void calculateThree(GrossMarginFragment fragment) {
        try {
            double cogs = InputUtils.getDouble(fragment.thirdInput) - InputUtils.getDouble(fragment.fourthInput);
            fragment.secondInput.setText(NumberFormatter.format(cogs));
        } catch (Exception e) {
            InputUtils.logError("calculateThree: ", e, "GrossMargin", e);
        }
    }

    /**
     * Fills the fourth field, gross profit = revenue - cost of goods sold: 1000 - 600 gives 400.
     */
    public static void updateIcons(GrossMarginFragment fragment) {
        try {
            double grossProfit = InputUtils.getDouble(fragment.thirdInput) - InputUtils.getDouble(fragment.secondInput);
            fragment.fourthInput.setText(NumberFormatter.format(grossProfit));
        } catch (Exception e) {
            InputUtils.logError("updateIcons: ", e, "GrossMargin", e);
        }
    }

    /**
     * Tints the lock button of field 1 to 4 red and the others grey; 0 greys all four.
     */
    public final void highlightLockButton(int field) {
        ImageView[] buttons = {firstLockButton, secondLockButton, thirdLockButton, fourthLockButton};
        for (int i = 0; i < buttons.length; i++) {
            Drawable background = buttons[i].getBackground();
            DrawableCompat.setTint(background, i + 1 == field ? Color.RED : Color.parseColor("#c3c3c3"));
            buttons[i].setBackground(background);
        }
    }
}
