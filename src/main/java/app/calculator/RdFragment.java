/*
 * Builds the recurring deposit form, shows today as the first-investment date, and wires each view
 * to an RdClickListener carrying its action code, plus a DateSetListener for the picker.
 * calculate() turns the tenure into whole months, sums each monthly deposit's growth, and prints
 * the maturity value, the amount invested and the interest in US number format with the currency
 * symbol. It then prints the maturity date as startDate moved forward by the same number of
 * months. calculate() reads startDate only through a clone, so repeated calculations never shift
 * it.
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

import java.text.DateFormatSymbols;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Calendar;
import java.util.Locale;

import base.BaseFragment;
import config.AppConstants;
import utils.InputUtils;

/**
 * The recurring deposit (RD) calculator: the same amount is deposited every month and each
 * deposit earns interest, compounded quarterly, until maturity. RdClickListener serves its views;
 * DateSetListener's case 5 sets its first-investment date.
 */
public class RdFragment extends BaseFragment {
    public ScrollView scrollView;
    public LinearLayout hiddenContainer;
    public EditText principalInput, rateInput, tenureInput;
    /**
     * frequencyText doubles as the months/years toggle, with RdClickListener code 0.
     */
    public TextView frequencyText, firstInvestmentText, maturityDateText, maturityValueText, interestText, totalInvestedText;
    /**
     * Set while the tenure counts months (the toggle reads "Monthly"), cleared for years.
     */
    public boolean isYears = true;
    public Calendar startDate;
    public DateSetListener dateSetListener;
    /**
     * Short month names for the default locale, indexed by the 0-based Calendar.MONTH value.
     */
    public final String[] shortMonths = new DateFormatSymbols().getShortMonths();

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_rd, container, false);
        // The scroll view belongs to the hosting activity's layout, so it is looked up through the
        // activity and not this fragment's view.
        scrollView = requireActivity().findViewById(R.id.scroll_view);
        hiddenContainer = view.findViewById(R.id.rd_result);
        // Hidden until calculate() first makes it visible.
        hiddenContainer.setVisibility(View.GONE);

        principalInput = view.findViewById(R.id.rd_amount);
        rateInput = view.findViewById(R.id.rd_rate);
        tenureInput = view.findViewById(R.id.rd_tenure);
        frequencyText = view.findViewById(R.id.rd_unit);
        firstInvestmentText = view.findViewById(R.id.rd_start_date);
        maturityDateText = view.findViewById(R.id.rd_maturity_date);
        maturityValueText = view.findViewById(R.id.rd_maturity_value);
        interestText = view.findViewById(R.id.rd_interest);
        totalInvestedText = view.findViewById(R.id.rd_invested);
        ((TextView) view.findViewById(R.id.rd_currency)).setText(AppConstants.currencySymbol);

        // Calendar.getInstance() holds the current moment, so the first investment defaults to
        // today.
        startDate = Calendar.getInstance();
        StringBuilder firstInvestment = new StringBuilder("Your First Investment: ");
        InputUtils.appendField(startDate, Calendar.DAY_OF_MONTH, firstInvestment, " ");
        firstInvestment.append(shortMonths[startDate.get(Calendar.MONTH)]).append(" ");
        InputUtils.appendFieldToText(startDate, Calendar.YEAR, firstInvestment, firstInvestmentText);

        // The codes follow RdClickListener: 0 unit toggle, 1 reset, 2 theory, 3 calculate, 4
        // share, 5 start date.
        frequencyText.setOnClickListener(new RdClickListener(this, 0));
        view.findViewById(R.id.rd_reset).setOnClickListener(new RdClickListener(this, 1));
        view.findViewById(R.id.rd_theory).setOnClickListener(new RdClickListener(this, 2));
        view.findViewById(R.id.rd_calculate).setOnClickListener(new RdClickListener(this, 3));
        view.findViewById(R.id.rd_share).setOnClickListener(new RdClickListener(this, 4));
        firstInvestmentText.setOnClickListener(new RdClickListener(this, 5));
        // Code 5 is the case that writes the picked date back to this fragment.
        dateSetListener = new DateSetListener(5, this);
        return view;
    }

    /**
     * Expects the three inputs to be filled; RdClickListener checks that first. The deposit made
     * k months before maturity grows to amount × (1 + rate / 400)^(k / 3). Example: 1000 a month at
     * 12% for 3 months gives 1000 × (1.03^(1/3) + 1.03^(2/3) + 1.03) ≈ 3,059.80, against 3,000
     * invested.
     */
    public final void calculate() {
        hiddenContainer.setVisibility(View.VISIBLE);
        // isYears true means the tenure is already in months; otherwise it is multiplied by 12.
        // The cast truncates, so 2.5 years gives 30 months but 1.5 months gives 1. Zero months
        // skips the loop and every result prints as 0.
        int months = (int) (isYears ? InputUtils.getDouble(tenureInput) : 12 * InputUtils.getDouble(tenureInput));
        double amount = InputUtils.getDouble(principalInput);
        // Converts the annual percentage to a quarterly fraction: 12 becomes 12 / 400 = 0.03.
        double quarterlyRate = InputUtils.getDouble(rateInput) / 400.0;
        double maturity = 0;
        // k counts the months a deposit stays invested: the last deposit earns for one month (k =
        // 1) and the first for the whole term (k = months). Dividing by 3.0 turns those months
        // into fractional quarters.
        for (int k = 1; k <= months; k++) {
            maturity += amount * Math.pow(1 + quarterlyRate, k / 3.0);
        }
        // Interest shown below is the maturity value minus this plain sum of deposits.
        double invested = amount * months;
        // One Locale.US format serves all three amounts, so grouping and decimal marks stay the
        // same whatever the device locale is.
        DecimalFormat format = (DecimalFormat) NumberFormat.getNumberInstance(Locale.US);
        StringBuilder value = new StringBuilder();
        InputUtils.appendFormatted(format, maturity, value, " ");
        InputUtils.appendAndShow(value, AppConstants.currencySymbol, maturityValueText);
        StringBuilder total = new StringBuilder();
        InputUtils.appendFormatted(format, invested, total, " ");
        InputUtils.appendAndShow(total, AppConstants.currencySymbol, totalInvestedText);
        StringBuilder interest = new StringBuilder();
        InputUtils.appendFormatted(format, maturity - invested, interest, " ");
        InputUtils.appendAndShow(interest, AppConstants.currencySymbol, interestText);

        // Cloned so that adding months leaves startDate untouched for the next calculation.
        Calendar maturityDate = (Calendar) startDate.clone();
        // Calendar.add clamps the day to the target month's length, so 31 Jan plus 1 month lands
        // on the last day of February.
        maturityDate.add(Calendar.MONTH, months);
        StringBuilder date = new StringBuilder("Maturity Date: ");
        InputUtils.appendField(maturityDate, Calendar.DAY_OF_MONTH, date, " ");
        date.append(shortMonths[maturityDate.get(Calendar.MONTH)]).append(" ");
        InputUtils.appendFieldToText(maturityDate, Calendar.YEAR, date, maturityDateText);
    }
}
