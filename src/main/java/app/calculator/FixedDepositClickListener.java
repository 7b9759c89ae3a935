/*
 * Handles clicks for the fixed-deposit screen. Each view gets its own instance, and the action
 * index given at construction picks the branch in onClick. Every branch works directly on the
 * fragment's public fields: the tenure-unit flag, the three inputs, the start calendar and the
 * result panel. The calculate and share branches run the same validation before calling the
 * fragment's calculate. That way the result texts the share branch reads are filled first.
 */
package app.calculator;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.melrelor.finance.loan.emicalculator.Pages.TheoryActivity;

import java.util.Calendar;

public final class FixedDepositClickListener implements View.OnClickListener {
	/**
	 * Chooses the branch in onClick. Indices 0 to 4 have their own case, and any other value opens
	 * the date picker.
	 */
	public final int action;
	public final FixedDepositFragment fragment;

	public FixedDepositClickListener(FixedDepositFragment f, int i) {
		this.action = i;
		this.fragment = f;
	}

	@Override
	public final void onClick(View v) {
		int i = this.action;
		FixedDepositFragment f = fragment;
		switch (i) {
			case 0:
				// Flips the tenure-unit flag and relabels the button. calculate reads the flag on
				// its next run, so the flag and the label must change together.
				if (f.yearMode) {
					f.yearMode = false;
					f.shareButton.setText("Yearly");
				} else {
					f.yearMode = true;
					f.shareButton.setText("Monthly");
				}
				return;
			case 1:
				f.principalInput.setText("");
				f.rateInput.setText("");
				f.shareButton.setText("Months");
				f.yearMode = true;
				f.tenureInput.setText("");
				// A fresh Calendar replaces the chosen start date with the current date. The label
				// is rebuilt from it right below, so the two stay in agreement.
				f.investmentCalendar = Calendar.getInstance();
				TextView firstInvestment = f.firstInvestmentText;
				StringBuilder sb = new StringBuilder();
				sb.append("Your First Investment: ");
				utils.InputUtils.appendField(f.investmentCalendar, Calendar.DAY_OF_MONTH, sb, " ");
				sb.append(f.shortMonths[f.investmentCalendar.get(Calendar.MONTH)]).append(" ");
				utils.InputUtils.appendFieldToText(f.investmentCalendar, Calendar.YEAR, sb, firstInvestment);
				// Hiding the panel keeps earlier results from showing next to the cleared inputs.
				f.resultPanel.setVisibility(View.GONE);
				return;
			case 2:
				Intent intent = new Intent(f.getContext(), TheoryActivity.class);
				intent.putExtra("NAME_OF_APP", "FD");
				f.startActivity(intent);
				return;
			case 3:
				// Any empty field stops here with a toast. A rate above 50 is refused too, while
				// exactly 50 passes. Only after both checks does calculate run, because it parses
				// the raw input text.
				if (utils.InputUtils.isEmpty(f.principalInput) || utils.InputUtils.isEmpty(f.rateInput) || utils.InputUtils.isEmpty(f.tenureInput)) {
					Toast.makeText(f.getContext(), f.getString(com.melrelor.finance.loan.emicalculator.R.string.titsBS), 0).show();
					return;
				} else if (utils.InputUtils.getDouble(f.rateInput) > 50.0) {
					Toast.makeText(f.getContext(), "Interest should be less than 50%", 0).show();
				} else {
					f.calculate();
					// Posted to the scroll view's queue, so it runs after this click and the
					// panel's visibility change have been handled.
					f.scrollView.post(new tasks.DelayedRunnable(12, f));
				}
				return;
			case 4:
				if (utils.InputUtils.isEmpty(f.principalInput) || utils.InputUtils.isEmpty(f.rateInput) || utils.InputUtils.isEmpty(f.tenureInput)) {
					Toast.makeText(f.getContext(), f.getString(com.melrelor.finance.loan.emicalculator.R.string.titsBS), 0).show();
					return;
				} else if (utils.InputUtils.getDouble(f.rateInput) > 50.0) {
					Toast.makeText(f.getContext(), "Interest should be less than 50%", 0).show();
				} else {
					// Calculating first refreshes maturityText and depositText, which the share
					// text reads just below.
					f.calculate();
					Intent shareIntent = new Intent(Intent.ACTION_SEND);
					shareIntent.setType("text/plain");
					shareIntent.putExtra(Intent.EXTRA_SUBJECT, f.getString(com.melrelor.finance.loan.emicalculator.R.string.calc_title));
					String maturityText = f.maturityText.getText().toString();
					String depositText = f.depositText.getText().toString();
					String subject = f.getString(com.melrelor.finance.loan.emicalculator.R.string.calc_title);
					String shareUrl = config.AppConstants.shareLink;
					shareIntent.putExtra(Intent.EXTRA_TEXT,
							"I have calculated my FD which has Maturity Value " + maturityText +
									"\n with total Investment of " + depositText +
									"\n\n Check your FD using " + subject +
									" \n" + shareUrl);
					f.startActivity(Intent.createChooser(shareIntent, "Share Using"));
				}
				return;
			default:
				// Opens the picker on the stored start date, and the fragment's updateListener
				// receives the chosen date. The window background is set to ARGB 0, which is fully
				// transparent.
				Dialog dialog = new DatePickerDialog(f.getContext(), android.R.style.Theme_Holo_Dialog_MinWidth, f.updateListener,
						f.investmentCalendar.get(Calendar.YEAR), f.investmentCalendar.get(Calendar.MONTH),
						f.investmentCalendar.get(Calendar.DAY_OF_MONTH));
				dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
				dialog.show();
				return;
		}
	}
}
