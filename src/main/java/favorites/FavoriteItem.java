package favorites;

/**
 * A calculator in the favourites list: its title and whether it is a favourite.
 */
public final class FavoriteItem {
    public final String title;
    public boolean favorite;

    public FavoriteItem(String title, boolean favorite) {
        this.title = title;
        this.favorite = favorite;
    }
}
