package menu;

/**
 * One tile of a calculator list: the calculator's title, which also names it to the calculator
 * host, and the drawable behind its icon.
 */
public final class OptionItem {
    public final String title;
    public final int backgroundRes;

    public OptionItem(String title, int backgroundRes) {
        this.title = title;
        this.backgroundRes = backgroundRes;
    }
}
