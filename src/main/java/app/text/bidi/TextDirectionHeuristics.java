/*
 * Builds four shared DirectionHeuristic instances once at class load. anyLtr and anyRtl have no
 * rule, while the firstStrong pair uses FirstStrongRule; each pair differs only in its boolean
 * flag. BidiFormatter.unicodeWrap reads three of them.
 */
package app.text.bidi;

import textdir.DirectionHeuristic;

public abstract class TextDirectionHeuristics {
    public static final DirectionHeuristic anyLtr;
    public static final DirectionHeuristic anyRtl;
    public static final DirectionHeuristic firstStrongLtr;
    public static final DirectionHeuristic firstStrongRtl;

    static {
        FirstStrongRule firstStrong = FirstStrongRule.INSTANCE;
        anyRtl = new DirectionHeuristic(null, true);
        anyLtr = new DirectionHeuristic(null, false);
        firstStrongLtr = new DirectionHeuristic(firstStrong, false);
        firstStrongRtl = new DirectionHeuristic(firstStrong, true);
    }
}
