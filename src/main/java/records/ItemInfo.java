/*
 * Immutable holder for nine descriptive values of one item: several text fields, a Category and an
 * integer rank. The constructor assigns each to a public final field without checks, so nulls and
 * any rank pass through unchanged.
 */
package records;

import catalog.Category;

/** All metadata for an item. */
public final class ItemInfo {
    public final String title;
    public final String subtitle;
    public final String code;
    public final String label;
    public final Category category;
    public final String unit;
    public final String symbol;
    public final String note;
    /**
     * Stored as given; no range or ordering is enforced here.
     */
    public final int rank;

    public ItemInfo(final String title,
                    final String subtitle,
                    final String code,
                    final String label,
                    final Category category,
                    final String unit,
                    final String symbol,
                    final String note,
                    final int rank) {
        this.title = title;
        this.subtitle = subtitle;
        this.code = code;
        this.label = label;
        this.category = category;
        this.unit = unit;
        this.symbol = symbol;
        this.note = note;
        this.rank = rank;
    }
}
