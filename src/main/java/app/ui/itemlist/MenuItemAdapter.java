package app.ui.itemlist;

import androidx.appcompat.view.menu.MenuItemImpl;

/**
 * The checked-item part of Material's navigation menu adapter: at most one checkable item is
 * checked, and updateSuspended is set while a menu action runs.
 */
public final class MenuItemAdapter {
    public boolean updateSuspended;
    public MenuItemImpl checkedItem;

    public void setCheckedItem(MenuItemImpl item) {
        if (this.checkedItem == item || !item.isCheckable()) {
            return;
        }
        if (this.checkedItem != null) {
            this.checkedItem.setChecked(false);
        }
        this.checkedItem = item;
        item.setChecked(true);
    }
}
