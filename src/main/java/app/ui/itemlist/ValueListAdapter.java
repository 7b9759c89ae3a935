/*
 * Serves four kinds of rows from one class, picking layout, holder and listeners by the viewType
 * set in the constructor. Edit rows (type 0) bind Lumpsum prices and quantities with
 * ItemValueWatcher, option rows (1) show a title and background and report taps through
 * ItemClickListener, and value rows (2 and 3) show String.valueOf of each item with a
 * ValueTextWatcher and a remove button. onCreateViewHolder and onBindViewHolder must agree on the
 * holder class for each viewType, since bind casts without checking.
 */
package app.ui.itemlist;

import recycler.RecyclerAdapter;
import recycler.RecyclerViewHolder;

import app.calculator.ExtraPaymentFragment;
import app.calculator.HistoryFragment;
import app.calculator.ItemListFragment;
import app.calculator.SelectorClickListener;

import menu.OptionItem;

import model.Lumpsum;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * One adapter for four row kinds. The constructor overload fixes viewType: 0 ExtraPaymentFragment,
 * 1 CalculatorPageFragment, 2 ItemListFragment, 3 HistoryFragment. It never changes afterwards.
 */
public final class ValueListAdapter extends RecyclerAdapter {
   public final LayoutInflater inflater;
   /**
    * Never taken from the type argument of onCreateViewHolder: every row in one adapter uses the
    * same layout, so per-item view types would be ignored.
    */
   public final int viewType;
   public final ArrayList items;
   /**
    * Kept as Object and cast by ItemClickListener to the fragment class that goes with viewType.
    */
   public final Object owner;

   public ValueListAdapter(Context context, ArrayList items, ExtraPaymentFragment owner) {
      this.viewType = 0;
      this.items = items;
      this.owner = owner;
      this.inflater = LayoutInflater.from(context);
   }

   public ValueListAdapter(Context context, ArrayList items, ItemListFragment owner) {
      this.viewType = 2;
      this.items = items;
      this.owner = owner;
      this.inflater = LayoutInflater.from(context);
   }

   public ValueListAdapter(Context context, ArrayList items, HistoryFragment owner) {
      this.viewType = 3;
      this.items = items;
      this.owner = owner;
      this.inflater = LayoutInflater.from(context);
   }

   public ValueListAdapter(Context context, ArrayList items, CalculatorPageFragment owner) {
      this.viewType = 1;
      this.inflater = LayoutInflater.from(context);
      this.owner = owner;
      this.items = items;
   }

   @Override
   public final int getItemCount() {
      // Every branch returns items.size(), so the count is the list size for all four row kinds;
      // an empty list shows no rows.
      int count;
      switch(this.viewType){
         case 1:
            count = this.items.size();
            break;
         case 2:
            count = this.items.size();
            break;
         case 3:
            count = this.items.size();
            break;
         default:
            count = this.items.size();
            break;
      }
      return count;
   }

   @Override
   public final void onBindViewHolder(RecyclerViewHolder viewHolder, int position) {
      switch (viewType){
         case 0: {
            ItemEditHolder holder = (ItemEditHolder)viewHolder;
            // A reused holder's watchers from its last bind come off before its fields are filled.
            holder.priceInput.removeTextChangedListener(holder.priceWatcher);
            holder.quantityInput.removeTextChangedListener(holder.quantityWatcher);
            int index = holder.getAdapterPosition();
            // The item at each position must be a Lumpsum for type 0 and an OptionItem for type 1;
            // any other object fails the cast.
            Lumpsum lumpsum = (Lumpsum)items.get(index);
            String price = String.valueOf(lumpsum.price);
            TextView priceInput = holder.priceInput;
            priceInput.setText(price);
            String quantity = String.valueOf(lumpsum.quantity);
            TextView quantityInput = holder.quantityInput;
            quantityInput.setText(quantity);
            // Watchers are attached after both setText calls, so loading the row's values does not
            // fire them and rewrite AppConstants.lumpsums.
            holder.priceWatcher = new ItemValueWatcher(this, holder, 0);
            priceInput.addTextChangedListener(holder.priceWatcher);
            holder.quantityWatcher = new ItemValueWatcher(this, holder, 1);
            quantityInput.addTextChangedListener(holder.quantityWatcher);
            // Mode 0 removes this lumpsum and has the ExtraPaymentFragment refresh.
            holder.removeButton.setOnClickListener(new ItemClickListener(this, holder, 0));
            break;
         }
         case 1: {
            OptionRowHolder holder = (OptionRowHolder)viewHolder;
            // Option rows hold no watchers, so nothing needs removing on rebind;
            // setOnClickListener simply replaces the old listener.
            OptionItem option = (OptionItem)items.get(holder.getAdapterPosition());
            TextView title = holder.title;
            String text = option.title;
            title.setText(text);
            holder.icon.setBackgroundResource(option.backgroundRes);
            holder.container.setOnClickListener(new ItemClickListener(this, holder, 1));
            break;
         }
         case 2: {
            LabeledValueHolder holder = (LabeledValueHolder)viewHolder;
            holder.valueInput.removeTextChangedListener(holder.valueWatcher);
            // Shows String.valueOf the item and the shared AppConstants.currencySymbol.
            holder.valueInput.setText(String.valueOf(items.get(holder.getAdapterPosition())));
            holder.label.setText(config.AppConstants.currencySymbol);
            holder.valueWatcher = new ValueTextWatcher(0, holder);
            holder.valueInput.addTextChangedListener(holder.valueWatcher);
            // Type 2 removal goes through SelectorClickListener rather than ItemClickListener.
            holder.removeButton.setOnClickListener(new SelectorClickListener(this, 5, holder));
            break;
         }
         default: {
            // Type 3 rows use ValueRowHolder as the holder. Removal goes through
            // ItemClickListener mode 2, which deletes from AppConstants.history.
            ValueRowHolder holder = (ValueRowHolder)viewHolder;
            holder.valueInput.removeTextChangedListener(holder.valueWatcher);
            holder.valueInput.setText(String.valueOf(items.get(holder.getAdapterPosition())));
            holder.valueWatcher = new ValueTextWatcher(1, holder);
            holder.valueInput.addTextChangedListener(holder.valueWatcher);
            holder.removeButton.setOnClickListener(new ItemClickListener(this, holder, 2));
            break;
         }
      }
   }

   @Override
   public final RecyclerViewHolder onCreateViewHolder(ViewGroup group, int type) {
      View view;
      switch (viewType){
         case 0:
            view = inflater.inflate(2131558452, group, false);
            ItemEditHolder editHolder = new ItemEditHolder(view);
            editHolder.priceInput = (EditText)view.findViewById(2131362247);
            editHolder.quantityInput = (EditText)view.findViewById(2131362479);
            editHolder.removeButton = (ImageButton)view.findViewById(2131362038);
            return editHolder;
         case 1:
            view = inflater.inflate(2131558457, group, false);
            OptionRowHolder optionHolder = new OptionRowHolder(view);
            optionHolder.icon = (ImageView)view.findViewById(2131362198);
            optionHolder.title = (TextView)view.findViewById(2131362671);
            optionHolder.container = (LinearLayout)view.findViewById(2131362571);
            return optionHolder;
         case 2:
            // Types 2 and 3 inflate the same layout; only type 2 keeps the label view, which bind
            // fills with the currency symbol.
            view = inflater.inflate(2131558534, group, false);
            LabeledValueHolder labeledHolder = new LabeledValueHolder(view);
            labeledHolder.label = (TextView)view.findViewById(2131362022);
            labeledHolder.valueInput = (EditText)view.findViewById(2131362240);
            labeledHolder.removeButton = (ImageButton)view.findViewById(2131362038);
            return labeledHolder;
         default:
            // Type 3 skips the label lookup, so its label keeps whatever the layout defines.
            view = inflater.inflate(2131558534, group, false);
            ValueRowHolder valueHolder = new ValueRowHolder(view);
            valueHolder.valueInput = (EditText)view.findViewById(2131362240);
            valueHolder.removeButton = (ImageButton)view.findViewById(2131362038);
            return valueHolder;
      }
   }
}
