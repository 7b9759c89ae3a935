package app.model;

/**
 * One year of a depreciation schedule: the value at the start of the year, the value left at its
 * end, the rate, the year's depreciation and the depreciation summed so far.
 */
public final class ScheduleRow {
    public final int year;
    public final double openingValue;
    public final double closingValue;
    public final double rate;
    public final double depreciation;
    public final double accumulated;

    public ScheduleRow(int year, double openingValue, double closingValue, double rate, double depreciation, double accumulated) {
        this.year = year;
        this.openingValue = openingValue;
        this.closingValue = closingValue;
        this.rate = rate;
        this.depreciation = depreciation;
        this.accumulated = accumulated;
    }
}
