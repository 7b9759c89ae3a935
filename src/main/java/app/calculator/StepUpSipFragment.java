/*
 * Shows a step-up SIP form: onCreateView caches the inputs and labels in public fields, hides the
 * result container, writes the currency symbol into two labels and attaches StepUpClickListener
 * instances with indices 0 to 3. calculate simulates the plan month by month from the years,
 * months, amount, step and rate inputs and the isMonthly flag. It then shows the total invested in
 * totalText and the final value in valueText.
 */
package app.calculator;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.melrelor.finance.loan.emicalculator.R;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

import base.BaseFragment;
import config.AppConstants;
import utils.InputUtils;

/**
 * Form screen whose clickable views all route through StepUpClickListener; the index given to
 * each instance selects its action.
 */
public class StepUpSipFragment extends BaseFragment {

    public ScrollView scrollView;
    public LinearLayout actionContainer, hiddenContainer;
    public TextView resultLabelText;
    public EditText rateInput, amountInput, yearsInput, monthsInput, dateInput, stepInput;
    public TextView firstLabel, totalText, secondLabel, valueText, thirdLabel, fundText, termText, rateText, dateText, frequencyText, sipDateText, stepText, actionText;

    /**
     * When true, a payment is made every month; when false, a payment is made only in the first
     * month of each year, though interest still compounds monthly.
     */
    public boolean isMonthly = true;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_investment2, container, false);
        // Found on the host activity's layout, not this fragment's.
        scrollView = requireActivity().findViewById(R.id.scroll_view);

        actionContainer = view.findViewById(R.id.calculate_button);

        resultLabelText = view.findViewById(R.id.share_now);

        rateInput = view.findViewById(R.id.chip_input);
        amountInput = view.findViewById(R.id.chip_input_amount);
        yearsInput = view.findViewById(R.id.chip_input_period_year);
        monthsInput = view.findViewById(R.id.chip_input_period_month);
        dateInput = view.findViewById(R.id.chip_input_sip_date);
        stepInput = view.findViewById(R.id.chip_input_step);

        firstLabel = view.findViewById(R.id.chip_descriptor_1);
        secondLabel = view.findViewById(R.id.chip_descriptor_2);

        totalText = view.findViewById(R.id.chip_info_input);
        valueText = view.findViewById(R.id.chip_info_input_2);

        thirdLabel = view.findViewById(R.id.chip_descriptor_3);

        fundText = view.findViewById(R.id.chip_text_1);
        termText = view.findViewById(R.id.chip_text_2);
        rateText = view.findViewById(R.id.chip_text_3);
        dateText = view.findViewById(R.id.chip_text_4);
        frequencyText = view.findViewById(R.id.chip_text_5);
        sipDateText = view.findViewById(R.id.chip_text_6);
        stepText = view.findViewById(R.id.chip_text_7);

        actionText = view.findViewById(R.id.contact_text);

        hiddenContainer = view.findViewById(R.id.result_container);
        hiddenContainer.setVisibility(View.GONE);

        sipDateText.setText(AppConstants.currencySymbol);

        stepText.setText(AppConstants.currencySymbol);

        actionContainer.setOnClickListener(new StepUpClickListener(this, 0));

        frequencyText.setOnClickListener(new StepUpClickListener(this, 1));

        actionText.setOnClickListener(new StepUpClickListener(this, 2));

        resultLabelText.setOnClickListener(new StepUpClickListener(this, 3));

        return view;
    }

    /**
     * Step-up SIP: the amount is paid at the start of every month (of every year when not
     * monthly) and rises by the step each year, while the balance grows at the yearly rate
     * compounded monthly. The period is the years plus the optional months. With 1000 a month, a
     * step of 0 and 12% for one year, the value is the SIP screen's 12,809.33 on 12,000 invested.
     */
    public final void calculate() {
        hiddenContainer.setVisibility(View.VISIBLE);
        // Fractional years are kept to the month and then truncated: 2.5 years gives 30 months,
        // and 1.05 years gives 12.
        int months = (int) (InputUtils.getDouble(yearsInput) * 12);
        // The months field is optional and is added only when not empty; 2 years plus 3 months
        // makes 27 iterations, and a total of 0 skips the loop and shows 0 for both figures.
        if (!InputUtils.isEmpty(monthsInput)) {
            months += (int) InputUtils.getDouble(monthsInput);
        }
        double amount = InputUtils.getDouble(amountInput);
        // The step is a fixed amount added per year, not a percentage.
        double step = InputUtils.getDouble(stepInput);
        // A yearly percentage becomes a monthly fraction: 12 gives 0.01.
        double monthlyRate = InputUtils.getDouble(rateInput) / 1200.0;
        double invested = 0;
        double value = 0;
        for (int month = 0; month < months; month++) {
            if (isMonthly || month % 12 == 0) {
                // month / 12 is integer division, so with 1000 and a step of 100, months 0 to 11
                // pay 1000 and months 12 to 23 pay 1100.
                double payment = amount + step * (month / 12);
                invested += payment;
                value += payment;
            }
            // Growth is applied after the deposit, so each payment earns interest in the month it
            // is made; the 1000 paid in month 0 of a one-year 12% plan ends at 1000 × 1.01^12 ≈
            // 1,126.83.
            value *= 1 + monthlyRate;
        }
        StringBuilder investedText = new StringBuilder();
        // Both figures use a US-locale number format, so thousands are grouped with commas, before
        // appendAndShow receives the currency symbol and the target label.
        InputUtils.appendFormatted((DecimalFormat) NumberFormat.getNumberInstance(Locale.US), invested, investedText, " ");
        InputUtils.appendAndShow(investedText, AppConstants.currencySymbol, totalText);
        StringBuilder valueSb = new StringBuilder();
        InputUtils.appendFormatted((DecimalFormat) NumberFormat.getNumberInstance(Locale.US), value, valueSb, " ");
        InputUtils.appendAndShow(valueSb, AppConstants.currencySymbol, valueText);
    }
}
