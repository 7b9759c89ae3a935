/*
 * Holds the title text and star image of a favourites row. Both views are looked up once, when the
 * holder is built, so each bind reuses them.
 */
package app.ui.itemlist;

import recycler.RecyclerViewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrelor.finance.loan.emicalculator.R;

/**
 * Favourites row holder: the calculator's title and its star.
 */
public final class FavoriteRowHolder extends RecyclerViewHolder {
    public final TextView title;
    public final ImageView star;

    public FavoriteRowHolder(View view) {
        super(view);
        this.title = view.findViewById(R.id.title_text);
        this.star = view.findViewById(R.id.favorite_star);
    }
}
