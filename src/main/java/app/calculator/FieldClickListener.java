package app.calculator;

import android.content.Intent;
import android.view.View;

import com.melrelor.finance.loan.emicalculator.Pages.TheoryActivity;

import utils.InputUtils;

/**
 * Click handler of CostOfGoodFragment. Index 0 clears the form, 1 opens the theory page, and 2 to
 * 5 select tile 1 to 4 (total, selling price, discount, tax): the selected tile's field is the
 * one calculated, so it is disabled, and a second click on it selects none.
 */
public final class FieldClickListener implements View.OnClickListener {
    public final CostOfGoodFragment fragment;
    public final int index;

    public FieldClickListener(CostOfGoodFragment fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        CostOfGoodFragment fragment = this.fragment;
        switch (this.index) {
            case 0:
                for (int number = 1; number <= 4; number++) {
                    AmountTextWatcher.field(fragment, number).setText("");
                }
                fragment.lastTier = 0;
                select(0);
                break;
            case 1:
                Intent intent = new Intent(fragment.getContext(), TheoryActivity.class);
                intent.putExtra("NAME_OF_APP", "Cost of Goods");
                fragment.startActivity(intent);
                break;
            default:
                int tier = this.index - 1;
                select(fragment.selectedTier == tier ? 0 : tier);
                break;
        }
    }

    /**
     * Selects tile 1 to 4, or none with 0, and fills the selected field at once when the other
     * three are given. An empty selected field shows "0" until then.
     */
    private void select(int tier) {
        CostOfGoodFragment fragment = this.fragment;
        fragment.selectedTier = tier;
        fragment.isRunning = tier != 0;
        for (int number = 1; number <= 4; number++) {
            AmountTextWatcher.field(fragment, number).setEnabled(number != tier);
        }
        fragment.highlightTiers(tier);
        if (tier != 0) {
            if (InputUtils.isEmpty(AmountTextWatcher.field(fragment, tier))) {
                AmountTextWatcher.field(fragment, tier).setText("0");
            }
            AmountTextWatcher.fill(fragment, tier);
        }
    }
}
