/*
 * ValueAnimator listener that applies each frame to one of three targets chosen by kind. Kind 0
 * and the default read getAnimatedValue as a Float, so their animator must be built with ofFloat.
 */
package ui.cardstyle;

import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;

import androidx.core.graphics.ColorUtils;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.animation.AnimationUtils;

import drawer.DrawerScrim;
import fade.BaseFadeTarget;
import fade.FadeTarget;

public final class AnimationUpdateListener
        implements ValueAnimator.AnimatorUpdateListener {
    // 0: card content alpha, 1: drawer scrim colour, otherwise: alpha of a fading view
    public final int kind;
    public final Object target;

    public AnimationUpdateListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.kind) {
            case 0: {
                CardViewHelper helper = (CardViewHelper) this.target;

                float t = (Float) valueAnimator.getAnimatedValue();
                Drawable drawable = helper.contentDrawable;

                // Maps progress to a 0 to 255 alpha with truncation, so 0.5 gives 127. Progress is
                // stored so a later animation resumes from this point.
                drawable.setAlpha((int) (255.0F * t));
                helper.animationProgress = t;
                return;
            }

            case 1: {
                float fraction = valueAnimator.getAnimatedFraction();
                // Scrim alpha goes linearly from DrawerScrim.DEFAULT_ALPHA at fraction 0 down to 0
                // at fraction 1, over a fixed base colour.
                int scrimColor = ColorUtils.setAlphaComponent(-1728053248,
                        AnimationUtils.lerp(DrawerScrim.DEFAULT_ALPHA, 0, fraction));
                ((DrawerLayout) this.target).setScrimColor(scrimColor);
                return;
            }

            default: {
                BaseFadeTarget holder = (FadeTarget) this.target;
                float value = (Float) valueAnimator.getAnimatedValue();
                holder.view.setAlpha(value);
                return;
            }
        }
    }
}
