package app.theme;

import themeattrs.IntAttributes;
import themeflags.BooleanAttributes;

import android.content.Context;

/**
 * Theme attribute values resolved once from the given context, plus its display density.
 */
public final class ViewStyle {
    /**
     * Rounds 5.1 to 5.
     */
    public static final int DEFAULT_RADIUS = (int)Math.round(5.1000000000000005);
    public final float density;
    public final int elevation;
    public final boolean isEnabled;
    public final int margin;
    public final int radius;

    public ViewStyle(Context context) {
        boolean enabledAttr = BooleanAttributes.resolve(context, 2130969012, false);
        int radiusAttr = IntAttributes.resolve(2130969011, 0, context);
        int elevationAttr = IntAttributes.resolve(2130969010, 0, context);
        int marginAttr = IntAttributes.resolve(2130968870, 0, context);
        // Display scale factor, e.g. 2.0 means two pixels per dp.
        float display = context.getResources().getDisplayMetrics().density;
        this.isEnabled = enabledAttr;
        this.radius = radiusAttr;
        this.elevation = elevationAttr;
        this.margin = marginAttr;
        this.density = display;
    }
}
