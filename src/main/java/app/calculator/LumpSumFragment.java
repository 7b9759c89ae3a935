/*
 * Shows a lump-sum investment calculator. onCreateView binds the layout's views, labels today's
 * date as the start of the investment and gives each clickable view a listener chosen by mode
 * number. calculate() reads the amount, annual rate and duration and compounds the amount monthly.
 * It writes the interest, the amount and the future value into three labels with the currency
 * symbol. It then shifts the shared calendar forward by the duration to print the end date and
 * shifts it back afterwards.
 */
package app.calculator;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.google.android.material.imageview.ShapeableImageView;
import com.melrelor.finance.loan.emicalculator.R;

import java.text.DateFormatSymbols;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Calendar;
import java.util.Locale;

import config.AppConstants;
import utils.InputUtils;

public class LumpSumFragment extends base.BaseFragment {

    public TextView valueLabel, totalLabel, resultLabel, currencyLabel, startDateLabel;
    public EditText investmentInput, interestInput, durationInput;
    public DateSetListener taskRunner;
    /**
     * Short month names of the default locale, indexed directly by Calendar.MONTH, which counts
     * from 0 for January.
     */
    public final String[] months = new DateFormatSymbols().getShortMonths();
    /**
     * Start date of the investment; calculate() reads the end date off it and restores it before
     * returning.
     */
    public Calendar calendar;
    public ScrollView scrollView;
    public TextView toggleSwitch;
    /**
     * true reads durationInput as months and false as years; calculate() branches on it both for
     * the growth period and for moving the date.
     */
    public boolean isMonthly = true;
    public LinearLayout bodyLayout, loaderLayout;
    public RelativeLayout resultsLayout;
    public TextView dateLabel, theoryButton, calcBtn;
    public ShapeableImageView keyboardtoggle;

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.investment_lay, container, false);
        // The scroll view is looked up in the hosting activity's layout, not in this fragment's
        // inflated view.
        scrollView = requireActivity().findViewById(R.id.scroll_view);
        bodyLayout = view.findViewById(R.id.brr_body_linear);
        keyboardtoggle = view.findViewById(R.id.img_keyboard_switcher);
        calcBtn = view.findViewById(R.id.btn_calculate);
        investmentInput = view.findViewById(R.id.et_invest_amt_inv);
        interestInput = view.findViewById(R.id.et_int_rate);
        durationInput = view.findViewById(R.id.et_duration);
        startDateLabel = view.findViewById(R.id.tv_heading_inv);
        dateLabel = view.findViewById(R.id.tv_end_date_inv);
        resultLabel = view.findViewById(R.id.tv_future_value);
        valueLabel = view.findViewById(R.id.tv_interest);
        totalLabel = view.findViewById(R.id.tv_invested_amount);
        toggleSwitch = view.findViewById(R.id.inv_switcher);
        currencyLabel = view.findViewById(R.id.tv_currency);
        theoryButton = view.findViewById(R.id.tv_drawer);
        loaderLayout = view.findViewById(R.id.progressLayout);
        loaderLayout.setVisibility(View.GONE);
        resultsLayout = view.findViewById(R.id.resultLayout_bag);
        currencyLabel.setText(AppConstants.currencySymbol);


        // Taken when the view is created, so the start label shows the day the screen was opened.
        calendar = Calendar.getInstance();
        StringBuilder startText = new StringBuilder("Your Investment: ");
        InputUtils.appendField(calendar, Calendar.DATE, startText, " ");
        int monthIndex = calendar.get(Calendar.MONTH);
        StringBuilder withMonth = startText.append(months[monthIndex]).append(" ");
        InputUtils.appendFieldToText(calendar, Calendar.YEAR, withMonth, startDateLabel);

        // Two listener classes share the clicks, each picking its action from the mode number
        // passed with this fragment.
        toggleSwitch.setOnClickListener(new InvestmentClickListener(this,0));

        bodyLayout.setOnClickListener(new InvestmentSwitchListener(this,0));
        theoryButton.setOnClickListener(new InvestmentSwitchListener(this,1));
        calcBtn.setOnClickListener(new InvestmentSwitchListener(this,2));
        keyboardtoggle.setOnClickListener(new InvestmentClickListener(this,1));
        resultsLayout.setOnClickListener(new InvestmentSwitchListener(this,3));
        taskRunner = new DateSetListener(2,this);
        return view;
    }


    /**
     * A duration in months must be a whole number: it is later read with Integer.parseInt, which
     * throws on fractional text such as "2.5". Years move the end date by their months.
     */
    public final void calculate() {
        loaderLayout.setVisibility(View.VISIBLE);
        // the duration in months; in yearly mode, 2 becomes 24
        double period;
        if (isMonthly) {
            period = Double.parseDouble(durationInput.getText().toString());
        } else {
            period = Double.parseDouble(durationInput.getText().toString()) * 12;
        }
        double amountValue = InputUtils.getDouble(investmentInput);
        // Turns the annual percent into a monthly fraction: 12 becomes 12 / 1200 = 0.01.
        double rateValue = Double.parseDouble(interestInput.getText().toString()) / (12 * 100);
        // Monthly compounding: 10000 at 12% for 12 months gives 10000 × 1.01¹² ≈ 11268.25, so
        // interestValue is about 1268.25.
        double totalValue = amountValue * Math.pow(1 + rateValue, period);
        double interestValue = totalValue - amountValue;
        Locale locale = Locale.US;
        StringBuilder interestText = new StringBuilder();
        // A fresh US-locale number format groups thousands with commas and keeps at most three
        // decimals, so 11268.2503 prints as 11,268.25 whatever the device locale.
        InputUtils.appendFormatted((DecimalFormat) NumberFormat.getNumberInstance(locale), interestValue, interestText, " ");
        InputUtils.appendAndShow(interestText, AppConstants.currencySymbol, valueLabel);
        StringBuilder amountText = new StringBuilder();
        InputUtils.appendFormatted((DecimalFormat) NumberFormat.getNumberInstance(locale), amountValue, amountText, " ");
        InputUtils.appendAndShow(amountText, AppConstants.currencySymbol, totalLabel);
        StringBuilder totalText = new StringBuilder();
        InputUtils.appendFormatted((DecimalFormat) NumberFormat.getNumberInstance(locale), totalValue, totalText, " ");
        InputUtils.appendAndShow(totalText, AppConstants.currencySymbol, resultLabel);
        // The date moves by whole months; in yearly mode 2.5 years becomes 30 months, and the int
        // cast drops any fraction of a month left after scaling.
        if (isMonthly) {
            calendar.add(Calendar.MONTH, Integer.parseInt(durationInput.getText().toString()));
        } else {
            calendar.add(Calendar.MONTH, (int) period);
        }

        StringBuilder dateText = new StringBuilder();
        InputUtils.appendField(calendar, Calendar.DATE, dateText, " ");
        dateLabel.setText(dateText.append(months[calendar.get(Calendar.MONTH)]).append(" ")
                .append(calendar.get(Calendar.YEAR)).toString());
        // Undoing the shift by the same count returns calendar to the start date, so a second
        // calculation starts from the same place instead of adding to the earlier shift.
        if (isMonthly) {
            calendar.add(Calendar.MONTH, -Integer.parseInt(durationInput.getText().toString()));
        } else {
            calendar.add(Calendar.MONTH, -(int) period);
        }
    }

}
