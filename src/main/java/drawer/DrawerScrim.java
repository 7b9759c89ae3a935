package drawer;

import android.graphics.Color;

/**
 * The drawer's default scrim, 0x99000000, whose alpha a closing drawer fades to nothing.
 */
public final class DrawerScrim {
    public static final int DEFAULT_ALPHA = Color.alpha(0x99000000);

    private DrawerScrim() {
    }
}
