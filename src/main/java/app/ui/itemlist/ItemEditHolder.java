package app.ui.itemlist;

import recycler.RecyclerViewHolder;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

/**
 * Price/quantity row holder. Its fields are assigned in ValueListAdapter.onCreateViewHolder.
 */
public final class ItemEditHolder extends RecyclerViewHolder {
   public EditText priceInput;
   public EditText quantityInput;
   public ImageButton removeButton;
   // Set on each bind, not at creation: the watchers that bind added, which the next
   // bind takes off first.
   public ItemValueWatcher priceWatcher;
   public ItemValueWatcher quantityWatcher;

   public ItemEditHolder(View view) {
      super(view);
   }
}
