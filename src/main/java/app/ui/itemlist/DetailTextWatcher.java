/*
 * Writes edits from one of a row's three EditText fields back into AppConstants.itemEntries. The
 * mode fixed at construction picks the field: 0 thirdInput, 1 firstInput, any other secondInput.
 * Each change reads the current ItemEntry from the adapter's items at the holder's adapter
 * position, builds a new ItemEntry with only that value replaced, an empty field giving 0.0, and
 * sets it at the same index. onTextChanged and afterTextChanged run the same steps, so each
 * keystroke stores the entry twice; beforeTextChanged does nothing.
 */
package app.ui.itemlist;

import android.text.Editable;
import android.text.TextWatcher;

import utils.InputUtils;

import model.ItemEntry;

import java.util.ArrayList;

public final class DetailTextWatcher implements TextWatcher {

   /**
    * Chosen by DetailListAdapter at bind; it must match the input this watcher is attached to,
    * since the value is read from the holder field named by the mode, not from the changed text
    * passed in.
    */
   public final int mode;
   public final DetailListAdapter adapter;
   public final DetailRowHolder holder;

   public DetailTextWatcher(DetailListAdapter adapter, DetailRowHolder holder, int mode) {
      this.mode = mode;
      this.adapter = adapter;
      this.holder = holder;
   }

   @Override
   public final void afterTextChanged(Editable editable) {
      int mode = this.mode;
      ItemEntry current;
      ItemEntry updated;
      ArrayList items;
      int position;
      DetailRowHolder holder;
      if (mode != 0) {
         if (mode != 1) {
            items = this.adapter.items;
            holder = this.holder;
            // The index comes from the holder at call time, so after rows shift it follows the
            // row's current position rather than where it was when bound.
            current = (ItemEntry)items.get(holder.getAdapterPosition());
            position = holder.getAdapterPosition();
            if (InputUtils.isEmpty(holder.secondInput)) {
               // Example: with current (3.0, 4.0, 5.0, true) and secondInput cleared, this stores
               // ItemEntry(3.0, 0.0, 5.0, true); active is always carried over unchanged.
               updated = new ItemEntry(current.firstValue, 0.0D, current.thirdValue, current.active);
            } else {
               double value = InputUtils.getDouble(holder.secondInput);
               updated = new ItemEntry(current.firstValue, value, current.thirdValue, current.active);
            }

            // Replaces the entry at position, so the list size stays the same.
            config.AppConstants.itemEntries.set(position, updated);
         } else {
            items = this.adapter.items;
            holder = this.holder;
            current = (ItemEntry)items.get(holder.getAdapterPosition());
            position = holder.getAdapterPosition();
            if (InputUtils.isEmpty(holder.firstInput)) {
               updated = new ItemEntry(0.0D, current.secondValue, current.thirdValue, current.active);
            } else {
               double value = InputUtils.getDouble(holder.firstInput);
               updated = new ItemEntry(value, current.secondValue, current.thirdValue, current.active);
            }

            config.AppConstants.itemEntries.set(position, updated);
         }
      } else {
         items = this.adapter.items;
         holder = this.holder;
         current = (ItemEntry)items.get(holder.getAdapterPosition());
         position = holder.getAdapterPosition();
         if (InputUtils.isEmpty(holder.thirdInput)) {
            updated = new ItemEntry(current.firstValue, current.secondValue, 0.0D, current.active);
         } else {
            double value = InputUtils.getDouble(holder.thirdInput);
            updated = new ItemEntry(current.firstValue, current.secondValue, value, current.active);
         }

         config.AppConstants.itemEntries.set(position, updated);
      }
   }

   @Override
   public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
      // Nothing to do before a change; the edit is handled once the text is in place.
      int mode = this.mode;
   }

   @Override
   public final void onTextChanged(CharSequence text, int start, int before, int count) {
      int mode = this.mode;
      ArrayList items;
      DetailRowHolder holder;
      ItemEntry current;
      ItemEntry updated;
      int position;
      // The same update as afterTextChanged; running it here as well gives the same result,
      // because both read the field's finished text.
      if (mode != 0) {
         if (mode != 1) {
            items = this.adapter.items;
            holder = this.holder;
            current = (ItemEntry)items.get(holder.getAdapterPosition());
            position = holder.getAdapterPosition();
            if (InputUtils.isEmpty(holder.secondInput)) {
               updated = new ItemEntry(current.firstValue, 0.0D, current.thirdValue, current.active);
            } else {
               double value = InputUtils.getDouble(holder.secondInput);
               updated = new ItemEntry(current.firstValue, value, current.thirdValue, current.active);
            }

            config.AppConstants.itemEntries.set(position, updated);
         } else {
            items = this.adapter.items;
            holder = this.holder;
            current = (ItemEntry)items.get(holder.getAdapterPosition());
            position = holder.getAdapterPosition();
            if (InputUtils.isEmpty(holder.firstInput)) {
               updated = new ItemEntry(0.0D, current.secondValue, current.thirdValue, current.active);
            } else {
               double value = InputUtils.getDouble(holder.firstInput);
               updated = new ItemEntry(value, current.secondValue, current.thirdValue, current.active);
            }

            config.AppConstants.itemEntries.set(position, updated);
         }
      } else {
         items = this.adapter.items;
         holder = this.holder;
         current = (ItemEntry)items.get(holder.getAdapterPosition());
         position = holder.getAdapterPosition();
         if (InputUtils.isEmpty(holder.thirdInput)) {
            updated = new ItemEntry(current.firstValue, current.secondValue, 0.0D, current.active);
         } else {
            double value = InputUtils.getDouble(holder.thirdInput);
            updated = new ItemEntry(current.firstValue, current.secondValue, value, current.active);
         }

         config.AppConstants.itemEntries.set(position, updated);
      }
   }
}
