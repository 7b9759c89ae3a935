/*
 * Handles remove and select taps for several lists; mode picks the list and owner. Mode 0 removes
 * from AppConstants.lumpsums and calls refreshList, 1 passes the tapped option's title to
 * onSelected, 2 removes from AppConstants.history and calls setupAdapter, and any other mode
 * removes from AppConstants.resultItems and calls setupRecyclerView.
 */
package app.ui.itemlist;

import app.calculator.DepreciationFragment;
import app.calculator.ExtraPaymentFragment;
import app.calculator.HistoryFragment;

import menu.OptionItem;

import recycler.RecyclerAdapter;
import recycler.RecyclerViewHolder;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {

   public final int mode;
   public final RecyclerAdapter adapter;
   public final RecyclerViewHolder holder;

   public ItemClickListener(RecyclerAdapter adapter, RecyclerViewHolder holder, int mode) {
      this.mode = mode;
      this.adapter = adapter;
      this.holder = holder;
   }

   @Override
   public final void onClick(View view) {
      int mode = this.mode;
      RecyclerAdapter adapter = this.adapter;
      RecyclerViewHolder holder = this.holder;
      // The casts assume the adapter, holder and owner types that go with the mode; a mismatched
      // pairing throws ClassCastException.
      switch(mode) {
         case 0:
            // The list shrinks before the owner rebuilds, so the rebuilt view no longer shows the
            // row.
            config.AppConstants.lumpsums.remove(((ItemEditHolder)holder).getAdapterPosition());
            ((ExtraPaymentFragment)((ValueListAdapter)adapter).owner).refreshList();
            break;
         case 1:
            ValueListAdapter listAdapter = (ValueListAdapter)adapter;
            OptionItem option = (OptionItem)listAdapter.items.get(((OptionRowHolder)holder).getAdapterPosition());
            ((CalculatorPageFragment)listAdapter.owner).onSelected(option.title);
            break;
         case 2:
            config.AppConstants.history.remove(((ValueRowHolder)holder).getAdapterPosition());
            ((HistoryFragment)((ValueListAdapter)adapter).owner).setupAdapter();
            break;
         default:
            config.AppConstants.resultItems.remove(((CalculatorItemHolder)holder).getAdapterPosition());
            ((DepreciationFragment)((ResultListAdapter)adapter).owner).setupRecyclerView();
      }
   }
}
