/*
 * Handles the IRR screen's buttons using the shared static list AppConstants.itemList, which holds
 * the cash flows. Adding and clearing change that list and then call setupList so the fragment
 * rebuilds its rows from it. The rate is found with Newton's method on a polynomial whose
 * coefficients are the investment followed by the flows.
 */
package app.calculator;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.melrelor.finance.loan.emicalculator.Pages.TheoryActivity;

import java.util.ArrayList;

import config.AppConstants;
import format.NumberFormatter;
import tasks.DelayedRunnable;
import utils.InputUtils;

/**
 * Click handler for ItemListFragment, the IRR screen. Mode 0 adds a cash-flow row, 1 finds the
 * rate, 2 clears everything, and any other value opens the theory screen.
 */
public final class ListClickListener implements View.OnClickListener {
    public final ItemListFragment owner;
    public final int mode;

    public ListClickListener(ItemListFragment owner, int mode) {
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        ItemListFragment fragment = this.owner;
        switch (this.mode) {
            case 0:
                // A new row starts at 0.0, and setupList must follow so that the list shows it.
                AppConstants.itemList.add(0.0);
                fragment.setupList();
                break;
            case 1:
                // Both the investment and at least one cash flow are required; return skips the
                // calculation and leaves the result area as it was.
                if (InputUtils.isEmpty(fragment.searchInput) || AppConstants.itemList.isEmpty()) {
                    Toast.makeText(fragment.getContext(), "Enter All the Value", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The investment comes first, then the cash flows; with x = 1 + rate the
                // polynomial is the net value times x^n, so its root gives the rate.
                ArrayList<Double> coefficients = new ArrayList<>();
                coefficients.add(InputUtils.getDouble(fragment.searchInput));
                coefficients.addAll(AppConstants.itemList);
                double n = AppConstants.itemList.size();
                // The starting guess of 1.1 means a 10 % rate.
                double x = 1.1;
                // At most 100 Newton steps are taken, and the loop stops early once a step is
                // smaller than 1e-9.
                for (int i = 0; i < 100; i++) {
                    double step = ItemListFragment.evaluatePolynomial(x, coefficients, n)
                            / ItemListFragment.evaluateDerivative(x, coefficients, n);
                    x -= step;
                    if (Math.abs(step) < 1e-9) {
                        break;
                    }
                }
                fragment.numberFormatter = new NumberFormatter(21);
                // The rate is x minus 1, shown as a percentage: x of 1.08 is shown as 8 %.
                fragment.valueText.setText(NumberFormatter.format((x - 1) * 100) + " %");
                fragment.emptyStateLayout.setVisibility(View.VISIBLE);
                fragment.scrollView.post(new DelayedRunnable(13, fragment));
                break;
            case 2:
                fragment.searchInput.setText("");
                fragment.emptyStateLayout.setVisibility(View.GONE);
                // The list is static, so clearing it is what removes the rows, and setupList then
                // shows the empty list.
                AppConstants.itemList.clear();
                fragment.setupList();
                break;
            // Any mode above 2 opens the theory screen.
            default:
                Intent intent = new Intent(fragment.getContext(), TheoryActivity.class);
                intent.putExtra("NAME_OF_APP", "IRR Calculator");
                fragment.startActivity(intent);
                break;
        }
    }
}
