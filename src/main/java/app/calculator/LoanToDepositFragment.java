/*
 * Hosts three linked number fields where second = first × third / 100, so any two determine the
 * third. onCreateView binds the inputs, labels and three indicator circles, then attaches indexed
 * click listeners and LinkedFieldWatcher instances. The watchers pick a target field and call one
 * of the static calculate methods. Those methods parse the two source fields and write the result
 * through NumberFormatter.format. activeField and the three fixed flags are the shared state that
 * steers the choice, and updateCircleColors tints one field's circle red and the others a neutral
 * color.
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
import androidx.fragment.app.Fragment;

import com.melrelor.finance.loan.emicalculator.R;

import config.AppConstants;
import format.NumberFormatter;
import utils.InputUtils;

public class LoanToDepositFragment extends Fragment {
    public LinearLayout rootLayout;
    public TextView firstLabel, secondLabel, resetLabel;
    public EditText firstInput, secondInput, thirdInput;
    public ImageView firstCircle, secondCircle, thirdCircle;
    /**
     * Holds the number of the field last computed, '1' to '3', or is empty when no target is
     * remembered; LinkedFieldWatcher reads and rewrites it.
     */
    public String activeField = "";
    /**
     * A field whose flag is true is never chosen as a target by the watchers.
     */
    public boolean firstFixed = false, secondFixed = false, thirdFixed = false;
    public NumberFormatter formatter;

    public LoanToDepositFragment() {
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ct_fragment, container, false);

        rootLayout = view.findViewById(R.id.root_loan);
        firstLabel = view.findViewById(R.id.currencyLbl);
        secondLabel = view.findViewById(R.id.interestEarnings);
        resetLabel = view.findViewById(R.id.calButton);
        firstInput = view.findViewById(R.id.rateInput);
        secondInput = view.findViewById(R.id.ctcInput);
        thirdInput = view.findViewById(R.id.fixed);
        firstCircle = view.findViewById(R.id.firstCircle);
        secondCircle = view.findViewById(R.id.secondCircle);
        thirdCircle = view.findViewById(R.id.thirdCircle);

        addTextWatchers();

        firstLabel.setText(AppConstants.currencySymbol);
        secondLabel.setText(AppConstants.currencySymbol);


        formatter = new NumberFormatter(21);

        resetLabel.setOnClickListener(new LoanToDepositClickListener(this, 0));

        rootLayout.setOnClickListener(new LoanToDepositClickListener(this, 1));

        addTextWatchers();

        firstCircle.setOnClickListener(new LoanToDepositClickListener(this, 2));

        secondCircle.setOnClickListener(new LoanToDepositClickListener(this, 3));

        thirdCircle.setOnClickListener(new LoanToDepositClickListener(this, 4));

        return view;
    }

    /**
     * Solves first = second / third × 100, e.g. 400 / 500 × 100 = 80. A blank or non-numeric
     * source makes parseDouble throw; the exception is caught and logged, and the field keeps its
     * text. A zero third gives Infinity or NaN rather than an exception, since double division
     * does not throw.
     */
    public static void calculateFirst(LoanToDepositFragment fragment) {
        try {
            double deposit = Double.parseDouble(fragment.secondInput.getText().toString());
            double interestEarnings = Double.parseDouble(fragment.thirdInput.getText().toString());

            double Fixed = (deposit / interestEarnings) * 100;

            // setText fires firstInput's own watcher, which does nothing while the user is typing
            // in another field because of its focus check.
            fragment.firstInput.setText(String.valueOf(NumberFormatter.format(Fixed)));
        } catch (Exception e) {
            String errorMessage = "calculateOne: ";
            InputUtils.logError(errorMessage, e, "LoanToDeposit", e);
        }
    }

    /**
     * Solves third = second / first × 100, e.g. 400 / 80 × 100 = 500; parse failures are caught
     * and logged the same way.
     */
    public static void calculateThird(LoanToDepositFragment fragment) {
        try {
            double deposit = Double.parseDouble(fragment.secondInput.getText().toString());
            double interestEarnings = Double.parseDouble(fragment.firstInput.getText().toString());

            double Fixed = (deposit / interestEarnings) * 100;

            fragment.thirdInput.setText(String.valueOf(NumberFormatter.format(Fixed)));
        } catch (Exception e) {
            InputUtils.logError("calculateThree: ", e, "LoanToDeposit", e);
        }
    }

    /**
     * The inverse of the other two: second = first × third / 100, e.g. 80 × 500 / 100 = 400; there
     * is no division, so zero inputs simply give 0.
     */
    public static void calculateSecond(LoanToDepositFragment fragment) {
        try {
            double depAmount = Double.parseDouble(fragment.firstInput.getText().toString());
            double loanAmount = Double.parseDouble(fragment.thirdInput.getText().toString());

            double Fixed = (depAmount * loanAmount) / 100;

            fragment.secondInput.setText(String.valueOf(NumberFormatter.format(Fixed)));

        } catch (Exception e) {
            InputUtils.logError("calculateTwo: ", e, "LoanToDeposit", e);
        }
    }


    // For Circle Styling
    public final void updateCircleColors(int active) {
        // active greater than 0 [0=no active, 1=first active, 2=second active, 3=third active]
        if (active == 1) {
            // Tints the drawable already set as each circle's background in place; passing 1, 2 or
            // 3 turns that circle red, and any other value leaves all three at the #c3c3c3 tint.
            Drawable drawable1 = firstCircle.getBackground();
            DrawableCompat.setTint(drawable1, Color.RED);
            firstCircle.setBackground(drawable1);

        } else {
            Drawable drawable = firstCircle.getBackground();
            DrawableCompat.setTint(drawable, Color.parseColor("#c3c3c3"));
            firstCircle.setBackground(drawable);
        }

        if (active == 2) {
            Drawable drawable1 = secondCircle.getBackground();
            DrawableCompat.setTint(drawable1, Color.RED);
            secondCircle.setBackground(drawable1);

        } else {
            Drawable drawable = secondCircle.getBackground();
            DrawableCompat.setTint(drawable, Color.parseColor("#c3c3c3"));
            secondCircle.setBackground(drawable);
        }

        if (active == 3) {
            Drawable drawable1 = thirdCircle.getBackground();
            DrawableCompat.setTint(drawable1, Color.RED);
            thirdCircle.setBackground(drawable1);

        } else {
            Drawable drawable = thirdCircle.getBackground();
            DrawableCompat.setTint(drawable, Color.parseColor("#c3c3c3"));
            thirdCircle.setBackground(drawable);
        }
    }

    // Text Watchers to auto calculate dynamic value
    public final void addTextWatchers() {
        // Each watcher index is its field number minus one, matching the branches in
        // LinkedFieldWatcher.
        firstInput.addTextChangedListener(new LinkedFieldWatcher(this, 0));
        secondInput.addTextChangedListener(new LinkedFieldWatcher(this, 1));
        thirdInput.addTextChangedListener(new LinkedFieldWatcher(this, 2));
    }
}
