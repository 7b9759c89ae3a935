/*
 * Writes edits from a lumpsum row's price or quantity field back into AppConstants.lumpsums. Mode
 * 0 reads priceInput and any other mode quantityInput; the current Lumpsum comes from the
 * adapter's items at the holder's adapter position, and a new Lumpsum with just that value
 * replaced, 0.0 when the field is empty, is set at the same index. onTextChanged and
 * afterTextChanged repeat the same update.
 */
package app.ui.itemlist;

import android.text.Editable;
import android.text.TextWatcher;

import utils.InputUtils;

import model.Lumpsum;

import java.util.ArrayList;

public final class ItemValueWatcher implements TextWatcher {

   /**
    * Set by ValueListAdapter at bind: 0 for the price watcher, 1 for the quantity watcher.
    */
   public final int mode;
   public final ValueListAdapter adapter;
   public final ItemEditHolder holder;

   public ItemValueWatcher(ValueListAdapter adapter, ItemEditHolder holder, int mode) {
      this.mode = mode;
      this.adapter = adapter;
      this.holder = holder;
   }

   @Override
   public final void afterTextChanged(Editable editable) {
      int mode = this.mode;
      Lumpsum current;
      Lumpsum updated;
      ArrayList items;
      int position;
      ItemEditHolder holder;
      if (mode != 0) {
         items = this.adapter.items;
         holder = this.holder;
         // Read by position at call time, so a row moved by a removal still updates its current
         // slot.
         current = (Lumpsum)items.get(holder.getAdapterPosition());
         position = holder.getAdapterPosition();
         // Example: current Lumpsum(100.0, 2.0) with quantityInput emptied stores Lumpsum(100.0,
         // 0.0); the price is kept.
         if (InputUtils.isEmpty(holder.quantityInput)) {
            updated = new Lumpsum(current.price, 0.0D);
         } else {
            double value = InputUtils.getDouble(holder.quantityInput);
            updated = new Lumpsum(current.price, value);
         }

         // set keeps the list size, so other rows' positions do not move while typing.
         config.AppConstants.lumpsums.set(position, updated);
      } else {
         items = this.adapter.items;
         holder = this.holder;
         current = (Lumpsum)items.get(holder.getAdapterPosition());
         position = holder.getAdapterPosition();
         if (InputUtils.isEmpty(holder.priceInput)) {
            updated = new Lumpsum(0.0D, current.quantity);
         } else {
            double value = InputUtils.getDouble(holder.priceInput);
            updated = new Lumpsum(value, current.quantity);
         }

         config.AppConstants.lumpsums.set(position, updated);
      }
   }

   @Override
   public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
      // Unused hook; updates happen after the text has changed.
      int mode = this.mode;
   }

   @Override
   public final void onTextChanged(CharSequence text, int start, int before, int count) {
      int mode = this.mode;
      Lumpsum current;
      Lumpsum updated;
      ArrayList items;
      ItemEditHolder holder;
      int position;
      // Same steps as afterTextChanged, so the stored Lumpsum ends up the same whichever call runs
      // last.
      if (mode != 0) {
         items = this.adapter.items;
         holder = this.holder;
         current = (Lumpsum)items.get(holder.getAdapterPosition());
         position = holder.getAdapterPosition();
         if (InputUtils.isEmpty(holder.quantityInput)) {
            updated = new Lumpsum(current.price, 0.0D);
         } else {
            double value = InputUtils.getDouble(holder.quantityInput);
            updated = new Lumpsum(current.price, value);
         }

         config.AppConstants.lumpsums.set(position, updated);
      } else {
         items = this.adapter.items;
         holder = this.holder;
         current = (Lumpsum)items.get(holder.getAdapterPosition());
         position = holder.getAdapterPosition();
         if (InputUtils.isEmpty(holder.priceInput)) {
            updated = new Lumpsum(0.0D, current.quantity);
         } else {
            double value = InputUtils.getDouble(holder.priceInput);
            updated = new Lumpsum(value, current.quantity);
         }

         config.AppConstants.lumpsums.set(position, updated);
      }
   }
}
