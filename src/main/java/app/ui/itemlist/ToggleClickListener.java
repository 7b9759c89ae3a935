/*
 * Handles taps on a detail row: mode 0 flips the entry's active flag and its status text in place,
 * while any other mode removes the entry from AppConstants.itemEntries and asks the adapter's
 * callback to rebuild the list.
 */
package app.ui.itemlist;

import model.ItemEntry;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

public final class ToggleClickListener implements View.OnClickListener {

   public final int mode;
   public final DetailListAdapter adapter;
   public final DetailRowHolder holder;

   public ToggleClickListener(DetailListAdapter adapter, DetailRowHolder holder, int mode) {
      this.mode = mode;
      this.adapter = adapter;
      this.holder = holder;
   }

   @Override
   public final void onClick(View view) {
      int mode = this.mode;
      DetailListAdapter adapter = this.adapter;
      int position;
      if (mode != 0) {
         position = this.holder.getAdapterPosition();
         config.AppConstants.itemEntries.remove(position);
         // Rebuilding is needed because the removal shifts every later row's position.
         adapter.callback.setupAdapter();
      } else {
         DetailRowHolder holder = this.holder;
         position = holder.getAdapterPosition();
         ItemEntry entry = (ItemEntry)adapter.items.get(position);
         boolean active = entry.active;
         Context context = adapter.context;
         TextView statusText = holder.statusText;
         // The new text matches what DetailListAdapter shows for the flipped state, and the stored
         // copy keeps all three values, changing only active.
         if (active) {
            statusText.setText(context.getString(2131886515));
            config.AppConstants.itemEntries.set(holder.getAdapterPosition(), new ItemEntry(entry.firstValue, entry.secondValue, entry.thirdValue, false));
         } else {
            statusText.setText(context.getString(2131886486));
            config.AppConstants.itemEntries.set(holder.getAdapterPosition(), new ItemEntry(entry.firstValue, entry.secondValue, entry.thirdValue, true));
         }
      }
   }
}
