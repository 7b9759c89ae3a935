/*
 * Shows the mortgage calculator. onCreateView binds the views, labels today as the start date and
 * attaches a MortgageClickListener to six views, with modes 0 to 5. calculate(), which
 * MortgageClickListener calls after its checks, turns price, down payment, annual rate and term
 * into the loan, the total interest, the total payment and the monthly instalment. Each value is
 * written with a US-locale format and the currency symbol. startCalendar is moved forward by the
 * term to print the payoff date, then moved back to the start date.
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

public class MortgageFragment extends base.BaseFragment {

    public EditText priceInput, rateInput, termInput, downPaymentInput;
    public TextView resultLabel, payoffDateView, principalView, totalView, monthlyInterestView, startDateLabel, emiView;
    /**
     * Start date shared with MortgageClickListener, which resets it and opens the date picker on
     * it; calculate() leaves it unchanged on return.
     */
    public Calendar startCalendar;
    public LinearLayout progressLayout, monthlyTermLabel;
    public TextView clearLabel, interestLabel;
    public RelativeLayout sectionLayout;
    public TextView theoryButton,  periodToggle;
    public ScrollView scrollView;
    public ShapeableImageView imageButton;
    public DateSetListener taskRunner;
    /**
     * true reads termInput in months and false in years; listener mode 0 flips it.
     */
    public boolean monthlyMode = true;
    /**
     * Indexed by Calendar.MONTH, which is 0 for January.
     */
    public final String[] monthNames = new DateFormatSymbols().getShortMonths();

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.mortgage_lay,container,false);
        scrollView = requireActivity().findViewById(R.id.scroll_view);
        monthlyTermLabel = view.findViewById(R.id.brr_body_linear);
        imageButton = view.findViewById(R.id.img_keyboard_switcher);
        theoryButton = view.findViewById(R.id.btn_calculate);
        priceInput = view.findViewById(R.id.et_AP);
        rateInput = view.findViewById(R.id.et_int_rate);
        termInput = view.findViewById(R.id.et_duration);
        downPaymentInput = view.findViewById(R.id.et_DP);
        clearLabel = view.findViewById(R.id.tv_dp);
        monthlyInterestView = view.findViewById(R.id.tv_emi);
        startDateLabel = view.findViewById(R.id.tv_heading_inv);
        payoffDateView = view.findViewById(R.id.tv_end_date_inv);
        principalView = view.findViewById(R.id.tv_principal);
        emiView = view.findViewById(R.id.tv_interest);
        totalView = view.findViewById(R.id.tv_total_payment);
        periodToggle = view.findViewById(R.id.inv_switcher);
        resultLabel = view.findViewById(R.id.tv_currency);
        interestLabel = view.findViewById(R.id.tv_drawer);
        progressLayout = view.findViewById(R.id.progressLayout);
        progressLayout.setVisibility(View.GONE);
        sectionLayout = view.findViewById(R.id.resultLayout_bag);
        resultLabel.setText(AppConstants.currencySymbol);
        clearLabel.setText(AppConstants.currencySymbol);

        startCalendar = Calendar.getInstance();
        TextView textView = startDateLabel;
        StringBuilder sb = new StringBuilder("Start Date: ");
        InputUtils.appendField(startCalendar, Calendar.DATE, sb, " ");
        int monthIndex = startCalendar.get(Calendar.MONTH);
        StringBuilder withMonth = sb.append(monthNames[monthIndex]).append(" ");
        InputUtils.appendFieldToText(startCalendar, Calendar.YEAR, withMonth, textView);

        // Mode 3 goes on the view with id btn_calculate, and mode 5 goes on resultLayout_bag; the
        // listener's default branch handles mode 5 and opens the start-date picker.
        periodToggle.setOnClickListener(new MortgageClickListener(this,0));

        monthlyTermLabel.setOnClickListener(new MortgageClickListener(this,1));

        interestLabel.setOnClickListener(new MortgageClickListener(this,2));

        theoryButton.setOnClickListener(new MortgageClickListener(this,3));
        imageButton.setOnClickListener(new MortgageClickListener(this,4));

        sectionLayout.setOnClickListener(new MortgageClickListener(this,5));
        taskRunner = new DateSetListener(3,this);
        return view;
    }

    public final void calculate() {
        progressLayout.setVisibility(View.VISIBLE);
        // A yearly term is scaled to months, so 30 years gives 360 payments.
        double termsCount = monthlyMode ? InputUtils.getDouble(termInput) : (Double.parseDouble(termInput.getText().toString()) * 12);

        // MortgageClickListener has checked that the down payment holds a number.
        double loanAmount = InputUtils.getDouble(priceInput) - Double.parseDouble(downPaymentInput.getText().toString());

        // Turns the annual percent into a monthly fraction: 6 becomes 0.005.
        double monthlyRate = Double.parseDouble(rateInput.getText().toString()) / 1200;

        // This is r × P, the numerator of the instalment formula P × r / (1 − (1 + r)^−n).
        double monthlyPayment = (monthlyRate * loanAmount);
        // For a loan of 100000 at 6% over 360 months, 1.005^−360 ≈ 0.16604, so the denominator is
        // about 0.83396 and 500 / 0.83396 ≈ 599.55 a month.
        double denominator = 1.0 - Math.pow(1 + monthlyRate, (-termsCount));
        // Instalment × term − loan. The example above gives 599.55 × 360 − 100000 ≈ 115838. A rate
        // of 0 would make the denominator 0; such a loan has no interest.
        double totalInterest = monthlyRate == 0 ? 0 : (((monthlyPayment / denominator) * termsCount) - loanAmount);
        // Loan plus interest, which equals instalment × term whenever the rate is not 0.
        double totalPayment = loanAmount + totalInterest;
        // Algebraically the same instalment as monthlyPayment / denominator, written with positive
        // powers; at a rate of 0 each month repays an equal share of the loan.
        double emiValue = monthlyRate == 0 ? loanAmount / termsCount : (monthlyPayment * Math.pow(1 + monthlyRate, termsCount)) / (Math.pow(1 + monthlyRate, termsCount) - 1);

        Locale locale = Locale.US;
        StringBuilder loanText = new StringBuilder();
        // A fresh US-locale format groups thousands with commas and keeps up to three decimals,
        // whatever the device locale.
        InputUtils.appendFormatted((DecimalFormat) NumberFormat.getNumberInstance(locale), loanAmount, loanText, " ");
        // Results go by view id: the loan to tv_principal, the total interest to tv_interest, the
        // total payment to tv_total_payment and the instalment to tv_emi, which the share text in
        // MortgageClickListener reads.
        InputUtils.appendAndShow(loanText, AppConstants.currencySymbol, this.principalView);
        StringBuilder interestText = new StringBuilder();
        InputUtils.appendFormatted((DecimalFormat) NumberFormat.getNumberInstance(locale), totalInterest, interestText, " ");
        InputUtils.appendAndShow(interestText, AppConstants.currencySymbol, this.emiView);
        StringBuilder totalText = new StringBuilder();
        InputUtils.appendFormatted((DecimalFormat) NumberFormat.getNumberInstance(locale), totalPayment, totalText, " ");
        InputUtils.appendAndShow(totalText, AppConstants.currencySymbol, this.totalView);
        StringBuilder emiText = new StringBuilder();
        InputUtils.appendFormatted((DecimalFormat) NumberFormat.getNumberInstance(locale), emiValue, emiText, " ");
        InputUtils.appendAndShow(emiText, AppConstants.currencySymbol, this.monthlyInterestView);

        // A term in years moves the date by its whole months, so 2.5 years is 30 months.
        if (monthlyMode) {
            // In months the term must be whole here, since Integer.parseInt throws
            // NumberFormatException on text such as 360.5.
            startCalendar.add(Calendar.MONTH, Integer.parseInt(termInput.getText().toString()));
        } else {
            startCalendar.add(Calendar.MONTH, (int) termsCount);
        }
        StringBuilder dateText = new StringBuilder();
        InputUtils.appendField(startCalendar, Calendar.DATE, dateText, " ");
        this.payoffDateView.setText(dateText.append(monthNames[startCalendar.get(Calendar.MONTH)]).append(" ").append(startCalendar.get(Calendar.YEAR)).toString());
        // Reversing the same shift returns startCalendar to the start date, so repeated
        // calculations and the date picker keep working from it.
        if (monthlyMode) {
            startCalendar.add(Calendar.MONTH, -Integer.parseInt(termInput.getText().toString()));
        } else {
            startCalendar.add(Calendar.MONTH, -(int) termsCount);
        }
    }
}
