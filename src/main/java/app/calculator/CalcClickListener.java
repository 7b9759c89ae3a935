/*
 * Handles the item-total screen's clicks with one of four actions picked by the mode given at
 * construction. Each action reads or writes the owning ItemTotalFragment's public views and its
 * perUnitMode flag. Adding and clearing change the static AppConstants.itemEntries list and then
 * call setupAdapter so the list view shows it. Calculating sums the top inputs and every listed
 * entry into two separate groups and writes six results.
 */
package app.calculator;

import android.view.View;
import android.widget.Toast;

import com.melrelor.finance.loan.emicalculator.R;

import java.util.ArrayList;

import config.AppConstants;
import format.NumberFormatter;
import model.ItemEntry;
import tasks.DelayedRunnable;
import utils.InputUtils;

public final class CalcClickListener implements View.OnClickListener {
    /**
     * Picks the action in onClick: 0 adds a row, 1 calculates, 2 clears, and any other value
     * toggles perUnitMode.
     */
    public final int mode;


    public CalcClickListener(ItemTotalFragment itemTotalFragment, int i) {
        this.mode = i;
        this.owner = itemTotalFragment;
    }

    public final ItemTotalFragment owner;

    //add Item Row
    private final void addNewRowEntries() {
        ItemEntry entriesAll = new ItemEntry(0.0, 1.0, 0.0, true); // default entry: quantity 1, per unit
        AppConstants.itemEntries.add(entriesAll);
        // setupAdapter builds a new adapter over the shared list, which is how the added row
        // becomes visible.
        this.owner.setupAdapter();
    }


    private final void calculate() {
        ItemTotalFragment e2 = this.owner;

        // if quantity field is empty
        if (InputUtils.isEmpty(e2.quantityInput)) {
            // A blank quantity is filled with 1 before reading, so the totals treat it as one
            // unit.
            e2.quantityInput.setText("1");
        }

        // if rate or price field is empty
        if (InputUtils.isEmpty(e2.rateInput) || InputUtils.isEmpty(e2.priceInput)) {
            // Nothing is computed when rate or price is blank, and the result panel keeps its
            // previous state.
            Toast.makeText(e2.getContext(), "Enter All the Value", Toast.LENGTH_LONG).show();
        } else {
            // Else Calculate
            e2.resultPanel.setVisibility(View.VISIBLE);
            // Two groups are kept: quantityAll, rateAll and rate for per-unit values, and quantity
            // and price for the rest. The quantity sums are int, so each += casts the running
            // total back, and a total of 2 plus 0.5 stays 2.
            int quantity = 0, quantityAll = 0;
            double rate = 0.0, rateAll = 0.0;
            double price = 0.0;
            // The top inputs join the group chosen by perUnitMode, each adding rate × quantity +
            // price. For example, rate 10, quantity 2 and price 5 in per-unit mode give
            // quantityAll 2, rateAll 25 and rate 12.5.
            if (e2.perUnitMode) {
                quantityAll += Double.parseDouble(e2.quantityInput.getText().toString());
                rateAll += InputUtils.getDouble(e2.rateInput) * Double.parseDouble(e2.quantityInput.getText().toString());
                rateAll += Double.parseDouble(e2.priceInput.getText().toString());
                // rate is a running average of cost over units; a quantity total of 0 gives a
                // double division by zero, so Infinity or NaN rather than an exception.
                rate = rateAll / quantityAll;
            } else {
                quantity += Double.parseDouble(e2.quantityInput.getText().toString());
                price += InputUtils.getDouble(e2.rateInput) * Double.parseDouble(e2.quantityInput.getText().toString());
                price += Double.parseDouble(e2.priceInput.getText().toString());
            }
            ArrayList<ItemEntry> list = AppConstants.itemEntries;
            int l = list.size();
            for (int i = 0; i < l; i++) {
                ItemEntry entry = list.get(i);
                // Each entry's active flag picks its group the way perUnitMode does for the top
                // inputs. Continuing the example, an active entry with firstValue 20, secondValue
                // 3 and thirdValue 0 raises quantityAll to 5, rateAll to 85 and rate to 17. If no
                // per-unit value is ever added, rate stays 0.0.
                if (entry.active) {        // per unit
                    quantityAll += entry.secondValue;
                    rateAll += entry.firstValue * entry.secondValue;
                    rateAll += entry.thirdValue;
                    rate = rateAll / quantityAll;
                } else {
                    quantity += entry.secondValue;
                    price += entry.firstValue * entry.secondValue;
                    price += entry.thirdValue;
                }
            }

            InputUtils.appendAndShow(new StringBuilder().append(NumberFormatter.format(rate)).append(" "),
                    AppConstants.currencySymbol, e2.totalOne);
            InputUtils.appendAndShow(new StringBuilder().append(NumberFormatter.format(price)).append(" "),
                    AppConstants.currencySymbol, e2.totalThree);

            InputUtils.appendAndShow(new StringBuilder().append(NumberFormatter.format(rateAll)).append(" "),
                    AppConstants.currencySymbol, e2.totalFour);
            // totalFive shows the other group's total minus the per-unit total.
            InputUtils.appendAndShow(new StringBuilder().append(NumberFormatter.format(price - rateAll)).append(" "),
                    AppConstants.currencySymbol, e2.totalFive);

            InputUtils.appendAndShow(new StringBuilder().append(NumberFormatter.format(quantity)).append(" "),
                    AppConstants.currencySymbol, e2.totalSix);

            InputUtils.appendAndShow(new StringBuilder().append(NumberFormatter.format(quantityAll)).append(" "),
                    AppConstants.currencySymbol, e2.totalSeven);
            e2.scrollHolder.post(new DelayedRunnable(4, e2));

        }
    }

    private final void clearEntries() {
        ItemTotalFragment e2 = this.owner;
        e2.rateInput.setText("");
        e2.calcButtonLabel.setText(e2.getString(R.string.buy));
        e2.perUnitMode = true;
        e2.quantityInput.setText("1");
        e2.priceInput.setText("");
        e2.resultPanel.setVisibility(View.GONE);
        // Clearing the shared list and rebuilding the adapter empties the row view; perUnitMode
        // goes back to true, its initial value in the fragment.
        AppConstants.itemEntries.clear();
        e2.setupAdapter();
    }

    private final void setNotation() {
        ItemTotalFragment e2 = this.owner;

        // Switches perUnitMode and the label together, so the label matches the group the next
        // calculation puts the top inputs in.
        if (e2.perUnitMode) {
            e2.calcButtonLabel.setText(2131886515);
            e2.perUnitMode = false;
        } else {
            e2.calcButtonLabel.setText(e2.getString(R.string.buy));
            e2.perUnitMode = true;
        }
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                addNewRowEntries();
                break;
            case 1:
                calculate();
                break;
            case 2:
                clearEntries();
                break;
            default:
                setNotation();
                break;
        }
    }
}
