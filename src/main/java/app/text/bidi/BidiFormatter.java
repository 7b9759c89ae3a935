/*
 * Wraps text so it displays correctly inside a left-to-right or right-to-left context. unicodeWrap
 * measures the text's overall direction with the shared heuristics in TextDirectionHeuristics.
 * Where the text's entry or exit direction could disturb the surrounding text, it adds an lrm or
 * rlm mark before or after it, and it places the text in an embedding when its direction differs
 * from the context. getEntryDirection and getExitDirection use a DirectionalityScanner to scan
 * from the start and from the end, returning -1 for left-to-right, 1 for right-to-left and 0 when
 * no strong character settles it. ltrInstance and rtlInstance are shared ready-made instances.
 */
package app.text.bidi;

import android.text.SpannableStringBuilder;

import textdir.DirectionHeuristic;

public final class BidiFormatter {
    public static final String lrm;
    public static final String rlm;
    public static final BidiFormatter rtlInstance;
    public static final BidiFormatter ltrInstance;
    /**
     * True when the surrounding text runs right to left; unicodeWrap picks rlm over lrm from it
     * and compares it with the text's direction to decide on an embedding.
     */
    public final boolean mIsRtlContext;

    static {
        lrm = Character.toString('\u200e');
        rlm = Character.toString('\u200f');
        ltrInstance = new BidiFormatter(false);
        rtlInstance = new BidiFormatter(true);
    }

    public BidiFormatter(boolean rtlContext) {
        mIsRtlContext = rtlContext;
    }

    /**
     * Returns the direction in force at the start of str, or 0 for empty text. The byte values are
     * Character.DIRECTIONALITY_* codes: 0 strong left-to-right, 1 and 2 strong right-to-left, 9
     * boundary neutral, 14 and 15 left-to-right embedding and override, 16 and 17 right-to-left
     * embedding and override, 18 pop directional format.
     */
    public static int getEntryDirection(CharSequence str) {
        DirectionalityScanner scanner = new DirectionalityScanner(str);
        scanner.index = 0;
        int firstNonEmptyLevel = 0;
        int embeddingDirection = 0;
        int embeddingLevel = 0;
        // Stops at the first strong char at level 0 or at the first non-embedding char inside an
        // embedding. Example: an RLE then 'a' pushes level 1 with direction 1, then 'a' ends the
        // loop with firstNonEmptyLevel 1, so the method returns 1.
        while (scanner.index < scanner.length && firstNonEmptyLevel == 0) {
            int i = scanner.index;
            CharSequence text = scanner.text;
            byte dirType;
            // A high surrogate starts a supplementary code point, so index advances by charCount
            // and the whole code point is classified.
            if (Character.isHighSurrogate(scanner.lastChar = text.charAt(i))) {
                int codePointAt = Character.codePointAt(text, scanner.index);
                int i2 = scanner.index;
                scanner.index = Character.charCount(codePointAt) + i2;
                dirType = Character.getDirectionality(codePointAt);
            } else {
                scanner.index = i + 1;
                char c = scanner.lastChar;
                // Chars below 1792 are looked up in the precomputed DIR_TYPE_CACHE instead of
                // calling Character.getDirectionality.
                if (c < 1792) {
                    dirType = DirectionalityScanner.DIR_TYPE_CACHE[c];
                } else {
                    dirType = Character.getDirectionality(c);
                }
            }
            if (dirType != 0) {
                if (dirType != 1 && dirType != 2) {
                    if (dirType == 9) {
                        continue;
                    }
                    switch (dirType) {
                        case 14:
                        case 15:
                            embeddingLevel++;
                            embeddingDirection = -1;
                            continue;
                        case 16:
                        case 17:
                            embeddingLevel++;
                            embeddingDirection = 1;
                            continue;
                        case 18:
                            embeddingLevel--;
                            embeddingDirection = 0;
                            continue;
                        default:
                            break;
                    }
                } else if (embeddingLevel == 0) {
                    return 1;
                }
            } else if (embeddingLevel == 0) {
                return -1;
            }
            // Weak or neutral chars at level 0 leave this at 0, so the scan goes on; inside an
            // embedding, any such char or any strong char ends the scan.
            firstNonEmptyLevel = embeddingLevel;
        }
        if (firstNonEmptyLevel != 0) {
            // A PDF resets embeddingDirection to 0, so a nonzero value is the direction of the
            // innermost embedding still open.
            if (embeddingDirection != 0) {
                return embeddingDirection;
            }
            // Walk back to find where the first non-empty embedding was opened
            while (scanner.index > 0) {
                switch (scanner.dirTypeBackward()) {
                    case 14:
                    case 15:
                        // Example: RLE, LRE, PDF, 'x' ends the forward pass at level 1 with
                        // direction 0; walking backward, PDF raises the level to 2, LRE lowers it
                        // to 1, and RLE then matches level 1 and returns 1.
                        if (firstNonEmptyLevel == embeddingLevel) {
                            return -1;
                        }
                        embeddingLevel--;
                        break;
                    case 16:
                    case 17:
                        if (firstNonEmptyLevel == embeddingLevel) {
                            return 1;
                        }
                        embeddingLevel--;
                        break;
                    case 18:
                        embeddingLevel++;
                        break;
                    default:
                        break;
                }
            }
        }
        return 0;
    }

    /**
     * Returns the direction in force at the end of str, reading types backward from length with
     * the same codes as getEntryDirection; it returns 0 for empty text or when nothing strong is
     * reached.
     */
    public static int getExitDirection(CharSequence str) {
        DirectionalityScanner scanner = new DirectionalityScanner(str);
        scanner.index = scanner.length;
        int embeddingLevel = 0;
        scan:
        while (true) {
            // Each continue scan re-captures lastNonEmptyLevel as the level of the char just seen,
            // so embedding openers are matched against the level that holds the last non-neutral
            // text.
            int lastNonEmptyLevel = embeddingLevel;
            while (scanner.index > 0) {
                byte dirTypeBackward = scanner.dirTypeBackward();
                if (dirTypeBackward != 0) {
                    if (dirTypeBackward != 1 && dirTypeBackward != 2) {
                        if (dirTypeBackward != 9) {
                            switch (dirTypeBackward) {
                                case 14:
                                case 15:
                                    // Example: 'x', RLE, 'b', PDF read backward: PDF raises the
                                    // level to 1, 'b' restarts the scan with lastNonEmptyLevel 1,
                                    // and RLE at level 1 returns 1.
                                    if (lastNonEmptyLevel == embeddingLevel) {
                                        return -1;
                                    }
                                    break;
                                case 16:
                                case 17:
                                    if (lastNonEmptyLevel == embeddingLevel) {
                                        return 1;
                                    }
                                    break;
                                case 18:
                                    embeddingLevel++;
                                    continue;
                                default:
                                    if (lastNonEmptyLevel == 0) {
                                        continue scan;
                                    }
                                    continue;
                            }
                            embeddingLevel--;
                        }
                        continue;
                    }
                    if (embeddingLevel != 0) {
                        if (lastNonEmptyLevel == 0) {
                            continue scan;
                        }
                        continue;
                    }
                    return 1;
                }
                if (embeddingLevel == 0) {
                    return -1;
                }
                if (lastNonEmptyLevel == 0) {
                    continue scan;
                }
            }
            return 0;
        }
    }

    /**
     * Returns null for null str; otherwise a new builder holding an optional leading mark, the
     * text (embedded when needed) and an optional trailing mark.
     */
    public final SpannableStringBuilder unicodeWrap(CharSequence str) {
        DirectionHeuristic heuristic = TextDirectionHeuristics.firstStrongLtr;
        if (str == null) {
            return null;
        }
        boolean isStrong = heuristic.isRtl(str, str.length());
        SpannableStringBuilder sb = new SpannableStringBuilder();
        boolean isStringOpposite = (isStrong ? TextDirectionHeuristics.anyRtl : TextDirectionHeuristics.anyLtr).isRtl(str, str.length());
        String markBefore = "";
        boolean rtlContext = this.mIsRtlContext;
        // In a left-to-right context, lrm goes first when isStringOpposite is true or the text
        // starts right-to-left. In a right-to-left context, rlm goes first when isStringOpposite
        // is false or the text starts left-to-right. Otherwise markBefore stays empty and
        // appending it adds nothing.
        if (!rtlContext && (isStringOpposite || getEntryDirection(str) == 1)) {
            markBefore = lrm;
        } else if (rtlContext && (!isStringOpposite || getEntryDirection(str) == -1)) {
            markBefore = rlm;
        }
        sb.append(markBefore);
        // When the first-strong result disagrees with the context, str is placed between char 8235
        // (right-to-left text) or 8234 (left-to-right text) and a closing char 8236.
        if (isStrong != rtlContext) {
            sb.append(isStrong ? (char) 8235 : (char) 8234);
            sb.append(str);
            sb.append((char) 8236);
        } else {
            sb.append(str);
        }
        boolean isStringOpposite2 = (isStrong ? TextDirectionHeuristics.anyRtl : TextDirectionHeuristics.anyLtr).isRtl(str, str.length());
        String markAfter = "";
        // Makes the same choice as markBefore, but uses the direction at the end of str.
        if (!rtlContext && (isStringOpposite2 || getExitDirection(str) == 1)) {
            markAfter = lrm;
        } else if (rtlContext && (!isStringOpposite2 || getExitDirection(str) == -1)) {
            markAfter = rlm;
        }
        sb.append(markAfter);
        return sb;
    }
}
