/*
 * Builds the favourites screen from stored flags. onCreate splits the joined flag string and pairs
 * each flag, by position, with the titles of every MainPagerAdapter page in
 * AppConstants.favoriteItems. updateList then shows those items through a fresh RowAdapter.
 * setEditMode and handleBack switch between the full list and the favourites only, and
 * FavoritesClickListener calls them from the edit and back buttons.
 */
package com.melrelor.finance.loan.emicalculator.Pages;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.callbacks.FavoritesClickListener;
import app.ui.itemlist.RowAdapter;

import com.melrelor.finance.loan.emicalculator.R;

import config.AppConstants;

import favorites.FavoriteItem;

import itemlist.MainPagerAdapter;

import java.util.ArrayList;

/**
 * The favourite calculators. Edit mode lists every calculator with its star to toggle; otherwise
 * only the favourites show, and a row opens its calculator. The flags are stored, in the order of
 * the calculator lists, as "1"/"0" joined by AppConstants.separator under AppConstants.favoritesKey.
 */
public class FavoritesActivity extends AppCompatActivity {
    public SharedPreferences.Editor editor;
    public boolean editMode;
    public RecyclerView list;
    public View editButton;
    public View emptyText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favorites);
        SharedPreferences preferences = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);
        this.editor = preferences.edit();
        // With nothing stored, "" splits into a single empty string, so the first item reads "0"
        // in effect and the rest lie past flags.length: every calculator starts unfavourited.
        String[] flags = preferences.getString(AppConstants.favoritesKey, "").split(AppConstants.separator);
        // The list is static and outlives this screen, so without this clear a second visit would
        // double every item.
        AppConstants.favoriteItems.clear();
        for (int page : MainPagerAdapter.PAGES) {
            for (String title : getResources().getStringArray(page)) {
                // The index counts titles across all pages. For example, with 5 titles on the
                // first page, the third title of the second page gets index 7 and reads flags[7].
                int index = AppConstants.favoriteItems.size();
                AppConstants.favoriteItems.add(new FavoriteItem(title, index < flags.length && flags[index].equals("1")));
            }
        }
        this.list = findViewById(R.id.favorites_list);
        this.list.setLayoutManager(new LinearLayoutManager(this));
        this.editButton = findViewById(R.id.edit_button);
        this.emptyText = findViewById(R.id.empty_text);
        this.editButton.setOnClickListener(new FavoritesClickListener(this, 0));
        findViewById(R.id.back_button).setOnClickListener(new FavoritesClickListener(this, 1));
        updateList(AppConstants.favoriteItems);
    }

    public final void setEditMode(boolean editMode) {
        this.editMode = editMode;
        // The edit button hides while editing, because back is then the way out of edit mode.
        this.editButton.setVisibility(editMode ? View.GONE : View.VISIBLE);
        updateList(AppConstants.favoriteItems);
    }

    /**
     * Shows all the items in edit mode, else only the favourites among them.
     */
    public final void updateList(ArrayList items) {
        ArrayList shown = new ArrayList();
        for (Object item : items) {
            if (this.editMode || ((FavoriteItem) item).favorite) {
                shown.add(item);
            }
        }
        // A new adapter is built on each call, so a mode switch simply replaces all the rows.
        RowAdapter adapter = new RowAdapter(2);
        adapter.items = shown;
        adapter.inflater = LayoutInflater.from(this);
        adapter.host = this;
        this.list.setAdapter(adapter);
        // Outside edit mode the empty text shows when nothing is starred. In edit mode it shows
        // only if there are no calculators at all.
        this.emptyText.setVisibility(shown.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * Back leaves edit mode first, then the screen.
     */
    public final void handleBack() {
        if (this.editMode) {
            setEditMode(false);
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        handleBack();
    }
}
