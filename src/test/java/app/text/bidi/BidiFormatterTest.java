/*
 * Checks how BidiFormatter wraps text of the opposite direction and how it detects the entry and
 * exit direction of a string, then checks equality of PrecomputedTextParams. The expected strings
 * use the Unicode marks LRM U+200E and RLM U+200F and the embeddings LRE U+202A, RLE U+202B and
 * PDF U+202C.
 */
package app.text.bidi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import android.text.TextDirectionHeuristics;
import android.text.TextPaint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BidiFormatterTest {

    @Test
    public void wrapsTextOfTheOppositeDirectionOnly() {
        String hebrew = "\u05e9\u05dc\u05d5\u05dd";
        // Text whose direction matches the formatter's own comes back unchanged.
        assertEquals("abc 12", BidiFormatter.ltrInstance.unicodeWrap("abc 12").toString());
        // Under the left-to-right formatter, right-to-left text is embedded in RLE…PDF and fenced
        // by LRM on both sides. The right-to-left formatter does the mirror image with LRE and
        // RLM.
        assertEquals("\u200e\u202b" + hebrew + "\u202c\u200e", BidiFormatter.ltrInstance.unicodeWrap(hebrew).toString());
        assertEquals("\u200f\u202aabc\u202c\u200f", BidiFormatter.rtlInstance.unicodeWrap("abc").toString());
        assertNull(BidiFormatter.ltrInstance.unicodeWrap(null));
    }

    @Test
    public void directionComesFromTheFirstAndLastStrongCharacter() {
        // The return value is -1 for left-to-right, 1 for right-to-left and 0 when there is no
        // strong character. Entry direction uses the first strong character, 'a', and exit
        // direction uses the last one, the Hebrew letter. Digits are weak and count for neither.
        assertEquals(-1, BidiFormatter.getEntryDirection("12 abc \u05d0"));
        assertEquals(1, BidiFormatter.getExitDirection("abc \u05d0 12"));
        assertEquals(0, BidiFormatter.getEntryDirection("123"));
        // Inside an embedding, the embedding's own direction wins.
        assertEquals(1, BidiFormatter.getEntryDirection("\u202b123\u202c"));
    }

    @Test
    public void paramsAreEqualWhenTheirLayoutSettingsAre() {
        TextPaint paint = new TextPaint();
        paint.setTextSize(14f);
        TextPaint same = new TextPaint();
        same.setTextSize(14f);
        PrecomputedTextParams a = new PrecomputedTextParams(paint, TextDirectionHeuristics.LTR, 1, 0);
        PrecomputedTextParams b = new PrecomputedTextParams(same, TextDirectionHeuristics.LTR, 1, 0);
        // Two separate paints with the same text size compare equal with equal hash codes, so
        // equality goes by settings, not by identity.
        assertEquals(a, b);
        assertEquals(a.hashCode(), b.hashCode());
        // Changing only the direction heuristic makes the params unequal.
        assertNotEquals(a, new PrecomputedTextParams(same, TextDirectionHeuristics.RTL, 1, 0));
        // The sandbox's paint keeps no elegant height setting, so a paint reports the other one.
        TextPaint elegant = new TextPaint() {
            @Override
            public boolean isElegantTextHeight() {
                // Returning the opposite of the other paint's value guarantees a difference,
                // whatever the sandbox's default is.
                return !paint.isElegantTextHeight();
            }
        };
        elegant.setTextSize(14f);
        assertNotEquals(a, new PrecomputedTextParams(elegant, TextDirectionHeuristics.LTR, 1, 0));
    }
}
