/*
 * Runs the withdrawal-plan calculator screen. onCreateView binds the views, sets the start date to
 * the current date, and wires one SharedClickListener plus WithdrawalClickListener instances keyed
 * 0 to 4. calculate takes a starting balance, a fixed monthly withdrawal, an annual rate and a
 * tenure. It shows the starting balance and the total withdrawn, then steps the balance month by
 * month to show what remains. It prints the end date by moving startCalendar forward by the tenure
 * and back again, so the calendar shared with the date-set listener keeps the chosen start date.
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

public class WithdrawalFragment extends base.BaseFragment {
	public EditText amountInput;
	public EditText rateInput;
	public EditText principalInput;
	public EditText tenureInput;
	public TextView thirdResultText;
	public TextView firstResultText;
	public TextView secondResultText;
	public TextView firstWithdrawalText;
	public TextView dateText;
	public RelativeLayout infoButton;
	public TextView shareButton;
	public TextView theoryButton;
	public TextView resetButton;
	public TextView clearButton;
	public ShapeableImageView logoImage;
	public LinearLayout monthsToggle;
	public LinearLayout resultPanel;
	public ScrollView scrollView;
	public TextView clearLabel;
	public Calendar startCalendar;
	public DateSetListener updateListener;
	public final String[] shortMonths = new DateFormatSymbols().getShortMonths();
	/**
	 * When true, calculate reads the tenure as months. When false, it multiplies the tenure by 12.
	 */
	public boolean monthlyMode = true;

	/**
	 * Reveals the result panel and fills it. All four inputs must hold numbers, because
	 * parseDouble and parseInt throw on empty text. The end date also needs a whole number of
	 * months for Integer.parseInt; years move it by their months.
	 */
	public final void calculate() {
		this.resultPanel.setVisibility(View.VISIBLE);
		double tenureMonths;
		if (monthlyMode) {
			tenureMonths = utils.InputUtils.getDouble(this.tenureInput);
		} else {
			tenureMonths = Double.parseDouble(this.tenureInput.getText().toString()) * 12.0;
		}

		// The value from amountInput is taken off the balance each month. The value from
		// principalInput is the starting balance.
		double withdrawal = utils.InputUtils.getDouble(this.amountInput);
		double balance = utils.InputUtils.getDouble(this.principalInput);
		// Converts 12 percent a year into 0.01 a month.
		double monthlyRate = Double.parseDouble(this.rateInput.getText().toString()) / 1200.0;

		TextView firstText = this.firstResultText;
		StringBuilder firstSb = new StringBuilder();
		DecimalFormat fmt1 = (DecimalFormat) NumberFormat.getNumberInstance(Locale.US);
		utils.InputUtils.appendFormatted(fmt1, balance, firstSb, " ");
		utils.InputUtils.appendAndShow(firstSb, config.AppConstants.currencySymbol, firstText);

		TextView secondText = this.secondResultText;
		StringBuilder secondSb = new StringBuilder();
		DecimalFormat fmt2 = (DecimalFormat) NumberFormat.getNumberInstance(Locale.US);
		// The total withdrawn is months × amount, e.g. 12 × 1000 = 12000. This call passes an
		// empty string where the other texts pass a space.
		utils.InputUtils.appendFormatted(fmt2, tenureMonths * withdrawal, secondSb, "");
		utils.InputUtils.appendAndShow(secondSb, config.AppConstants.currencySymbol, secondText);

		// Remaining balance after each withdrawal plus monthly interest
		for (int i = 0; i < tenureMonths; i++) {
			// One step a month, as many as the withdrawals counted above. Each step takes the
			// withdrawal before adding a month's interest on what is left, e.g. 10000 − 1000 =
			// 9000, then 9000 × 1.01 = 9090.
			balance = balance - withdrawal;
			// Interest is added on whatever is left after the withdrawal, so once the withdrawals
			// exceed the balance it goes negative and keeps compounding. A fractional tenure still
			// runs whole steps: 2.5 months runs i = 0, 1 and 2, which is three steps.
			balance += (monthlyRate * balance);
		}

		TextView thirdText = this.thirdResultText;
		StringBuilder thirdSb = new StringBuilder();
		DecimalFormat fmt3 = (DecimalFormat) NumberFormat.getNumberInstance(Locale.US);
		// Shows the balance left after the last step.
		utils.InputUtils.appendFormatted(fmt3, balance, thirdSb, " ");
		utils.InputUtils.appendAndShow(thirdSb, config.AppConstants.currencySymbol, thirdText);

		// Update end date calendar
		if (monthlyMode) {
			this.startCalendar.add(Calendar.MONTH, Integer.parseInt(this.tenureInput.getText().toString()));
		} else {
			// Here the month count is truncated to an int, so 1.3 years (15.6 months) moves the
			// date by 15.
			this.startCalendar.add(Calendar.MONTH, (int) tenureMonths);
		}

		StringBuilder dateSb = new StringBuilder();
		utils.InputUtils.appendField(this.startCalendar, Calendar.DAY_OF_MONTH, dateSb, " ");
		dateSb.append(this.shortMonths[this.startCalendar.get(Calendar.MONTH)]).append(" ");
		dateSb.append(this.startCalendar.get(Calendar.YEAR));
		this.dateText.setText(dateSb.toString());

		// Reset
		if (monthlyMode) {
			// Undoing the shift keeps startCalendar at the chosen start date for later runs and
			// for the picker.
			this.startCalendar.add(Calendar.MONTH, -Integer.parseInt(this.tenureInput.getText().toString()));
		} else {
			this.startCalendar.add(Calendar.MONTH, -(int) tenureMonths);
		}
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(com.melrelor.finance.loan.emicalculator.R.layout.fragment_withdrawal, container,
				false);

		// Looked up in the hosting activity's layout through requireActivity, which throws if the
		// fragment is not attached.
		this.scrollView = requireActivity().findViewById(com.melrelor.finance.loan.emicalculator.R.id.scroll_view);
		this.monthsToggle = rootView.findViewById(com.melrelor.finance.loan.emicalculator.R.id.yrs_months);
		this.logoImage = rootView.findViewById(com.melrelor.finance.loan.emicalculator.R.id.logo);
		this.theoryButton = rootView.findViewById(com.melrelor.finance.loan.emicalculator.R.id.calc_btn);

		this.amountInput = rootView.findViewById(com.melrelor.finance.loan.emicalculator.R.id.gstAmount);
		this.principalInput = rootView.findViewById(com.melrelor.finance.loan.emicalculator.R.id.down_payment);
		this.rateInput = rootView.findViewById(com.melrelor.finance.loan.emicalculator.R.id.interest);
		this.tenureInput = rootView.findViewById(com.melrelor.finance.loan.emicalculator.R.id.loanTenure);

		this.clearButton = rootView.findViewById(com.melrelor.finance.loan.emicalculator.R.id.clear_btn);
		this.firstWithdrawalText = rootView.findViewById(com.melrelor.finance.loan.emicalculator.R.id.emi_months);
		this.dateText = rootView.findViewById(com.melrelor.finance.loan.emicalculator.R.id.date);
		this.thirdResultText = rootView.findViewById(com.melrelor.finance.loan.emicalculator.R.id.add_total);
		this.secondResultText = rootView.findViewById(com.melrelor.finance.loan.emicalculator.R.id.total_emi);
		this.firstResultText = rootView.findViewById(com.melrelor.finance.loan.emicalculator.R.id.total_intrest);
		this.resetButton = rootView.findViewById(com.melrelor.finance.loan.emicalculator.R.id.share);
		this.clearLabel = rootView.findViewById(com.melrelor.finance.loan.emicalculator.R.id.reset);
		this.shareButton = rootView.findViewById(com.melrelor.finance.loan.emicalculator.R.id.clear);

		this.resultPanel = rootView.findViewById(com.melrelor.finance.loan.emicalculator.R.id.detailed_view);
		// Results stay hidden until calculate shows the panel.
		this.resultPanel.setVisibility(View.GONE);

		this.infoButton = rootView.findViewById(com.melrelor.finance.loan.emicalculator.R.id.info);

		// Both of these views display the currency symbol.
		this.clearLabel.setText(config.AppConstants.currencySymbol);
		this.clearButton.setText(config.AppConstants.currencySymbol);

		// The start date defaults to the current date and is shown with a "Your First Withdrawal:"
		// prefix until a date is picked.
		this.startCalendar = Calendar.getInstance();
		TextView withdrawalLabel = this.firstWithdrawalText;
		StringBuilder withdrawalSb = new StringBuilder();
		withdrawalSb.append("Your First Withdrawal: ");
		utils.InputUtils.appendField(this.startCalendar, Calendar.DAY_OF_MONTH, withdrawalSb, " ");
		withdrawalSb.append(this.shortMonths[this.startCalendar.get(Calendar.MONTH)]).append(" ");
		utils.InputUtils.appendFieldToText(this.startCalendar, Calendar.YEAR, withdrawalSb, withdrawalLabel);

		// The view bound as resetButton uses the shared listener with key 2, not a
		// WithdrawalClickListener.
		this.resetButton.setOnClickListener(new SharedClickListener(2, this));
		this.monthsToggle.setOnClickListener(new WithdrawalClickListener(this, 0));
		this.shareButton.setOnClickListener(new WithdrawalClickListener(this, 1));
		this.theoryButton.setOnClickListener(new WithdrawalClickListener(this, 2));
		this.logoImage.setOnClickListener(new WithdrawalClickListener(this, 3));
		this.infoButton.setOnClickListener(new WithdrawalClickListener(this, 4));

		// Created last. The picker reads it only on a click, which happens after onCreateView
		// returns.
		this.updateListener = new DateSetListener(9, this);

		return rootView;
	}
}
