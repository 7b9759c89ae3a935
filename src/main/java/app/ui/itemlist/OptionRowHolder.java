/*
 * Carries a tile's icon, title and container views, which stay null until the adapter that creates
 * the holder fills them in.
 */
package app.ui.itemlist;

import recycler.RecyclerViewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Tile row holder. Its fields are assigned in ValueListAdapter.onCreateViewHolder.
 */
public final class OptionRowHolder extends RecyclerViewHolder {
    public ImageView icon;
    public TextView title;
    public LinearLayout container;

    public OptionRowHolder(View view) {
        super(view);
    }
}
