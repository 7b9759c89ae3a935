package app.calculator;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import utils.InputUtils;

/**
 * Watches one cost of goods field: index 0 total, 1 selling price, 2 discount, 3 tax, that is
 * field index + 1 in the numbering of the tiles and of calcFirst to calcFourth. When the user
 * edits it, the field of the selected tile is filled from the other three; with no tile selected,
 * the one empty field is, and it stays the filled one (lastTier) while the others change.
 */
public final class AmountTextWatcher implements TextWatcher {
    public final CostOfGoodFragment fragment;
    public final int index;

    public AmountTextWatcher(CostOfGoodFragment fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }

    /**
     * The field with number 1 total, 2 selling price, 3 discount or 4 tax.
     */
    public static EditText field(CostOfGoodFragment fragment, int number) {
        switch (number) {
            case 1:
                return fragment.totalField;
            case 2:
                return fragment.sellingPriceField;
            case 3:
                return fragment.discountField;
            default:
                return fragment.taxField;
        }
    }

    /**
     * Fills field 1 to 4 from the other three.
     */
    public static void fill(CostOfGoodFragment fragment, int number) {
        switch (number) {
            case 1:
                CostOfGoodFragment.calcFirst(fragment);
                break;
            case 2:
                CostOfGoodFragment.calcSecond(fragment);
                break;
            case 3:
                CostOfGoodFragment.calcThird(fragment);
                break;
            default:
                CostOfGoodFragment.calcFourth(fragment);
                break;
        }
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        CostOfGoodFragment fragment = this.fragment;
        int edited = this.index + 1;
        // Only the field the user types in has focus, so a filled value starts no second pass.
        if (!field(fragment, edited).hasFocus() || InputUtils.isEmpty(field(fragment, edited))) {
            return;
        }
        int target = 0;
        if (fragment.isRunning) {
            target = fragment.selectedTier;
        } else {
            for (int number = 1; number <= 4; number++) {
                if (number != edited && InputUtils.isEmpty(field(fragment, number))) {
                    if (target != 0) {
                        // Two fields are empty: nothing to fill yet.
                        return;
                    }
                    target = number;
                }
            }
            if (target == 0) {
                target = fragment.lastTier;
            }
        }
        if (target == 0 || target == edited) {
            return;
        }
        fragment.lastTier = target;
        fill(fragment, target);
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
