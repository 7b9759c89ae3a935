package model;

/**
 * One extra payment row: the amount (price) and how many times it is paid (quantity).
 */
public final class Lumpsum {
    public final double price;
    public final double quantity;

    public Lumpsum(double price, double quantity) {
        this.price = price;
        this.quantity = quantity;
    }
}
