/*
 * Handles clicks for the tax screen, where the action index given at construction picks one of
 * four behaviours in onClick. Action 0 clears both inputs and hides the results, and action 1
 * opens TheoryActivity with the "Tax" extra. Action 2 validates and calculates. Any other value
 * validates, calculates and then shares the result texts.
 */
package app.calculator;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.melrelor.finance.loan.emicalculator.Pages.TheoryActivity;

public final class TaxClickListener implements View.OnClickListener {
	public final int action;
	public final TaxFragment fragment;

	public TaxClickListener(TaxFragment f, int action) {
		this.action = action;
		this.fragment = f;
	}

	@Override
	public final void onClick(View v) {
		switch (this.action) {
			case 0: {
				TaxFragment fragment = this.fragment;
				fragment.amountInput.setText("");
				fragment.rateInput.setText("");
				// Hidden so earlier results are not shown next to the emptied inputs.
				fragment.resultPanel.setVisibility(View.GONE);
				return;
			}
			case 1: {
				TaxFragment fragment = this.fragment;
				Intent intent = new Intent(fragment.getContext(), TheoryActivity.class);
				intent.putExtra("NAME_OF_APP", "Tax");
				fragment.startActivity(intent);
				return;
			}
			case 2: {
				TaxFragment fragment = this.fragment;
				// Both fields must be filled before the rate limit is checked. A rate above 50 is
				// refused, while exactly 50 passes.
				if (utils.InputUtils.isEmpty(fragment.amountInput) || utils.InputUtils.isEmpty(fragment.rateInput)) {
					Toast.makeText(fragment.getContext(), fragment.getString(com.melrelor.finance.loan.emicalculator.R.string.titsBS), 0).show();
					return;
				}
				if (utils.InputUtils.getDouble(fragment.rateInput) > 50.0) {
					Toast.makeText(fragment.getContext(), "Interest should be less than 50%", 0).show();
				} else {
					fragment.calculate();
					// Posted to the scroll view's queue, so it runs after this click and the
					// panel's visibility change are handled.
					fragment.scrollView.post(new tasks.DelayedRunnable(0, fragment));
				}
				return;
			}
			default: {
				TaxFragment fragment = this.fragment;
				if (utils.InputUtils.isEmpty(fragment.amountInput) || utils.InputUtils.isEmpty(fragment.rateInput)) {
					Toast.makeText(fragment.getContext(), fragment.getString(com.melrelor.finance.loan.emicalculator.R.string.titsBS), 0).show();
					return;
				}
				if (utils.InputUtils.getDouble(fragment.rateInput) > 50.0) {
					Toast.makeText(fragment.getContext(), "Interest should be less than 50%", 0).show();
				} else {
					// calculate fills totalText and gstText first, and the share text reads them
					// right after.
					fragment.calculate();
					Intent intent = new Intent(Intent.ACTION_SEND);
					intent.setType("text/plain");
					intent.putExtra(Intent.EXTRA_SUBJECT, fragment.getString(com.melrelor.finance.loan.emicalculator.R.string.calc_title));
					String maturityText = fragment.totalText.getText().toString();
					String amountText = fragment.gstText.getText().toString();
					String appName = fragment.getString(com.melrelor.finance.loan.emicalculator.R.string.calc_title);
					String link = config.AppConstants.shareLink;
					intent.putExtra(Intent.EXTRA_TEXT,
							"I have calculated my Tax which has added " + maturityText
									+ "\n with GST Amount of " + amountText
									+ "\n\n Check your Tax using " + appName
									+ " \n" + link);
					fragment.startActivity(Intent.createChooser(intent, "Share Using"));
				}
				return;
			}
		}
	}
}
