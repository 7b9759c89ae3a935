/*
 * Reads the Material elevation-overlay settings and the surface color from the context's theme
 * once, together with the screen density, and keeps them in final fields. An attribute the theme
 * lacks falls back to false for the flag or to color 0.
 */
package app.theme;

import android.content.Context;

import com.google.android.material.R;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.resources.MaterialAttributes;

public final class ViewStyle {
    /**
     * Math.round(5.1000000000000005) is 5, so the constant is the int 5.
     */
    public static final int DEFAULT_RADIUS = (int)Math.round(5.1000000000000005);
    public final float density;
    public final int elevationOverlayAccentColor;
    public final boolean isEnabled;
    public final int colorSurface;
    public final int elevationOverlayColor;

    public ViewStyle(Context context) {
        boolean enabledAttr = MaterialAttributes.resolveBoolean(context, R.attr.elevationOverlayEnabled, false);
        int overlayColorAttr = MaterialColors.getColor(context, R.attr.elevationOverlayColor, 0);
        int overlayAccentColorAttr = MaterialColors.getColor(context, R.attr.elevationOverlayAccentColor, 0);
        int colorSurfaceAttr = MaterialColors.getColor(context, R.attr.colorSurface, 0);
        // Scale from dp to pixels, e.g. 2.0 means 1 dp is 2 px.
        float display = context.getResources().getDisplayMetrics().density;
        this.isEnabled = enabledAttr;
        this.elevationOverlayColor = overlayColorAttr;
        this.elevationOverlayAccentColor = overlayAccentColorAttr;
        this.colorSurface = colorSurfaceAttr;
        this.density = display;
    }
}
