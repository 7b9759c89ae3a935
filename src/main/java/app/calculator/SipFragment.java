/*
 * Builds the SIP screen and computes its result. onCreateView finds the views and sets the start
 * date to now, showing it in a first-investment label. It also attaches six SipClickListener
 * indexes and creates a DateSetListener. calculate converts the period to months and applies the
 * future value of equal payments made at the start of each month. It shows the gain, the amount
 * invested and the maturity value, then writes the maturity date by moving the start date forward
 * by the period and back again. isMonthly and startDate are shared with the click listener, which
 * toggles, resets and validates before calling calculate.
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

import com.google.android.material.imageview.ShapeableImageView;

import java.text.DateFormatSymbols;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Calendar;
import java.util.Locale;

import base.BaseFragment;
import config.AppConstants;
import utils.InputUtils;

public class SipFragment
extends BaseFragment {
    public TextView calculateButton;
    public TextView currencyView;
    public TextView dateView;
    public RelativeLayout dateLayout;
    public DateSetListener dateSetListener;
    public EditText amountInput;
    public EditText rateInput;
    public EditText periodInput;
    public TextView firstInvestmentLabel;
    public TextView gainView;
    public TextView investedView;
    public TextView maturityView;
    public TextView periodUnitView;
    public LinearLayout resultLayout;
    public LinearLayout resetLayout;
    public ScrollView scrollView;
    public ShapeableImageView shareButton;
    public TextView theoryButton;
    /**
     * Shared with the reset action and the date picker; calculate moves it forward and then
     * restores it.
     */
    public Calendar startDate;
    /**
     * true means the period input counts months; false means years.
     */
    public boolean isMonthly = true;
    /**
     * getShortMonths uses the default locale and is indexed by Calendar.MONTH, so 0 is January.
     */
    public final String[] shortMonths = new DateFormatSymbols().getShortMonths();

    public final void calculate() {
        double months;
        this.resultLayout.setVisibility(0);
        if (this.isMonthly) {
            months = InputUtils.getDouble(this.periodInput);
        } else {
            months = Double.parseDouble(this.periodInput.getText().toString());
            months *= 12.0;
        }
        double amount = InputUtils.getDouble(this.amountInput);
        // yearly percentage to monthly rate
        double monthlyRate = Double.parseDouble(this.rateInput.getText().toString()) / 1200.0;
        // The future value of payments made at the start of each month is ((1+r)^n - 1) * P *
        // (1+r) / r. For 1000 a month at 12%, r is 0.01, and over 12 months (1.01^12 - 1) is about
        // 0.126825. That gives a maturity near 12809.33, invested 12000 and a gain of about
        // 809.33.
        double maturity = Math.pow(1.0 + monthlyRate, months);
        // At a rate of 0 the maturity is just the amounts paid in.
        maturity = monthlyRate == 0 ? amount * months : (maturity - 1.0) * amount * (1.0 + monthlyRate) / monthlyRate;
        Locale locale = Locale.US;
        StringBuilder stringBuilder = new StringBuilder();
        // Gain is the maturity value minus the total paid in, months * amount; all three figures
        // use a US-locale number format.
        InputUtils.appendFormatted((DecimalFormat) NumberFormat.getNumberInstance(locale), maturity - months * amount, stringBuilder, " ");
        InputUtils.appendAndShow(stringBuilder, AppConstants.currencySymbol, this.gainView);
        stringBuilder = new StringBuilder();
        InputUtils.appendFormatted((DecimalFormat) NumberFormat.getNumberInstance(locale), months * amount, stringBuilder, " ");
        InputUtils.appendAndShow(stringBuilder, AppConstants.currencySymbol, this.investedView);
        stringBuilder = new StringBuilder();
        InputUtils.appendFormatted((DecimalFormat) NumberFormat.getNumberInstance(locale), maturity, stringBuilder, " ");
        InputUtils.appendAndShow(stringBuilder, AppConstants.currencySymbol, this.maturityView);
        // move the start date forward to show the maturity date, then move it back
        Calendar calendar;
        if (this.isMonthly) {
            // calendar is the same object as startDate, not a copy, so the months added here must
            // be subtracted again below or each calculation would push the start date further.
            calendar = this.startDate;
            calendar.add(2, Integer.parseInt(this.periodInput.getText().toString()));
        } else {
            calendar = this.startDate;
            // Field 2 is Calendar.MONTH; yearly mode adds the month count truncated to an int, so
            // 1.5 years adds 18 months.
            calendar.add(2, (int) months);
        }
        stringBuilder = new StringBuilder();
        // Field 5 is DAY_OF_MONTH, followed by the short month name and field 1, the year.
        InputUtils.appendField(calendar, 5, stringBuilder, " ");
        this.dateView.setText(stringBuilder.append(this.shortMonths[calendar.get(2)]).append(" ").append(calendar.get(1)).toString());
        if (this.isMonthly) {
            this.startDate.add(2, -Integer.parseInt(this.periodInput.getText().toString()));
        } else {
            this.startDate.add(2, -(int) months);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        View view = inflater.inflate(2131558523, viewGroup, false);
        this.scrollView = (ScrollView) requireActivity().findViewById(2131362556);
        this.resetLayout = (LinearLayout) view.findViewById(2131362510);
        this.shareButton = (ShapeableImageView) view.findViewById(2131362573);
        this.calculateButton = (TextView) view.findViewById(2131361957);
        this.amountInput = (EditText) view.findViewById(2131362239);
        this.rateInput = (EditText) view.findViewById(2131362502);
        this.periodInput = (EditText) view.findViewById(2131362648);
        this.firstInvestmentLabel = (TextView) view.findViewById(2131362767);
        this.dateView = (TextView) view.findViewById(2131362321);
        this.maturityView = (TextView) view.findViewById(2131362322);
        this.gainView = (TextView) view.findViewById(2131362231);
        this.investedView = (TextView) view.findViewById(2131362685);
        this.periodUnitView = (TextView) view.findViewById(2131362330);
        this.currencyView = (TextView) view.findViewById(2131362412);
        this.theoryButton = (TextView) view.findViewById(2131362253);
        this.resultLayout = (LinearLayout) view.findViewById(2131361900);
        this.dateLayout = (RelativeLayout) view.findViewById(2131361958);
        // 8 is View.GONE, keeping the result block out of the layout until calculate sets it to 0,
        // visible.
        this.resultLayout.setVisibility(8);
        this.currencyView.setText(AppConstants.currencySymbol);
        this.startDate = Calendar.getInstance();
        StringBuilder stringBuilder = new StringBuilder("Your First Investment: ");
        // Field 5 (DAY_OF_MONTH) comes first, then the short month name, then field 1 (YEAR) in
        // the call below.
        InputUtils.appendField(this.startDate, 5, stringBuilder, " ");
        stringBuilder.append(this.shortMonths[this.startDate.get(2)]).append(" ");
        InputUtils.appendFieldToText(this.startDate, 1, stringBuilder, this.firstInvestmentLabel);
        // These indexes must match SipClickListener's branches, and 5 reaches the date picker
        // branch.
        this.periodUnitView.setOnClickListener(new SipClickListener(this, 0));
        this.resetLayout.setOnClickListener(new SipClickListener(this, 1));
        this.theoryButton.setOnClickListener(new SipClickListener(this, 2));
        this.calculateButton.setOnClickListener(new SipClickListener(this, 3));
        this.shareButton.setOnClickListener(new SipClickListener(this, 4));
        this.dateLayout.setOnClickListener(new SipClickListener(this, 5));
        // The listener is stored in a public field because the date picker branch passes it to the
        // dialog; it is set here, before any click can reach that branch.
        this.dateSetListener = new DateSetListener(7, this);
        return view;
    }
}
