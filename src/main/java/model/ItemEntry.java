package model;

/**
 * One row of the buy/sell average screen: the rate, the quantity and the charges of a purchase or
 * a sale. A row is never changed in place; an edit stores a new entry at the row's position.
 */
public final class ItemEntry {
    /** The rate per unit. */
    public final double firstValue;
    /** The quantity. */
    public final double secondValue;
    /** The charges added to rate times quantity. */
    public final double thirdValue;
    /** True for a purchase, false for a sale. */
    public final boolean active;

    public ItemEntry(double firstValue, double secondValue, double thirdValue, boolean active) {
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
        this.active = active;
    }
}
