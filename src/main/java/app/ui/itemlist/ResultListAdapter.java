/*
 * Binds each list entry as its String.valueOf text in a value row and wires that row's remove
 * button to an ItemClickListener built from this adapter and the holder. The removable flag is
 * fixed per adapter instance, so changing whether the buttons show means building a new adapter.
 */
package app.ui.itemlist;

import app.calculator.DepreciationFragment;

import recycler.RecyclerAdapter;
import recycler.RecyclerViewHolder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melrelor.finance.loan.emicalculator.R;

import java.util.ArrayList;

/**
 * The rows of a DepreciationFragment's list (AppConstants.resultItems). The remove buttons show
 * while the screen's switch was on when the list was built; removal goes through ItemClickListener
 * mode 3, which rebuilds the list.
 */
public final class ResultListAdapter extends RecyclerAdapter {
    public final LayoutInflater inflater;
    public final ArrayList items;
    public final boolean removable;
    public final DepreciationFragment owner;

    public ResultListAdapter(Context context, ArrayList items, boolean removable, DepreciationFragment owner) {
        this.inflater = LayoutInflater.from(context);
        this.items = items;
        this.removable = removable;
        this.owner = owner;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder viewHolder, int position) {
        CalculatorItemHolder holder = (CalculatorItemHolder) viewHolder;
        // Uses the holder's current adapter position, not the position argument.
        holder.valueText.setText(String.valueOf(this.items.get(holder.getAdapterPosition())));
        holder.removeButton.setVisibility(this.removable ? View.VISIBLE : View.GONE);
        // The listener is attached even when the button is hidden; a GONE view receives no clicks.
        holder.removeButton.setOnClickListener(new ItemClickListener(this, holder, 3));
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup group, int type) {
        // Both ids must exist in row_value, or the fields stay null and the first bind throws.
        View view = this.inflater.inflate(R.layout.row_value, group, false);
        CalculatorItemHolder holder = new CalculatorItemHolder(view);
        holder.valueText = view.findViewById(R.id.value_input);
        holder.removeButton = view.findViewById(R.id.remove_button);
        return holder;
    }
}
