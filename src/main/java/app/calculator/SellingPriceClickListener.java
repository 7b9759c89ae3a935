package app.calculator;

import android.content.Intent;
import android.view.View;

import com.melrelor.finance.loan.emicalculator.Pages.TheoryActivity;
import com.melrelor.finance.loan.emicalculator.R;

import config.AppConstants;
import tasks.DelayedRunnable;
import utils.InputUtils;

/**
 * Click handler of SellingPriceFragment, the selling price screen. Action 0 clears the inputs and
 * hides the results, 1 opens the theory page, 2 calculates and scrolls to the results, and any other
 * value calculates and shares them.
 */
public final class SellingPriceClickListener implements View.OnClickListener {
    public final SellingPriceFragment fragment;
    public final int action;

    public SellingPriceClickListener(SellingPriceFragment fragment, int action) {
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        SellingPriceFragment fragment = this.fragment;
        switch (this.action) {
            case 0:
                fragment.costInput.setText("");
                fragment.marginInput.setText("");
                fragment.taxInput.setText("");
                fragment.progressLayout.setVisibility(View.GONE);
                break;
            case 1:
                Intent intent = new Intent(fragment.getContext(), TheoryActivity.class);
                intent.putExtra("NAME_OF_APP", "Selling Price");
                fragment.startActivity(intent);
                break;
            case 2:
                // calculate() shows the toast itself when a field is empty.
                fragment.calculate();
                fragment.scrollView.post(new DelayedRunnable(2, fragment));
                break;
            default:
                fragment.calculate();
                // calculate() has shown the toast for an empty field; there is nothing to share.
                if (InputUtils.isEmpty(fragment.costInput) || InputUtils.isEmpty(fragment.marginInput) || InputUtils.isEmpty(fragment.taxInput)) {
                    break;
                }
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                share.putExtra(Intent.EXTRA_SUBJECT, fragment.getString(R.string.app_name));
                share.putExtra(Intent.EXTRA_TEXT,
                        "I have calculated my Selling Price of " + fragment.costLabel.getText()
                                + "\n with a Profit of " + fragment.commissionLabel.getText()
                                + "\n and a Total with commission of " + fragment.totalLabel.getText()
                                + "\n\n Check your Selling Price using " + fragment.getString(R.string.app_name)
                                + " \n" + AppConstants.shareLink);
                fragment.startActivity(Intent.createChooser(share, "Share Using"));
                break;
        }
    }
}
