package app.ui.itemlist;

import recycler.RecyclerViewHolder;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

/**
 * Plain value row holder. Its fields are assigned in
 * ValueListAdapter.onCreateViewHolder.
 */
public final class ValueRowHolder extends RecyclerViewHolder {
    public EditText valueInput;
    public ImageButton removeButton;
    // Set on each bind, not at creation: the watcher that bind added, which the next
    // bind takes off first.
    public ValueTextWatcher valueWatcher;

    public ValueRowHolder(View view) {
        super(view);
    }
}
