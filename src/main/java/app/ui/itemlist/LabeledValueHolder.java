package app.ui.itemlist;

import recycler.RecyclerViewHolder;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

/**
 * Value row with a unit label. Its fields are assigned in ValueListAdapter.onCreateViewHolder;
 * its key is the row's adapter position, the index of its value in the list.
 */
public final class LabeledValueHolder extends RecyclerViewHolder implements ListEntry {
    public TextView label;
    public EditText valueInput;
    public ImageButton removeButton;
    // Set on each bind, not at creation: the watcher that bind added, which the next
    // bind takes off first.
    public ValueTextWatcher valueWatcher;

    public LabeledValueHolder(View view) {
        super(view);
    }

    @Override
    public int getKey() {
        return getAdapterPosition();
    }
}
