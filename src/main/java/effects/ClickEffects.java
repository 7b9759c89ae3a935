package effects;

import android.content.Context;
import android.media.AudioManager;
import android.view.HapticFeedbackConstants;
import android.view.View;

/**
 * The feedback that the onboarding screens give when their continue button is tapped.
 */
public final class ClickEffects {

    private ClickEffects() {
    }

    /** Plays the system click sound and a short haptic tap. */
    public static void applyClickFeedback(Context context, View view) {
        ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE)).playSoundEffect(AudioManager.FX_KEY_CLICK);
        view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
    }

    /** Presses the view in and lets it spring back. */
    public static void animateView(View view) {
        view.animate().scaleX(0.95F).scaleY(0.95F).setDuration(80L)
                .withEndAction(() -> view.animate().scaleX(1.0F).scaleY(1.0F).setDuration(80L).start()).start();
    }
}
