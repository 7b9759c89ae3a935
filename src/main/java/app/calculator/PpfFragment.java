/*
 * Shows a PPF calculator: onCreateView inflates the form, caches its views in public fields for
 * PpfClickListener, hides the result container and labels the first investment with today's date.
 * Clicks route through PpfClickListener with indices 0 to 4, and the index 4 click opens a date
 * picker whose choice goes to a DateSetListener. calculate reads the three inputs, writes
 * interest, total invested and maturity value, and derives the maturity date by moving startDate
 * forward and then back again, so startDate stays at the chosen start between calls.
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
import com.melrelor.finance.loan.emicalculator.R;

import java.text.DateFormatSymbols;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Calendar;
import java.util.Locale;

import base.BaseFragment;
import config.AppConstants;
import utils.InputUtils;

public class PpfFragment extends BaseFragment {
    public ScrollView scrollView;
    public LinearLayout actionContainer, hiddenContainer;
    public TextView resultLabel, actionText, startDateText, maturityDateText, maturityValueText, interestText, totalInvestedText, frequencyText, dateText;
    public RelativeLayout dateContainer;
    public EditText principalInput, rateInput, tenureInput;
    public ShapeableImageView headerImage;
    /**
     * When true, the tenure is a count of yearly deposits; when false, calculate multiplies it by
     * 12 and shifts the maturity date in years.
     */
    public boolean isYears = true;
    public DateSetListener dateSetListener;
    public Calendar startDate;
    /**
     * Short month names for the default locale, indexed by Calendar.MONTH (0 for January) when
     * dates are formatted below.
     */
    public final String[] shortMonths = new DateFormatSymbols().getShortMonths();

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ppf, container, false);
        scrollView = requireActivity().findViewById(R.id.scroll_view);
        actionContainer = view.findViewById(R.id.calculate_button);
        headerImage = view.findViewById(R.id.header_image);
        actionText = view.findViewById(R.id.share_now);

        principalInput = view.findViewById(R.id.principal_input);
        rateInput = view.findViewById(R.id.interest_input);
        tenureInput = view.findViewById(R.id.lock_in_period);

        startDateText = view.findViewById(R.id.investment_start_date);
        maturityDateText = view.findViewById(R.id.maturity_date);
        maturityValueText = view.findViewById(R.id.maturity_value);
        interestText = view.findViewById(R.id.total_interest);
        totalInvestedText = view.findViewById(R.id.total_investment);

        frequencyText = view.findViewById(R.id.chip_text_5);
        resultLabel = view.findViewById(R.id.chip_text_6);
        dateText = view.findViewById(R.id.contact_text);

        hiddenContainer = view.findViewById(R.id.result_container);
        hiddenContainer.setVisibility(View.GONE);

        dateContainer = view.findViewById(R.id.chip_text_container_1);

        resultLabel.setText(AppConstants.currencySymbol);

        startDate = Calendar.getInstance();

        // The day number, short month name and year of startDate are appended in that order; the
        // last call also receives startDateText to show the result.
        StringBuilder firstInvestment = new StringBuilder("Your First Investment: ");
        InputUtils.appendField(startDate, Calendar.DATE, firstInvestment, " ");
        firstInvestment.append(shortMonths[startDate.get(Calendar.MONTH)]).append(" ");
        InputUtils.appendFieldToText(startDate, Calendar.YEAR, firstInvestment, startDateText);

        frequencyText.setText("Yearly");

        actionContainer.setOnClickListener(new PpfClickListener(this, 0));

        dateText.setOnClickListener(new PpfClickListener(this, 1));

        actionText.setOnClickListener(new PpfClickListener(this, 2));

        headerImage.setOnClickListener(new PpfClickListener(this, 3));

        dateContainer.setOnClickListener(new PpfClickListener(this, 4));

        // Created after the listeners, which works because PpfClickListener reads
        // fragment.dateSetListener only when the date container is clicked.
        dateSetListener = new DateSetListener(4, this);
        return view;
    }

    public final void calculate() {
        hiddenContainer.setVisibility(View.VISIBLE);

        // isYears set: the tenure is the number of yearly deposits, as typed
        double tenureMonth;
        if(isYears)
            tenureMonth = InputUtils.getDouble(tenureInput);
        else
            tenureMonth = 12 * Double.parseDouble(tenureInput.getText().toString());
        double monthlyInvestment = InputUtils.getDouble(principalInput);
        // The yearly rate as a fraction: an input of 7.1 becomes 0.071.
        double rateOfReturnMonthly = Double.parseDouble(rateInput.getText().toString()) / 100.0;
        // With isYears set, a deposit of 1000 over a tenure of 15 gives 15,000 paid in.
        double totalPayment = tenureMonth * monthlyInvestment;
        // Future value of equal deposits made at the end of each year. Example: 1000 a year at
        // 10% for 3 years gives 1000 × (1.1^3 − 1) / 0.1 = 3,310, against 3,000 paid in, so
        // interest = 310.
        // At a rate of 0 the maturity is just the deposits.
        double FV = rateOfReturnMonthly == 0 ? totalPayment : monthlyInvestment * (Math.pow(1 + rateOfReturnMonthly, tenureMonth) - 1) / rateOfReturnMonthly;

        StringBuilder interest = new StringBuilder();
        // Each figure is formatted with a US-locale number format, so grouping uses commas and the
        // decimal point is a dot, then handed to appendAndShow with the currency symbol and its
        // target view.
        InputUtils.appendFormatted((DecimalFormat) NumberFormat.getNumberInstance(Locale.US), FV - totalPayment, interest, " ");
        InputUtils.appendAndShow(interest, AppConstants.currencySymbol, interestText);
        StringBuilder invested = new StringBuilder();
        InputUtils.appendFormatted((DecimalFormat) NumberFormat.getNumberInstance(Locale.US), totalPayment, invested, " ");
        InputUtils.appendAndShow(invested, AppConstants.currencySymbol, totalInvestedText);
        StringBuilder maturityValue = new StringBuilder();
        InputUtils.appendFormatted((DecimalFormat) NumberFormat.getNumberInstance(Locale.US), FV, maturityValue, " ");
        InputUtils.appendAndShow(maturityValue, AppConstants.currencySymbol, maturityValueText);

        // The maturity date is startDate moved forward by the tenure: with isYears a tenure of 15
        // becomes 180 months; otherwise the typed tenure is parsed as an int, so it must be a
        // whole number, and is added in years.
        if(isYears)
            startDate.add(Calendar.MONTH, (int) (tenureMonth * 12));
        else
            startDate.add(Calendar.YEAR, Integer.parseInt(tenureInput.getText().toString()));

        StringBuilder maturityDate = new StringBuilder();
        InputUtils.appendField(startDate, Calendar.DATE, maturityDate, " ");
        // Uses the same day, month name and year layout as the start-date label.
        maturityDateText.setText(maturityDate.append(shortMonths[startDate.get(Calendar.MONTH)]).append(" ").append(startDate.get(Calendar.YEAR)).toString());
        // move the start date back to where it was before the maturity date was computed
        if(isYears)
            startDate.add(Calendar.MONTH, -(int) (tenureMonth * 12));
        else
            startDate.add(Calendar.YEAR, -Integer.parseInt(tenureInput.getText().toString()));
    }
}
