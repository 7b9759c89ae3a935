/*
 * Finds the debt-payoff inputs and results, attaches click listeners, and computes the result on
 * demand. calculate turns the annual percent rate into a monthly fraction. Depending on
 * solveForPeriods, it treats the third field either as a fixed monthly payment and solves for the
 * number of months, or as a number of months and solves for the payment. startDate is shared with
 * StartDateListener, which sets it from a date picker; calculate moves it forward to format the
 * payoff date, then moves it back by the same count.
 */
package app.calculator;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;
import com.melrelor.finance.loan.emicalculator.R;

import java.text.DateFormatSymbols;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Calendar;
import java.util.Locale;

import base.BaseFragment;
import config.AppConstants;
import utils.InputUtils;

public class DebtFreeFragment extends BaseFragment {

    public ScrollView scrollView;
    public LinearLayout container, resultsPanel, periodsPanel;

    public ShapeableImageView photo;
    public TextView theoryButton, detailsButton, payoffDateText, totalPaidText, totalInterestText,
            rateLabel, noteText, titleText,paymentText, firstInvestmentLabel;
    public RelativeLayout resetLayout;
    public ImageView photoClickTarget;
    public EditText principalInput, rateInput, periodInput;
    public StartDateListener startDateListener;
    public Calendar startDate;
    /**
     * Indexed by Calendar.MONTH, which runs 0 to 11, to print month names in the default locale.
     */
    public final String[] shortMonths = new DateFormatSymbols().getShortMonths();
    /**
     * When true, the third input is the monthly payment and the month count is solved; when false,
     * it is the month count and the payment is solved.
     */
    public boolean solveForPeriods = true;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.debt_free_layout, container, false);

        Activity app = requireActivity();
            // Taken from the host activity's layout, not from this fragment's view.
            this.scrollView = (ScrollView) app.findViewById(R.id.scroll_view);
            this.container = (LinearLayout) view.findViewById(R.id.content_view);
            this.photo = (ShapeableImageView) view.findViewById(R.id.app_icon);
            this.theoryButton= view.findViewById(R.id.info_button);
            this.principalInput = (EditText) view.findViewById(R.id.principal_debt);
            this.rateInput = (EditText) view.findViewById(R.id.apr_debt);
            this.periodInput = (EditText) view.findViewById(R.id.ValueOfPeriod);
            this.rateLabel = (TextView) view.findViewById(R.id.label_rate);
            this.firstInvestmentLabel = (TextView) view.findViewById(R.id.label_instruction);
            this.payoffDateText = (TextView) view.findViewById(R.id.end_date);
            this.totalInterestText = (TextView) view.findViewById(R.id.interest_amount);
            this.totalPaidText = (TextView) view.findViewById(R.id.amount);
            this.noteText = view.findViewById(R.id.currency_label);
            this.detailsButton = (TextView) view.findViewById(R.id.about_privacy);
            this.titleText= view.findViewById(R.id.fields_label);
            this.paymentText = (TextView) view.findViewById(R.id.monthly_payment);
            this.resultsPanel = (LinearLayout) view.findViewById(R.id.calculation_info);
            // The results stay hidden until calculate runs.
            this.resultsPanel.setVisibility(View.GONE);
            this.periodsPanel = (LinearLayout) view.findViewById(R.id.payment_panel);
            this.photoClickTarget=view.findViewById(R.id.app_icon_debt_clicker);
            resetLayout= view.findViewById(R.id.reset_layout);
            noteText.setText(AppConstants.currencySymbol);
            titleText.setText(AppConstants.currencySymbol);
            startDate = Calendar.getInstance();
            StringBuilder rt = new StringBuilder("Your First Investment: ");
            InputUtils.appendField(startDate, Calendar.DAY_OF_MONTH,rt," ");
            rt.append(shortMonths[startDate.get(Calendar.MONTH)]).append(" ");
            InputUtils.appendFieldToText(startDate, Calendar.YEAR,rt,firstInvestmentLabel);

            // Codes 0 to 4 tell each LoanClickListener2 instance which view it serves.
            this.container.setOnClickListener(new LoanClickListener2(this,0));
            detailsButton.setOnClickListener(new LoanClickListener2(this,1));
            theoryButton.setOnClickListener(new LoanClickListener2(this,2));
            photo.setOnClickListener(new LoanClickListener2(this,3));
            // This target uses SharedClickListener, unlike the other views, which use
            // LoanClickListener2.
            photoClickTarget.setOnClickListener(new SharedClickListener(0, this));
            resetLayout.setOnClickListener(new LoanClickListener2(this,4));
            // Writes a picked date back into startDate and the first-investment label.
            startDateListener = new StartDateListener(this);

        return view;
    }

    public final void calculate() {
        resultsPanel.setVisibility(View.VISIBLE);
        double a = InputUtils.getDouble(this.principalInput);
        double r = InputUtils.getDouble(this.rateInput);
        double P = InputUtils.getDouble(this.periodInput);
        try {
            // Converts the annual percent to a monthly fraction: 12 becomes 0.01.
            r /= 1200.0D;
            if (solveForPeriods) {
                // number of monthly payments needed for the given payment P
                periodsPanel.setVisibility(View.GONE);
                // Months n = -ln(1 - a*r/P) / ln(1 + r). With a = 1000, r = 0.01 and P = 88.85,
                // a*r/P ≈ 0.1125 and -ln(0.8875) ≈ 0.1194; dividing by ln 1.01 ≈ 0.00995 gives
                // about 12 months and a total near 1066.2. Math.log returns NaN for a negative
                // argument and -Infinity for 0 rather than throwing, so a payment at or below a*r
                // gives a non-finite count instead of reaching the catch.
                double c2 = 0.0D - Math.log(1.0D - a * r / P);
                // At r = 0 the log ratio is 0/0; without interest the months are a / P.
                c2 = r == 0 ? a / P : c2 / Math.log(r + 1.0D);
                double total = c2 * P;
                // The interest is everything paid beyond the principal.
                double interest = total - a;
                totalPaidText.setText(((DecimalFormat) NumberFormat.getNumberInstance(Locale.US)).format(total) + " " + AppConstants.currencySymbol);
                totalInterestText.setText(((DecimalFormat) NumberFormat.getNumberInstance(Locale.US)).format(interest) + " " + AppConstants.currencySymbol);
                // The month count is truncated for the date, so 12.4 months moves the date 12
                // months.
                startDate.add(Calendar.MONTH, (int) c2);
                payoffDateText.setText(
                        startDate.get(Calendar.DAY_OF_MONTH) +
                                " " +
                                shortMonths[startDate.get(Calendar.MONTH)] +
                                " " +
                                startDate.get(Calendar.YEAR)
                );
                // Undoes the shift so the next calculation starts from the same date. End-of-month
                // clamping can still move it: 31 Mar plus 1 month is 30 Apr, and going back gives
                // 30 Mar.
                startDate.add(Calendar.MONTH, -(int) c2);
            } else {
                // monthly payment for the given number of periods P
                periodsPanel.setVisibility(View.VISIBLE);
                // Annuity payment m = a*r / (1 - (1+r)^-n). With a = 1000, r = 0.01 and n = 12: m
                // ≈ 88.85, total ≈ 1066.19, interest ≈ 66.19. At r = 0 this would be 0/0, so the
                // payment is a / n.
                double c2 = 0.0D - P;
                double m = a * r;
                double c = Math.pow(r + 1.0D, c2);
                m = r == 0 ? a / P : m / (1.0D - c);
                double total = m * P;
                double interest = total - a;
                totalPaidText.setText(((DecimalFormat) NumberFormat.getNumberInstance(Locale.US)).format(total) + " " + AppConstants.currencySymbol);
                paymentText.setText(((DecimalFormat) NumberFormat.getNumberInstance(Locale.US)).format(m) + " " + AppConstants.currencySymbol);
                totalInterestText.setText(((DecimalFormat) NumberFormat.getNumberInstance(Locale.US)).format(interest) + " " + AppConstants.currencySymbol);
                // The same shift and restore as above, using the truncated period count.
                startDate.add(Calendar.MONTH, (int) P);
                payoffDateText.setText(startDate.get(Calendar.DAY_OF_MONTH) + " " + shortMonths[startDate.get(Calendar.MONTH)] + " " + startDate.get(Calendar.YEAR));
                startDate.add(Calendar.MONTH, -(int) P);
            }
        } catch (Exception e) {
            // Any exception inside the try block shows NaN in all four result views, including
            // paymentText in both modes.
            this.totalPaidText.setText("NaN");
            totalInterestText.setText("NaN");
            paymentText.setText("NaN");
            payoffDateText.setText("NaN");
        }
    }
}
