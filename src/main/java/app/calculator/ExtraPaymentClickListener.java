/*
 * Handles the three buttons of the extra payment screen, picked by the index given at
 * construction. Index 0 appends a new entry to the shared lumpsum list. Index 1 adds the typed
 * amount and period to the sums of every listed entry, then shows the average per period, the
 * total amount and the total period. Any other index clears the inputs, hides the results and
 * empties the shared list. After each change to the list, the owner rebuilds its adapter so the
 * list view matches.
 */
package app.calculator;

import android.view.View;
import android.widget.Toast;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Iterator;

import config.AppConstants;
import model.Lumpsum;
import tasks.DelayedRunnable;
import utils.InputUtils;

public final class ExtraPaymentClickListener implements View.OnClickListener {
    public final int switch_field;

    public final ExtraPaymentFragment owner;

    public ExtraPaymentClickListener(ExtraPaymentFragment extraPaymentFragment, int n) {
        this.switch_field = n;
        this.owner = extraPaymentFragment;
    }

    @Override
    public final void onClick(View view) {
        int n = this.switch_field;
        if (n != 0) {
            if (n != 1) {
                this.owner.lumpsumInput.setText("");
                // The period goes back to 1 rather than blank, the same default the calculate
                // branch fills in.
                this.owner.periodInput.setText("1");
                this.owner.resultLayout.setVisibility(8);
                // AppConstants.lumpsums is static state read by the fragment's adapter, so it must
                // be cleared before refreshList rebuilds the view.
                AppConstants.lumpsums.clear();
                this.owner.refreshList();
            } else {
                ExtraPaymentFragment fragment = this.owner;
                // A blank period is filled with 1 before the checks, so only a blank amount stops
                // the calculation.
                if (InputUtils.isEmpty(fragment.periodInput)) {
                    fragment.periodInput.setText("1");
                }
                if (InputUtils.isEmpty(fragment.lumpsumInput)) {
                    Toast.makeText(fragment.getContext(), "Enter All the Value", 1).show();
                } else {
                    fragment.resultLayout.setVisibility(0);
                    // The typed values seed the totals, and each listed entry then adds its
                    // quantity to periods and its price to amount.
                    double periods = InputUtils.getDouble(fragment.periodInput);
                    double amount = InputUtils.getDouble(fragment.lumpsumInput);
                    Iterator iterator = AppConstants.lumpsums.iterator();
                    while (iterator.hasNext()) {
                        Lumpsum lumpsum = (Lumpsum) iterator.next();
                        periods += lumpsum.quantity;
                        amount += lumpsum.price;
                    }
                    // No period at all leaves nothing to share the amounts over.
                    if (periods == 0) {
                        Toast.makeText(fragment.getContext(), "Period should be more than 0", 1).show();
                        return;
                    }
                    // HALF_EVEN sends an exact tie to the even neighbour, so 0.125 rounds to 0.12
                    // and 0.135 would round to 0.14.
                    RoundingMode mode = RoundingMode.HALF_EVEN;
                    // setScale(2) rounds to two decimals, so 1234.567 becomes 1234.57. For amounts
                    // 3000 + 1500 over periods 1 + 2, this view shows 1500.00.
                    InputUtils.appendAndShow(new StringBuilder().append(String.valueOf(new BigDecimal(amount / periods).setScale(2, mode).toPlainString())).append(" "), AppConstants.currencySymbol, fragment.multipleView);
                    InputUtils.appendAndShow(new StringBuilder().append(String.valueOf(new BigDecimal(amount).setScale(2, mode).toPlainString())).append(" "), AppConstants.currencySymbol, fragment.amountView);
                    InputUtils.appendAndShow(new StringBuilder().append(String.valueOf(new BigDecimal(periods).setScale(2, mode).toPlainString())).append(" "), AppConstants.currencySymbol, fragment.principalView);
                    // Posting queues the runnable on the view's message queue, so it runs after
                    // this click handler returns.
                    fragment.scrollView.post(new DelayedRunnable(27, fragment));
                }
            }
        } else {
            Lumpsum lumpsum = new Lumpsum(0.0, 1.0);
            AppConstants.lumpsums.add(lumpsum);
            // The entry is added before refreshList, so the rebuilt adapter includes it.
            this.owner.refreshList();
        }
    }
}
