/*
 * Binds each ItemEntry from the items list to a row with three number fields, a status text and a
 * remove button. Each bind fills the fields first and only then attaches fresh DetailTextWatcher
 * instances, which write edits back into AppConstants.itemEntries, and ToggleClickListener
 * instances, which flip the active flag or remove the row and ask callback to rebuild the list.
 * Holders are inflated once and rebound as RecyclerView recycles them.
 */
package app.ui.itemlist;

import recycler.RecyclerAdapter;
import recycler.RecyclerViewHolder;

import model.ItemEntry;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import java.util.ArrayList;

public final class DetailListAdapter extends RecyclerAdapter {

   public final Context context;
   public final ArrayList items;
   /**
    * Used by ToggleClickListener after a removal to rebuild the list through setupAdapter.
    */
   public final app.calculator.ItemTotalFragment callback;
   public final LayoutInflater inflater;

   public DetailListAdapter(Context context, ArrayList items, app.calculator.ItemTotalFragment callback) {
      this.context = context;
      this.items = items;
      this.callback = callback;
      this.inflater = LayoutInflater.from(context);
   }

   @Override
   public final int getItemCount() {
      return this.items.size();
   }

   @Override
   public final void onBindViewHolder(RecyclerViewHolder viewHolder, int position) {
      DetailRowHolder holder = (DetailRowHolder)viewHolder;
      // A reused holder's watchers from its last bind come off before its fields are filled.
      holder.firstInput.removeTextChangedListener(holder.firstWatcher);
      holder.secondInput.removeTextChangedListener(holder.secondWatcher);
      holder.thirdInput.removeTextChangedListener(holder.thirdWatcher);
      // Uses the holder's adapter position, the same index the watchers and listeners read later.
      int index = holder.getAdapterPosition();
      ArrayList items = this.items;
      ItemEntry entry = (ItemEntry)items.get(index);
      String text = String.valueOf(entry.firstValue);
      TextView firstInput = holder.firstInput;
      firstInput.setText(text);
      text = String.valueOf(entry.thirdValue);
      TextView thirdInput = holder.thirdInput;
      thirdInput.setText(text);
      boolean active = entry.active;
      Context context = this.context;
      TextView statusText = holder.statusText;
      // Active entries show one string and inactive ones another; ToggleClickListener mode 0
      // switches between the same two strings.
      if (active) {
         statusText.setText(context.getString(2131886486));
      } else {
         statusText.setText(context.getString(2131886515));
      }

      text = String.valueOf(entry.secondValue);
      TextView secondInput = holder.secondInput;
      secondInput.setText(text);
      // Watchers are added only after every setText above, so filling the fields here does not
      // fire them and write the bound values back into AppConstants.itemEntries. Mode 0 tracks
      // thirdInput, 1 firstInput and 2 secondInput.
      holder.thirdWatcher = new DetailTextWatcher(this, holder, 0);
      thirdInput.addTextChangedListener(holder.thirdWatcher);
      holder.firstWatcher = new DetailTextWatcher(this, holder, 1);
      firstInput.addTextChangedListener(holder.firstWatcher);
      // Mode 0 toggles the active flag on a status tap; mode 1 on toggleButton removes the entry.
      statusText.setOnClickListener(new ToggleClickListener(this, holder, 0));
      holder.secondWatcher = new DetailTextWatcher(this, holder, 2);
      secondInput.addTextChangedListener(holder.secondWatcher);
      ToggleClickListener removeListener = new ToggleClickListener(this, holder, 1);
      holder.toggleButton.setOnClickListener(removeListener);
   }

   @Override
   public final RecyclerViewHolder onCreateViewHolder(ViewGroup group, int type) {
      // attachToRoot is false because RecyclerView attaches the row itself.
      View view = this.inflater.inflate(2131558453, group, false);
      DetailRowHolder holder = new DetailRowHolder(view);
      holder.firstInput = (EditText)view.findViewById(2131362462);
      // The label is not kept in the holder. It takes AppConstants.currencySymbol once at creation, not
      // on each bind.
      TextView label = (TextView)view.findViewById(2131362022);
      holder.secondInput = (EditText)view.findViewById(2131362479);
      holder.thirdInput = (EditText)view.findViewById(2131362139);
      holder.toggleButton = (ImageButton)view.findViewById(2131362038);
      holder.statusText = (TextView)view.findViewById(2131362478);
      label.setText(config.AppConstants.currencySymbol);
      return holder;
   }
}
