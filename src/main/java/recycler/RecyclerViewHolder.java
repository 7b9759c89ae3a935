package recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The base of the app's row holders; it adds nothing to RecyclerView.ViewHolder.
 */
public abstract class RecyclerViewHolder extends RecyclerView.ViewHolder {
    public RecyclerViewHolder(View itemView) {
        super(itemView);
    }
}
