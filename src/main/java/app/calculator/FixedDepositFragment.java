/*
 * Runs the fixed-deposit calculator screen. onCreateView inflates the layout, binds views to
 * public fields, sets the start date to the current date and attaches FixedDepositClickListener
 * instances keyed 0 to 5. Those listeners read and write the fields and call calculate. calculate
 * compounds the deposit monthly, fills the interest, deposit and maturity texts, and writes the
 * maturity date. investmentCalendar is state shared by the listeners, the date-set listener and
 * calculate; calculate moves it forward by the tenure only to print the end date, then moves it
 * back.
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

public class FixedDepositFragment extends base.BaseFragment {
	/**
	 * When true, calculate reads the tenure field as months. When false, it multiplies the field
	 * by 12.
	 */
	public boolean yearMode = true;
	public ShapeableImageView logoImage;
	public RelativeLayout startCalendar;
	public EditText rateInput;
	public EditText principalInput;
	public EditText tenureInput;
	public TextView dateText;
	public TextView depositText;
	public TextView interestText;
	public TextView maturityText;
	public TextView firstInvestmentText;
	public TextView clearButton;
	public TextView resetButton;
	public TextView shareButton;
	public TextView infoButton;
	public LinearLayout monthsToggle;
	public LinearLayout resultPanel;
	public ScrollView scrollView;
	/**
	 * Holds the start date. It is created in onCreateView, replaced on reset, and read by
	 * calculate and the date picker.
	 */
	public Calendar investmentCalendar;
	public DateSetListener updateListener;
	/**
	 * Short month names for the default locale, indexed by Calendar.MONTH, where January is 0.
	 */
	public final String[] shortMonths = new DateFormatSymbols().getShortMonths();

	/**
	 * Reveals the result panel and fills it. The inputs must be numeric, and the maturity date
	 * needs a whole number of months for Integer.parseInt; years move it by their months.
	 */
	public final void calculate() {
		this.resultPanel.setVisibility(View.VISIBLE);
		double months;
		if (this.yearMode) {
			// For example, "24" gives 24 months in this mode, and "2" gives 24 in the other mode.
			months = utils.InputUtils.getDouble(this.tenureInput);
		} else {
			months = Double.parseDouble(this.tenureInput.getText().toString()) * 12.0;
		}

		double deposit = utils.InputUtils.getDouble(this.principalInput);
		// Converts the annual percent to a monthly fraction: 12 becomes 12 / 1200 = 0.01.
		double monthlyRate = Double.parseDouble(this.rateInput.getText().toString()) / 1200.0;
		// Compounds monthly. For 10000 at 12% over 12 months, 10000 × 1.01^12 ≈ 11268.25, so the
		// interest shown below is about 1268.25.
		double maturity = Math.pow(monthlyRate + 1.0, months) * deposit;

		TextView interestText = this.interestText;
		StringBuilder interestSb = new StringBuilder();
		// Each text gets its own US-locale number format, so grouping uses commas and a decimal
		// point whatever the device locale is.
		DecimalFormat fmt1 = (DecimalFormat) NumberFormat.getNumberInstance(Locale.US);
		utils.InputUtils.appendFormatted(fmt1, maturity - deposit, interestSb, " ");
		utils.InputUtils.appendAndShow(interestSb, config.AppConstants.currencySymbol, interestText);

		TextView depositText = this.depositText;
		StringBuilder depositSb = new StringBuilder();
		DecimalFormat fmt2 = (DecimalFormat) NumberFormat.getNumberInstance(Locale.US);
		utils.InputUtils.appendFormatted(fmt2, deposit, depositSb, " ");
		utils.InputUtils.appendAndShow(depositSb, config.AppConstants.currencySymbol, depositText);

		TextView maturityText = this.maturityText;
		StringBuilder maturitySb = new StringBuilder();
		DecimalFormat fmt3 = (DecimalFormat) NumberFormat.getNumberInstance(Locale.US);
		utils.InputUtils.appendFormatted(fmt3, maturity, maturitySb, " ");
		utils.InputUtils.appendAndShow(maturitySb, config.AppConstants.currencySymbol, maturityText);

		// compute end date
		if (this.yearMode) {
			this.investmentCalendar.add(Calendar.MONTH, Integer.parseInt(this.tenureInput.getText().toString()));
		} else {
			// The other mode truncates the month count to an int. For example, 1.3 years is 15.6
			// months and moves the date by 15.
			this.investmentCalendar.add(Calendar.MONTH, (int) months);
		}

		StringBuilder dateSb = new StringBuilder();
		utils.InputUtils.appendField(this.investmentCalendar, Calendar.DAY_OF_MONTH, dateSb, " ");
		dateSb.append(this.shortMonths[this.investmentCalendar.get(Calendar.MONTH)]).append(" ");
		dateSb.append(this.investmentCalendar.get(Calendar.YEAR));
		this.dateText.setText(dateSb.toString());

		// reset
		if (this.yearMode) {
			// Undoing the same shift returns the calendar to the chosen start date. Later
			// calculations and the date picker then count from that date instead of drifting
			// forward.
			this.investmentCalendar.add(Calendar.MONTH, -Integer.parseInt(this.tenureInput.getText().toString()));
		} else {
			this.investmentCalendar.add(Calendar.MONTH, -(int) months);
		}
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(com.melrelor.finance.loan.emicalculator.R.layout.fragment_fixed_deposit, container,
				false);

		// The scroll view belongs to the hosting activity's layout, not this fragment's, so it is
		// found through requireActivity. That call throws if the fragment is not attached.
		this.scrollView = requireActivity().findViewById(com.melrelor.finance.loan.emicalculator.R.id.scroll_view);
		this.monthsToggle = rootView.findViewById(com.melrelor.finance.loan.emicalculator.R.id.yrs_months);
		this.logoImage = rootView.findViewById(com.melrelor.finance.loan.emicalculator.R.id.logo);
		this.clearButton = rootView.findViewById(com.melrelor.finance.loan.emicalculator.R.id.calc_btn);

		this.principalInput = rootView.findViewById(com.melrelor.finance.loan.emicalculator.R.id.down_payment);
		this.rateInput = rootView.findViewById(com.melrelor.finance.loan.emicalculator.R.id.interest);
		this.tenureInput = rootView.findViewById(com.melrelor.finance.loan.emicalculator.R.id.loanTenure);
		this.firstInvestmentText = rootView.findViewById(com.melrelor.finance.loan.emicalculator.R.id.emi_months);
		this.dateText = rootView.findViewById(com.melrelor.finance.loan.emicalculator.R.id.date);
		this.maturityText = rootView.findViewById(com.melrelor.finance.loan.emicalculator.R.id.deposits);
		this.interestText = rootView.findViewById(com.melrelor.finance.loan.emicalculator.R.id.intrest);
		this.depositText = rootView.findViewById(com.melrelor.finance.loan.emicalculator.R.id.total_intrest);

		this.shareButton = rootView.findViewById(com.melrelor.finance.loan.emicalculator.R.id.share);
		this.infoButton = rootView.findViewById(com.melrelor.finance.loan.emicalculator.R.id.reset);
		this.resetButton = rootView.findViewById(com.melrelor.finance.loan.emicalculator.R.id.clear);

		this.resultPanel = rootView.findViewById(com.melrelor.finance.loan.emicalculator.R.id.detailed_view);
		// Results stay hidden until calculate makes the panel visible.
		this.resultPanel.setVisibility(View.GONE);

		this.startCalendar = rootView.findViewById(com.melrelor.finance.loan.emicalculator.R.id.info);

		this.infoButton.setText(config.AppConstants.currencySymbol);

		// Defaults the start date to the current date, which the label below shows until a date is
		// picked.
		this.investmentCalendar = Calendar.getInstance();

		TextView investmentLabel = this.firstInvestmentText;
		StringBuilder investmentSb = new StringBuilder();
		investmentSb.append("Your First Investment: ");
		utils.InputUtils.appendField(this.investmentCalendar, Calendar.DAY_OF_MONTH, investmentSb, " ");
		investmentSb.append(this.shortMonths[this.investmentCalendar.get(Calendar.MONTH)]).append(" ");
		utils.InputUtils.appendFieldToText(this.investmentCalendar, Calendar.YEAR, investmentSb, investmentLabel);

		// Setting Click Listeners

		shareButton.setOnClickListener(new FixedDepositClickListener(this, 0));
		monthsToggle.setOnClickListener(new FixedDepositClickListener(this, 1));
		resetButton.setOnClickListener(new FixedDepositClickListener(this, 2));
		clearButton.setOnClickListener(new FixedDepositClickListener(this, 3));
		logoImage.setOnClickListener(new FixedDepositClickListener(this, 4));
		startCalendar.setOnClickListener(new FixedDepositClickListener(this, 5));

		// Created after the listeners are attached. The picker only reads it on a click, and by
		// then it is already set.
		this.updateListener = new DateSetListener(1, this);

		return rootView;
	}
}
