/*
 * Holds five label TextViews for one row; the constructor leaves all five null, so whoever creates
 * it must look them up.
 */
package app.ui.itemlist;

import recycler.RecyclerViewHolder;

import android.view.View;
import android.widget.TextView;

public final class SummaryRowHolder extends RecyclerViewHolder {
   public TextView firstLabel;
   public TextView secondLabel;
   public TextView thirdLabel;
   public TextView fourthLabel;
   public TextView fifthLabel;

   public SummaryRowHolder(View view) {
      super(view);
   }
}
