package app.ui.itemlist;

import recycler.RecyclerViewHolder;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

/**
 * A row of the calculator list screen's results. Its fields are assigned in
 * ResultListAdapter.onCreateViewHolder.
 */
public final class CalculatorItemHolder extends RecyclerViewHolder {
    public TextView valueText;
    public ImageButton removeButton;

    public CalculatorItemHolder(View view) {
        super(view);
    }
}
