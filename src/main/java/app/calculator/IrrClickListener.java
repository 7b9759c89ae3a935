/*
 * Runs the buttons of the IRR screen that HistoryFragment hosts. Each button gets its own
 * instance, and the mode passed in picks its action. The cash flows live in the shared static list
 * AppConstants.history. Mode 0 appends a zero entry and mode 2 empties the list; both then call
 * owner.setupAdapter() so the list on screen is rebuilt from it. Mode 1 discounts the entries at
 * the entered rate and prints the sum, and any other mode opens the theory page.
 */
package app.calculator;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.melrelor.finance.loan.emicalculator.Pages.TheoryActivity;

import java.util.ArrayList;

import config.AppConstants;
import format.NumberFormatter;
import tasks.DelayedRunnable;
import utils.InputUtils;

public final class IrrClickListener implements View.OnClickListener {

    /**
     * Fixed when the instance is made; onClick switches on it, and any value outside 0 to 2 opens
     * the theory page.
     */
    public final int mode;
    public final HistoryFragment owner;

    public IrrClickListener(HistoryFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;

    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {

        case 0:
            AppConstants.history.add(0.0);
            owner.setupAdapter();
            break;
        case 1:
            // Defaults a blank first value and a blank rate to 0 so the parses below do not throw.
            if (InputUtils.isEmpty(owner.firstInput)) {
                owner.firstInput.setText("0");
            }
            if (InputUtils.isEmpty(owner.secondInput)) {
                owner.secondInput.setText("0");
            }
                owner.resultLayout.setVisibility(View.VISIBLE);
                owner.formatter = new NumberFormatter(21);
                // Index 0 holds the first value and the history entries follow from index 1, so
                // history entry j sits at position j + 1 and is discounted by j + 1 periods.
                ArrayList arrayList = new ArrayList();
                arrayList.add(Double.parseDouble(owner.firstInput.getText().toString()));
                ArrayList history = AppConstants.history;
                arrayList.addAll(history);
                int sizeofAccount = history.size();
                double interestValue = Double.parseDouble(owner.secondInput.getText().toString()) / 100;
                double irrdata = 0;
                // discounts each cash flow by its period, skipping the initial value at index 0
                while (sizeofAccount >= 1) {
                    // With history [100, 200] and a rate of 10, the loop adds 200 / 1.1² ≈ 165.29
                    // and then 100 / 1.1 ≈ 90.91, about 256.20 in all; an empty history skips the
                    // loop and shows 0.
                    irrdata += ((Double) arrayList.get(sizeofAccount)) / Math.pow(1 + interestValue, sizeofAccount);
                    sizeofAccount--;
                }

                StringBuilder builder = new StringBuilder();
                InputUtils.appendAndShow(builder.append(NumberFormatter.format(irrdata)).append(" "), AppConstants.currencySymbol, owner.resultText);
                owner.scrollView.post(new DelayedRunnable(19, owner));
                break;
        case 2:
            owner.firstInput.setText("");
                owner.resultLayout.setVisibility(View.GONE);
                AppConstants.history.clear();
                owner.setupAdapter();
                break;
        default:
            Fragment baseFragment = this.owner;
                Intent intent = new Intent(baseFragment.getContext(), TheoryActivity.class);
                intent.putExtra("NAME_OF_APP", "IRR Calculator");
                baseFragment.startActivity(intent);
                break;
    }
        }
}
