package app.ui.itemlist;

import recycler.RecyclerViewHolder;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

/**
 * Row holder for DetailListAdapter, which fills these fields at creation. toggleButton removes the
 * row; tapping statusText flips its active flag.
 */
public final class DetailRowHolder extends RecyclerViewHolder {

   public EditText firstInput;
   public EditText secondInput;
   public EditText thirdInput;
   public TextView statusText;
   public ImageButton toggleButton;
   // Set on each bind, not at creation: the watchers that bind added, which the next
   // bind takes off first.
   public DetailTextWatcher firstWatcher;
   public DetailTextWatcher secondWatcher;
   public DetailTextWatcher thirdWatcher;

   public DetailRowHolder(View view) {
      super(view);
   }
}
