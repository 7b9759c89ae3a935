/*
 * Runs the loan EMI calculator screen. onCreateView binds views, sets the start date to the
 * current date and wires ActionClickListener instances keyed 0 to 5. calculate turns principal,
 * annual rate and tenure into an amortized monthly payment. It fills four texts with the
 * principal, interest, total payable and monthly installment, then prints the end date by moving
 * startCalendar forward by the tenure and back again. startCalendar is shared with the date-set
 * listener, which is created with key 0.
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

public class LoanFragment extends base.BaseFragment {
	public EditText principalInput;
	public EditText rateInput;
	public EditText tenureInput;
	public TextView principalText;
	public TextView installmentText;
	public TextView interestText;
	public TextView totalText;
	public TextView firstStartText;
	public TextView dateText;
	public RelativeLayout infoButton;
	public TextView resetButton;
	public TextView shareButton;
	public TextView clearButton;
	public ShapeableImageView logoImage;
	public LinearLayout monthsToggle;
	public LinearLayout resultPanel;
	public ScrollView scrollView;
	public TextView clearLabel;
	/**
	 * Holds the start date. It is read by calculate and the picker, and is shifted only
	 * temporarily while the end date is printed.
	 */
	public Calendar startCalendar;
	public DateSetListener updateListener;
	public final String[] shortMonths = new DateFormatSymbols().getShortMonths();
	/**
	 * When true, calculate reads the tenure as months. When false, it multiplies the tenure by 12.
	 */
	public boolean yearMode = true;

	/**
	 * Reveals the result panel and fills it. The inputs must be numeric, because parse calls throw
	 * on empty text. The end date needs a whole number of months; years move it by their months.
	 */
	public final void calculate() {
		this.resultPanel.setVisibility(View.VISIBLE);

		// months
		double months;
		if (this.yearMode) {
			months = utils.InputUtils.getDouble(this.tenureInput);
		} else {
			months = Double.parseDouble(this.tenureInput.getText().toString()) * 12.0;
		}

		double principal = utils.InputUtils.getDouble(this.principalInput);
		// Converts 12 percent a year into 0.01 a month.
		double rate = Double.parseDouble(this.rateInput.getText().toString()) / 1200.0;

		// Interest on the full principal for one month. It is the numerator of the payment P·r /
		// (1 − (1 + r)^−n).
		double monthlyInterest = principal * rate;
		double denominatorFactor = 1.0 + rate;
		double discount = Math.pow(denominatorFactor, -months);
		// For 12 months at 0.01, this is 1 − 1.01^−12 ≈ 0.112551.
		discount = 1.0 - discount;
		// A zero tenure makes this 0/0, so emi becomes NaN. At a 0% rate each month repays an
		// equal share of the principal, and so does the installment below.
		double emi = rate == 0 ? principal / months : monthlyInterest / discount;
		// Worked example: 100000 at 12% over 12 months gives emi ≈ 1000 / 0.112551 ≈ 8884.88, and
		// totalPayment ≈ 106618.55.
		double totalPayment = emi * months;

		// In that example the interest is about 6618.55. Adding the principal back makes total
		// equal to totalPayment.
		double interest = totalPayment - principal;
		double total = interest + principal;

		// growth and growthMinusOne build P·r·(1+r)^n / ((1+r)^n − 1), the same payment written
		// another way. With the example numbers, 1000 × 1.126825 / 0.126825 ≈ 8884.88. At a zero
		// rate this ratio would be 0/0.
		double growth = Math.pow(denominatorFactor, months);
		growth = monthlyInterest * growth;

		double growthMinusOne = Math.pow(denominatorFactor, months);
		growthMinusOne = growthMinusOne - 1.0;

		double installment = rate == 0 ? emi : growth / growthMinusOne;

		TextView principalText = this.principalText;
		StringBuilder principalSb = new StringBuilder();
		DecimalFormat fmt1 = (DecimalFormat) NumberFormat.getNumberInstance(Locale.US);
		utils.InputUtils.appendFormatted(fmt1, principal, principalSb, " ");
		utils.InputUtils.appendAndShow(principalSb, config.AppConstants.currencySymbol, principalText);

		// installmentText receives the interest figure, and interestText further down receives the
		// monthly installment.
		TextView installmentText = this.installmentText;
		StringBuilder installmentSb = new StringBuilder();
		DecimalFormat fmt2 = (DecimalFormat) NumberFormat.getNumberInstance(Locale.US);
		utils.InputUtils.appendFormatted(fmt2, interest, installmentSb, " ");
		utils.InputUtils.appendAndShow(installmentSb, config.AppConstants.currencySymbol, installmentText);

		TextView totalText = this.totalText;
		StringBuilder totalSb = new StringBuilder();
		DecimalFormat fmt3 = (DecimalFormat) NumberFormat.getNumberInstance(Locale.US);
		utils.InputUtils.appendFormatted(fmt3, total, totalSb, " ");
		utils.InputUtils.appendAndShow(totalSb, config.AppConstants.currencySymbol, totalText);

		TextView interestText = this.interestText;
		StringBuilder interestSb = new StringBuilder();
		DecimalFormat fmt4 = (DecimalFormat) NumberFormat.getNumberInstance(Locale.US);
		utils.InputUtils.appendFormatted(fmt4, installment, interestSb, " ");
		utils.InputUtils.appendAndShow(interestSb, config.AppConstants.currencySymbol, interestText);

		// end date
		if (this.yearMode) {
			this.startCalendar.add(Calendar.MONTH, Integer.parseInt(this.tenureInput.getText().toString()));
		} else {
			// Here the month count is truncated to an int, so 1.3 years (15.6 months) moves the
			// date by 15.
			this.startCalendar.add(Calendar.MONTH, (int) months);
		}

		StringBuilder dateSb = new StringBuilder();
		utils.InputUtils.appendField(this.startCalendar, Calendar.DAY_OF_MONTH, dateSb, " ");
		dateSb.append(this.shortMonths[this.startCalendar.get(Calendar.MONTH)]).append(" ");
		dateSb.append(this.startCalendar.get(Calendar.YEAR));
		this.dateText.setText(dateSb.toString());

		// reset
		if (this.yearMode) {
			// Shifting back by the same count keeps startCalendar at the chosen start date for the
			// next run and for the picker.
			this.startCalendar.add(Calendar.MONTH, -Integer.parseInt(this.tenureInput.getText().toString()));
		} else {
			this.startCalendar.add(Calendar.MONTH, -(int) months);
		}
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(com.melrelor.finance.loan.emicalculator.R.layout.fragment_loan, container,
				false);

		// Looked up in the hosting activity's layout through requireActivity, which throws if the
		// fragment is not attached.
		this.scrollView = requireActivity().findViewById(com.melrelor.finance.loan.emicalculator.R.id.scroll_view);
		this.monthsToggle = rootView.findViewById(com.melrelor.finance.loan.emicalculator.R.id.yrs_months);
		this.logoImage = rootView.findViewById(com.melrelor.finance.loan.emicalculator.R.id.logo);
		this.shareButton = rootView.findViewById(com.melrelor.finance.loan.emicalculator.R.id.calc_btn);

		this.principalInput = rootView.findViewById(com.melrelor.finance.loan.emicalculator.R.id.down_payment);
		this.rateInput = rootView.findViewById(com.melrelor.finance.loan.emicalculator.R.id.interest);
		this.tenureInput = rootView.findViewById(com.melrelor.finance.loan.emicalculator.R.id.loanTenure);
		this.interestText = rootView.findViewById(com.melrelor.finance.loan.emicalculator.R.id.continue_btn);
		this.firstStartText = rootView.findViewById(com.melrelor.finance.loan.emicalculator.R.id.emi_months);
		this.dateText = rootView.findViewById(com.melrelor.finance.loan.emicalculator.R.id.date);
		this.principalText = rootView.findViewById(com.melrelor.finance.loan.emicalculator.R.id.monthly_emi);
		this.installmentText = rootView.findViewById(com.melrelor.finance.loan.emicalculator.R.id.intrest);
		this.totalText = rootView.findViewById(com.melrelor.finance.loan.emicalculator.R.id.total_principal_payment);

		this.resetButton = rootView.findViewById(com.melrelor.finance.loan.emicalculator.R.id.share);
		this.clearLabel = rootView.findViewById(com.melrelor.finance.loan.emicalculator.R.id.reset);
		this.clearButton = rootView.findViewById(com.melrelor.finance.loan.emicalculator.R.id.clear);

		this.resultPanel = rootView.findViewById(com.melrelor.finance.loan.emicalculator.R.id.detailed_view);
		// Results stay hidden until calculate shows the panel.
		this.resultPanel.setVisibility(View.GONE);

		this.infoButton = rootView.findViewById(com.melrelor.finance.loan.emicalculator.R.id.info);

		// The view bound as clearLabel shows the currency symbol.
		this.clearLabel.setText(config.AppConstants.currencySymbol);

		// The start date defaults to the current date and is shown with a "Start Date:" prefix
		// until the picker changes it.
		this.startCalendar = Calendar.getInstance();
		TextView startLabel = this.firstStartText;
		StringBuilder startSb = new StringBuilder();
		startSb.append("Start Date: ");
		utils.InputUtils.appendField(this.startCalendar, Calendar.DAY_OF_MONTH, startSb, " ");
		startSb.append(this.shortMonths[this.startCalendar.get(Calendar.MONTH)]).append(" ");
		utils.InputUtils.appendFieldToText(this.startCalendar, Calendar.YEAR, startSb, startLabel);

		// Key 0 goes on the view bound as resetButton and key 3 on the view bound as shareButton.
		// ActionClickListener decides what each key does.
		this.resetButton.setOnClickListener(new ActionClickListener(this, 0));
		this.monthsToggle.setOnClickListener(new ActionClickListener(this, 1));
		this.clearButton.setOnClickListener(new ActionClickListener(this, 2));
		this.shareButton.setOnClickListener(new ActionClickListener(this, 3));
		this.logoImage.setOnClickListener(new ActionClickListener(this, 4));
		this.infoButton.setOnClickListener(new ActionClickListener(this, 5));

		// Created last. The picker reads it only on a click, which happens after onCreateView
		// returns.
		this.updateListener = new DateSetListener(0, this);

		return rootView;
	}
}
