package app.ads.client;

public final class IndexComparator implements java.util.Comparator {
    // Orders strings by their position in the shared order list.
    @Override
    public final int compare(Object left, Object right) {
        // Strings absent from the list get -1 from indexOf, so they sort first and tie with each
        // other.
        return (settings.SortOrderHolder.order.indexOf(((String)left))-settings.SortOrderHolder.order.indexOf(((String)right)));
    }
}
