/*
 * Relates three numbers by second = first × third / 100, so any two fill in the third. Each static
 * calculate method solves for one field, formats the result through rounder and writes it back.
 * PercentInputWatcher instances on the three inputs choose the field to solve from the focus flags
 * and lastEdited kept here. tintIcons turns at most one of the three icons red and greys the rest.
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

import androidx.core.graphics.drawable.DrawableCompat;

import config.AppConstants;
import format.NumberFormatter;
import utils.InputUtils;

public class PercentFragment2 extends base.BaseFragment {

    public TextView firstLabel, secondLabel, totalLabel;
    public EditText firstInput, secondInput, thirdInput;
    public ImageView firstIcon, secondIcon, thirdIcon;
    /**
     * Names the field a watcher last solved, "1", "2" or "3", or is empty when none is tracked;
     * the watchers use it to keep solving the same field while the others are edited.
     */
    public String lastEdited = "";
    /**
     * Read by the watchers: when one flag is set, its field is kept as an input and a different
     * field is solved.
     */
    public boolean firstFocused = false, secondFocused = false, thirdFocused = false;
    public LinearLayout rowLayout;
    public NumberFormatter rounder;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        View v = inflater.inflate(2131558515, container, false);

        rowLayout = v.findViewById(2131362510);
        firstLabel = v.findViewById(2131362412);
        secondLabel = v.findViewById(2131362707);
        totalLabel = v.findViewById(2131362253);

        firstInput = v.findViewById(2131362462);
        secondInput = v.findViewById(2131362086);
        thirdInput = v.findViewById(2131362504);

        firstIcon = v.findViewById(2131362277);
        secondIcon = v.findViewById(2131362278);
        thirdIcon = v.findViewById(2131362279);

        bindWatchers();

        firstLabel.setText(AppConstants.currencySymbol);
        secondLabel.setText(AppConstants.currencySymbol);

        // The calculate methods format through rounder, so it has to be set before any of them
        // runs.
        rounder = new NumberFormatter(21);

        totalLabel.setOnClickListener(new MarginClickListener(this, 0));
        rowLayout.setOnClickListener(new MarginClickListener(this, 1));
        bindWatchers();

        firstIcon.setOnClickListener(new MarginClickListener(this, 2));
        secondIcon.setOnClickListener(new MarginClickListener(this, 3));
        thirdIcon.setOnClickListener(new MarginClickListener(this, 4));

        return v;
    }





    /**
     * Only i values 1, 2 and 3 turn the matching icon red, and any other value leaves all three
     * grey. Each background drawable is tinted in place and then set back on its view.
     */
    public final void tintIcons(int i) {
        // first icon tint
        if (i == 1) {
            Drawable buttonDrawable1 = firstIcon.getBackground();
            DrawableCompat.setTint(buttonDrawable1, Color.RED);
            firstIcon.setBackground(buttonDrawable1);
        } else {
            Drawable buttonDrawable1 = firstIcon.getBackground();
            DrawableCompat.setTint(buttonDrawable1, Color.parseColor("#c3c3c3"));
            firstIcon.setBackground(buttonDrawable1);
        }

        // second icon tint
        if (i == 2) {
            Drawable buttonDrawable2 = secondIcon.getBackground();
            DrawableCompat.setTint(buttonDrawable2, Color.RED);
            secondIcon.setBackground(buttonDrawable2);
        } else {
            Drawable buttonDrawable2 = secondIcon.getBackground();
            DrawableCompat.setTint(buttonDrawable2, Color.parseColor("#c3c3c3"));
            secondIcon.setBackground(buttonDrawable2);

        }

        // third icon tint
        if (i == 3) {
            Drawable buttonDrawable3 = thirdIcon.getBackground();
            DrawableCompat.setTint(buttonDrawable3, Color.RED);
            thirdIcon.setBackground(buttonDrawable3);
        } else {
            Drawable buttonDrawable3 = thirdIcon.getBackground();
            DrawableCompat.setTint(buttonDrawable3, Color.parseColor("#c3c3c3"));
            thirdIcon.setBackground(buttonDrawable3);

        }

    }


    /**
     * Each input gets a watcher whose mode names its field: 0 first, 1 second, 2 third.
     */
    public final void bindWatchers() {
        firstInput.addTextChangedListener(new PercentInputWatcher(this, 0));
        secondInput.addTextChangedListener(new PercentInputWatcher(this, 1));
        thirdInput.addTextChangedListener(new PercentInputWatcher(this, 2));
    }


    /**
     * Solves third = second / first × 100; for example, first 200 and second 50 give 25. Empty or
     * non-numeric text throws inside the try and is logged, leaving thirdInput as it was, while a
     * zero divisor gives Infinity or NaN with no exception.
     */
    public static void calculateThree(PercentFragment2 n) {
        try {
            double i = Double.parseDouble(n.secondInput.getText().toString()) / Double.parseDouble(n.firstInput.getText().toString()) * 100;
            // setText fires the third field's watcher, which returns at once unless that field has
            // focus, so solving does not loop.
            n.thirdInput.setText(String.valueOf(n.rounder.format(i)));
        } catch (Exception e) {
            InputUtils.logError("calculateThree: ", e, "PE", e);
        }
    }

    /**
     * Solves second = first × third / 100; for example, first 200 and third 12.5 give 25. Parse
     * failures are logged and secondInput is left unchanged.
     */
    public static void calculateTwo(PercentFragment2 n) {
        try {
            double f = Double.parseDouble(n.firstInput.getText().toString()) * Double.parseDouble(n.thirdInput.getText().toString()) / 100;
            n.secondInput.setText(String.valueOf(n.rounder.format(f)));
        } catch (Exception e) {
            InputUtils.logError("calculateTwo: ", e, "PE", e);
        }
    }

    /**
     * first = second / third × 100. For example, 25 / 12.5 × 100 = 200.
     * Parse errors are logged and firstInput is left unchanged.
     */
    public static void calculateOne(PercentFragment2 n) {
        try {
            double i = Double.parseDouble(n.secondInput.getText().toString()) / Double.parseDouble(n.thirdInput.getText().toString()) * 100;
            n.firstInput.setText(String.valueOf(n.rounder.format(i)));
        } catch (Exception e) {
            InputUtils.logError("calculateOne: ", e, "PE", e);
        }
    }
}
