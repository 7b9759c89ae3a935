package app.ui.itemlist;

/**
 * A row that knows the index of its entry in the list it shows.
 */
public interface ListEntry {
    int getKey();
}
