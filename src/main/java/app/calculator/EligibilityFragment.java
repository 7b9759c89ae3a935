/*
 * Estimates loan eligibility from monthly income, existing EMIs, requested loan, annual rate and
 * tenure. onCreateView binds the views and fills the three currency labels. It also hands clicks
 * to indexed EligibilityClickListener instances, plus a SharedClickListener on the logo. calculate
 * reads the inputs and derives the EMI allowance from an income band. It turns that allowance into
 * the largest loan it can repay, then writes a verdict message and three formatted amounts. The
 * result panel stays hidden from view creation until calculate first runs, and isTenureYears
 * decides how the tenure entry is scaled.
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

import androidx.fragment.app.Fragment;

import com.google.android.material.imageview.ShapeableImageView;
import com.melrelor.finance.loan.emicalculator.R;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

import config.AppConstants;
import utils.InputUtils;

public class EligibilityFragment extends Fragment {
    public ShapeableImageView logoImage;
    public EditText grossIncomeInput, existingEmiInput, loanRequiredInput, roiInput, tenureInput;
    public TextView statementTxt, emiLoadAmount, maxEligibleLoanVal, eligibleLoanVal;

    public TextView eligibilityCriteriaDetailLbl, currencyLbl, currencyLbl2, currencyLbl3, calBtn, resetBtn;
    public LinearLayout tenureLayout, calInputTab;
    public ScrollView scrollView;
    /**
     * Read by calculate: when true the tenure entry is used as the period count as it stands; when
     * false it is multiplied by 12, so 5 becomes 60.
     */
    public boolean isTenureYears = true;

    public EligibilityFragment() {
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.eligibility_fragment, container, false);

        // Looked up on the host activity rather than on the inflated layout, so this scroll view
        // lives outside the fragment's own view.
        scrollView = requireActivity().findViewById(R.id.scroll_view);
        tenureLayout = view.findViewById(R.id.root_loan);
        logoImage = view.findViewById(R.id.app_icon);
        resetBtn = view.findViewById(R.id.reset);
        grossIncomeInput = view.findViewById(R.id.grossIncomeInput);
        existingEmiInput = view.findViewById(R.id.existingEmiInput);
        loanRequiredInput = view.findViewById(R.id.loanRequiredInput);
        roiInput = view.findViewById(R.id.roiInput);
        tenureInput = view.findViewById(R.id.tenureInput);

        statementTxt = view.findViewById(R.id.statementTxt);
        emiLoadAmount = view.findViewById(R.id.emiLoadAmount);
        maxEligibleLoanVal = view.findViewById(R.id.maxEligibleLoanVal);
        eligibleLoanVal = view.findViewById(R.id.eligibleLoanVal);
        eligibilityCriteriaDetailLbl = view.findViewById(R.id.EligibilityCriteriaLbl);
        currencyLbl = view.findViewById(R.id.currencyLbl);
        currencyLbl2 = view.findViewById(R.id.currencyLbl2);
        currencyLbl3 = view.findViewById(R.id.currencyLbl3);
        calBtn = view.findViewById(R.id.calButton);
        calInputTab = view.findViewById(R.id.calInputTab);
        // Stays hidden until calculate makes it visible, so result values appear only after a
        // calculation.
        calInputTab.setVisibility(View.GONE);

        currencyLbl.setText(AppConstants.currencySymbol);
        currencyLbl2.setText(AppConstants.currencySymbol);
        currencyLbl3.setText(AppConstants.currencySymbol);

        tenureLayout.setOnClickListener(new EligibilityClickListener(this, 0));

        eligibilityCriteriaDetailLbl.setOnClickListener(new EligibilityClickListener(this, 1));

        calBtn.setOnClickListener(new EligibilityClickListener(this, 2));

        resetBtn.setOnClickListener(new EligibilityClickListener(this, 3));

        logoImage.setOnClickListener(new SharedClickListener(1, this));

        return view;
    }

    public final void calculate() {
        calInputTab.setVisibility(View.VISIBLE);

        // Inputs
        double tenure = isTenureYears ? InputUtils.getDouble(tenureInput) : (Double.parseDouble(tenureInput.getText().toString()) * 12);
        double grossIncome = InputUtils.getDouble(grossIncomeInput);
        // Converts the annual percentage to a monthly fraction: 12 becomes 12 / 1200 = 0.01. The
        // field must hold a number, because Double.parseDouble throws NumberFormatException on
        // empty or non-numeric text; the other inputs go through InputUtils instead.
        double roi = Double.parseDouble(roiInput.getText().toString()) / (12 * 100);
        double existingEmi = InputUtils.getDouble(existingEmiInput);
        double loanRequired = InputUtils.getDouble(loanRequiredInput);

        // 1) Calculate EMI Load Amount
        double emiLoadParams;
        // Income bands set the share of income that may go to EMIs: none below 8000, then 35%, 40%
        // and 45%, then 50% up to and including 100000, and 55% above. Each lower bound repeats
        // the previous upper bound, so every finite income falls in exactly one band.
        if (grossIncome < 8000) {
            emiLoadParams = 0.00;
        } else if (grossIncome >= 8000 && grossIncome < 10000) {
            emiLoadParams = 0.35;
        } else if (grossIncome >= 10000 && grossIncome < 25000) {
            emiLoadParams = 0.40;
        } else if (grossIncome >= 25000 && grossIncome < 50000) {
            emiLoadParams = 0.45;
        } else if (grossIncome >= 50000 && grossIncome <= 100000) {
            emiLoadParams = 0.50;
        } else if (grossIncome > 100000) {
            emiLoadParams = 0.55;
        } else {
            // Reached only when grossIncome is NaN, since every comparison above is false for NaN.
            emiLoadParams = 0.00;
        }

        // The allowed EMI minus EMIs already paid, e.g. 30000 × 0.45 − 5000 = 8500. It goes
        // negative when existing EMIs exceed the allowance, and the loan figures below follow its
        // sign.
        double emiLoadCal = (grossIncome * emiLoadParams) - existingEmi;

        // 2) Calculate Max Allowable Loan
        double totalMonthlyAmount = emiLoadCal * tenure;
        // 1 + r is the monthly growth factor, reused for the EMI power below.
        double monthlyRoi = roi + 1;
        // The tenure factors cancel, leaving emiLoadCal * (1 - (1+r)^-n) / r, the present value of
        // n payments. Example: 8500 at r = 0.01 over n = 12 gives about 95,668. A zero rate would
        // make this 0/0; without interest the loan is the n payments themselves.
        double maxAllowableLoanCal = roi == 0 ? totalMonthlyAmount : ((1 - Math.pow(monthlyRoi, -tenure)) *
                totalMonthlyAmount) / (tenure * roi);

        // Requesting exactly the maximum still counts as eligible.
        if (loanRequired <= maxAllowableLoanCal) {
            statementTxt.setText(getString(R.string.eligibilityCriteriaMsg));
        } else {
            statementTxt.setText(getString(R.string.maxEligibleLoanMsg));
        }

        // EMI for the requested loan amount
        double pow = Math.pow(monthlyRoi, tenure);
        // The US locale fixes comma grouping and a dot decimal whatever the device language is.
        Locale locale = Locale.US;
        StringBuilder emiBuilder = new StringBuilder();
        // Standard EMI P·r·(1+r)^n / ((1+r)^n − 1), or P / n at a zero rate. Example: 100,000 at r
        // = 0.01 over n = 12 gives pow ≈ 1.1268 and an EMI of about 8,885.
        InputUtils.appendFormatted((DecimalFormat) NumberFormat.getNumberInstance(locale), roi == 0 ? loanRequired / tenure : loanRequired * roi * pow / (pow - 1), emiBuilder, " ");
        // Shown in its own view: emiLoadAmount below takes the EMI allowance.
        InputUtils.appendAndShow(emiBuilder, AppConstants.currencySymbol, eligibleLoanVal);

        StringBuilder maxLoanBuilder = new StringBuilder();
        // Each amount gets its own builder and its own formatter for the same locale, and is then
        // passed with the currency symbol to appendAndShow for its target view.
        InputUtils.appendFormatted((DecimalFormat) NumberFormat.getNumberInstance(locale), maxAllowableLoanCal, maxLoanBuilder, " ");
        InputUtils.appendAndShow(maxLoanBuilder, AppConstants.currencySymbol, maxEligibleLoanVal);

        StringBuilder emiLoadBuilder = new StringBuilder();
        InputUtils.appendFormatted((DecimalFormat) NumberFormat.getNumberInstance(locale), emiLoadCal, emiLoadBuilder, " ");
        InputUtils.appendAndShow(emiLoadBuilder, AppConstants.currencySymbol, emiLoadAmount);
    }
}
