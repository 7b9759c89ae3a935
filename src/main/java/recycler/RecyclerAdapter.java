package recycler;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The base of the app's list adapters; it adds nothing to RecyclerView.Adapter.
 */
public abstract class RecyclerAdapter extends RecyclerView.Adapter<RecyclerViewHolder> {
}
