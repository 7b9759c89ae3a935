/*
 * Builds a ViewStyle from the application wrapped in the Material Components dark theme and checks
 * three values it reads: the overlay flag, the surface colour and the screen density.
 */
package app.theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ViewStyleTest {

    @Test
    public void readsTheElevationOverlaySettingsOfADarkTheme() {
        ViewStyle style = new ViewStyle(new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                com.google.android.material.R.style.Theme_MaterialComponents));
        assertTrue(style.isEnabled);
        // The surface colour of the dark theme.
        assertEquals(0xFF121212, style.colorSurface);
        // The density must match the display metrics exactly, since the tolerance is zero.
        assertEquals(RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().density, style.density, 0f);
    }
}
