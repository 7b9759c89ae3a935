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

   public ItemEditHolder(View view) {
      super(view);
   }
}
