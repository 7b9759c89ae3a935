package app.ui.itemlist;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import config.AppConstants;

import recycler.RecyclerViewHolder;

import utils.InputUtils;

import java.util.ArrayList;

/**
 * Writes a value row's number back into its screen's list at the row's position, 0 for an empty
 * field. Mode 0 is a LabeledValueHolder row of the IRR list, any other mode a ValueRowHolder
 * row of the cash-flow list.
 */
public final class ValueTextWatcher implements TextWatcher {
    public final int mode;
    public final RecyclerViewHolder holder;

    public ValueTextWatcher(int mode, RecyclerViewHolder holder) {
        this.mode = mode;
        this.holder = holder;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        EditText input;
        ArrayList<Double> values;
        if (this.mode == 0) {
            input = ((LabeledValueHolder) this.holder).valueInput;
            values = AppConstants.itemList;
        } else {
            input = ((ValueRowHolder) this.holder).valueInput;
            values = AppConstants.history;
        }
        // A sign or point typed on its own is no number yet and counts as 0 until the next key.
        double value = 0.0D;
        try {
            value = InputUtils.isEmpty(input) ? 0.0D : InputUtils.getDouble(input);
        } catch (NumberFormatException notYetANumber) {
            value = 0.0D;
        }
        values.set(this.holder.getAdapterPosition(), value);
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
    }
}
