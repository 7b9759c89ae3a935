/*
 * Click handler whose behaviour depends on kind: kind 0 serves selector rows, and any other value
 * toggles a favourite in a list row and saves all favourite flags. owner, view and index are read
 * differently per kind, so the caller must pass the matching types or the casts fail.
 */
package selector;

import app.ui.itemlist.RowAdapter;

import android.view.View;
import android.widget.RadioButton;

import androidx.appcompat.widget.AppCompatImageView;

import com.melrelor.finance.loan.emicalculator.Pages.FavoritesActivity;

import androidx.appcompat.app.AppCompatActivity;

import config.AppConstants;

import favorites.FavoriteItem;

import java.util.ArrayList;

public final class SelectionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object view;
    public final int index;

    public SelectionClickListener(Object owner, Object view, int index, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.view = view;
        this.index = index;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                // Kind 0: view is the continue image, and index is the id of the RadioButton to
                // click.
                AppCompatActivity activity = (BaseNativeAdActivity) owner;
                ((AppCompatImageView) view).setAlpha(1.0F);
                ((RadioButton) activity.findViewById(index)).performClick();
                break;
            }
            default: {
                RowAdapter adapter = (RowAdapter) owner;
                ((FavoriteItem) view).favorite ^= true;
                adapter.notifyItemChanged(index);
                FavoritesActivity host = (FavoritesActivity) adapter.host;
                // Store the favourite flags of all items as one joined string
                StringBuilder builder = new StringBuilder();
                ArrayList items = AppConstants.favoriteItems;
                int size = items.size();
                int i = 0;
                while (i < size) {
                    Object item = items.get(i);
                    i++;
                    builder.append(((FavoriteItem) item).favorite ? "1" : "0");
                    builder.append(AppConstants.separator);
                }
                // Drops the trailing separator; flags true, false, true with separator s give
                // 1s0s1, and an empty list stores an empty string.
                if (builder.length() > 0) {
                    builder.setLength(builder.length() - AppConstants.separator.length());
                }
                host.editor.putString(AppConstants.favoritesKey, builder.toString());
                // apply writes asynchronously; the list is then refreshed from the same shared
                // items.
                host.editor.apply();
                host.updateList(AppConstants.favoriteItems);
                break;
            }
        }
    }
}
