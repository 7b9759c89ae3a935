package model;

/**
 * One row of a five-column table: the year, the amount at its start, the amount due, the
 * balance left and that balance as a percentage.
 */
public final class TableRow {
    public final int year;
    public final double amount;
    public final double due;
    public final double balance;
    public final double percent;

    public TableRow(int year, double amount, double due, double balance, double percent) {
        this.year = year;
        this.amount = amount;
        this.due = due;
        this.balance = balance;
        this.percent = percent;
    }
}
