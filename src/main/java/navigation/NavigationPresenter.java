package navigation;

import android.content.Context;

import androidx.appcompat.view.menu.MenuBuilder;

import com.google.android.material.internal.NavigationMenuPresenter;

import app.ui.itemlist.MenuItemAdapter;

/**
 * Material's navigation menu presenter with the members that its item click listener
 * (SharedClickListener case 4) reaches and the library keeps to itself: the menu it presents, the
 * adapter that tracks the checked item, and a refresh of the menu view.
 */
public class NavigationPresenter extends NavigationMenuPresenter {
    public MenuBuilder menu;
    public final MenuItemAdapter adapter = new MenuItemAdapter();

    @Override
    public void initForMenu(Context context, MenuBuilder menu) {
        super.initForMenu(context, menu);
        this.menu = menu;
    }

    public void updateMenuView() {
        updateMenuView(false);
    }
}
