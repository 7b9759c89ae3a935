package textdir;

import app.text.bidi.FirstStrongRule;

/**
 * Tells whether text reads right to left. Without a rule the answer is always the default;
 * with one, the rule decides and the default covers text that has no strong character.
 */
public final class DirectionHeuristic {
    private final FirstStrongRule rule;
    private final boolean defaultIsRtl;

    public DirectionHeuristic(FirstStrongRule rule, boolean defaultIsRtl) {
        this.rule = rule;
        this.defaultIsRtl = defaultIsRtl;
    }

    /**
     * Looks at the first count characters of the text.
     */
    public boolean isRtl(CharSequence text, int count) {
        if (text == null || count < 0 || text.length() < count) {
            throw new IllegalArgumentException();
        }
        if (this.rule == null) {
            return this.defaultIsRtl;
        }
        Boolean rtl = this.rule.firstStrongIsRtl(text, count);
        return rtl == null ? this.defaultIsRtl : rtl;
    }
}
