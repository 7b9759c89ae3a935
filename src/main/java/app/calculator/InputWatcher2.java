package app.calculator;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import utils.InputUtils;

/**
 * Watches one of the five margin calculator fields. index is 0 cost, 1 markup, 2 margin, 3
 * selling price and 4 profit; an edit the user makes in a filled field recalculates the others
 * through MarginCalculatorFragment.onFieldChanged with index + 1.
 */
public final class InputWatcher2 implements TextWatcher {
    public final MarginCalculatorFragment fragment;
    public final int index;

    public InputWatcher2(MarginCalculatorFragment fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        EditText field;
        switch (this.index) {
            case 0:
                field = this.fragment.costPrice;
                break;
            case 1:
                field = this.fragment.markupPercent;
                break;
            case 2:
                field = this.fragment.marginPercent;
                break;
            case 3:
                field = this.fragment.sellingPrice;
                break;
            default:
                field = this.fragment.profit;
                break;
        }
        // Only the field the user types in has focus, so the values a calculation writes into the
        // other fields do not start another one. A cleared field calculates nothing.
        if (field.hasFocus() && !InputUtils.isEmpty(field)) {
            MarginCalculatorFragment.onFieldChanged(this.fragment, this.index + 1);
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
