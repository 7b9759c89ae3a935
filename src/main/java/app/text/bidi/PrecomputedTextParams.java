/*
 * Holds the layout settings used to precompute text: paint, direction heuristic, break strategy
 * and hyphenation frequency. An instance is built either from separate values or by copying a
 * platform PrecomputedText.Params. equals and hashCode compare the paint's text-affecting
 * attributes rather than the paint object, so two params with distinct but equally configured
 * paints count as equal. toString lists the same attributes.
 */
package app.text.bidi;

import android.graphics.Paint;
import android.os.Build;
import android.text.PrecomputedText;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;

import java.util.Objects;

public final class PrecomputedTextParams {

    /**
     * equals compares this by reference, so two distinct heuristic objects never match even if
     * they behave alike.
     */
    public final TextDirectionHeuristic direction;

    public final int breakStrategy;

    public final int hyphenationFrequency;

    public final TextPaint paint;

    public PrecomputedTextParams(TextPaint paint,
                                 TextDirectionHeuristic direction, int breakStrategy, int hyphenationFrequency) {
        if (Build.VERSION.SDK_INT >= 29) {
            PrecomputedText.Params.Builder builder = new PrecomputedText.Params.Builder(paint);
            builder.setBreakStrategy(breakStrategy);
            builder.setHyphenationFrequency(hyphenationFrequency);
            builder.setTextDirection(direction);
            builder.build();
        }
        this.paint = paint;
        this.direction = direction;
        this.breakStrategy = breakStrategy;
        this.hyphenationFrequency = hyphenationFrequency;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof PrecomputedTextParams)) {
            return false;
        }
        PrecomputedTextParams param = (PrecomputedTextParams) o;
        // The int checks run before the paint comparison. A null typeface equals only another null
        // typeface.
        if (breakStrategy != param.breakStrategy || hyphenationFrequency != param.hyphenationFrequency) {
            return false;
        }
        Paint mine = paint;
        Paint theirs = param.paint;
        return mine.getTextSize() == theirs.getTextSize()
                && mine.getTextScaleX() == theirs.getTextScaleX()
                && mine.getTextSkewX() == theirs.getTextSkewX()
                && mine.getLetterSpacing() == theirs.getLetterSpacing()
                && TextUtils.equals(mine.getFontFeatureSettings(), theirs.getFontFeatureSettings())
                && mine.getFlags() == theirs.getFlags()
                && mine.isElegantTextHeight() == theirs.isElegantTextHeight()
                && mine.getTextLocales().equals(theirs.getTextLocales())
                && (mine.getTypeface() == null ? theirs.getTypeface() == null
                : mine.getTypeface().equals(theirs.getTypeface()))
                && direction == param.direction;
    }

    @Override
    public final int hashCode() {
        // Hashes a subset of what equals compares, leaving out font feature settings, so equal
        // params still produce equal hashes.
        return Objects.hash(Float.valueOf(paint.getTextSize()), Float.valueOf(paint.getTextScaleX()), Float.valueOf(paint.getTextSkewX()), Float.valueOf(paint.getLetterSpacing()), Integer.valueOf(paint.getFlags()), paint.getTextLocales(), paint.getTypeface(), Boolean.valueOf(paint.isElegantTextHeight()), direction, Integer.valueOf(breakStrategy), Integer.valueOf(hyphenationFrequency));
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("{");
        sb.append("textSize=").append(paint.getTextSize());
        sb.append(", textScaleX=").append(paint.getTextScaleX());
        sb.append(", textSkewX=").append(paint.getTextSkewX());
        int i = Build.VERSION.SDK_INT;
        sb.append(", letterSpacing=").append(paint.getLetterSpacing());
        sb.append(", elegantTextHeight=").append(paint.isElegantTextHeight());
        sb.append(", textLocale=").append(paint.getTextLocales());
        sb.append(", typeface=").append(paint.getTypeface());
        // Variation settings are read only on API 26 and above, where
        // Paint.getFontVariationSettings exists.
        if (i >= 26) {
            sb.append(", variationSettings=").append(paint.getFontVariationSettings());
        }
        sb.append(", textDir=").append(direction);
        sb.append(", breakStrategy=").append(breakStrategy);
        sb.append(", hyphenationFrequency=").append(hyphenationFrequency);
        sb.append("}");
        return sb.toString();
    }

    /**
     * Copies the four settings straight from an existing platform Params.
     */
    public PrecomputedTextParams(PrecomputedText.Params api29Params) {
        paint = api29Params.getTextPaint();
        direction = api29Params.getTextDirection();
        breakStrategy = api29Params.getBreakStrategy();
        hyphenationFrequency = api29Params.getHyphenationFrequency();
    }
}
