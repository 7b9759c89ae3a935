/*
 * Exercises CardViewHelper on a MaterialCardView: the foreground it builds for a clickable card,
 * the shadow padding and content insets it derives from rounded corners, and the background it
 * then sets. It also checks that an AnimationUpdateListener passes animated values on to a
 * FadeTarget. Every view is built on a MaterialComponents light theme.
 */
package ui.cardstyle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.animation.ValueAnimator;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.google.android.material.card.MaterialCardView;

import fade.FadeTarget;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CardViewHelperTest {

    /**
     * Material views read their styled attributes from the theme, so the application context is
     * wrapped in a MaterialComponents theme first.
     */
    private final ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
            com.google.android.material.R.style.Theme_MaterialComponents_Light);

    @Test
    public void aClickableCardGetsTheContentLayerAsItsForeground() {
        MaterialCardView card = new MaterialCardView(this.context);
        CardViewHelper helper = new CardViewHelper(card, null);
        // The host card loads the ripple colour from its attributes.
        helper.rippleColor = ColorStateList.valueOf(0x33000000);
        helper.setContentDrawable(new ColorDrawable(0xFF00FF00));
        card.setClickable(true);
        // The card is made clickable before updateForeground runs, so the foreground is built for
        // a clickable card.
        helper.updateForeground();
        // The foreground is an inset wrapper around the helper's content layer. That layer holds
        // the content drawable under the card_content_layer id.
        InsetDrawable foreground = (InsetDrawable) card.getForeground();
        LayerDrawable layers = (LayerDrawable) foreground.getDrawable();
        assertSame(helper.getContentLayer(), layers);
        assertSame(helper.contentDrawable, layers.findDrawableByLayerId(com.melrelor.finance.loan.emicalculator.R.id.card_content_layer));
        // The card is not checked, so the content is hidden.
        assertEquals(0, helper.contentDrawable.getAlpha());
        // The alpha is asserted as 255 right after the call, with no looper or animator advanced.
        // So with these arguments the helper must set the value at once.
        helper.animateContentAlpha(true, false);
        assertEquals(255, helper.contentDrawable.getAlpha());
    }

    @Test
    public void aRoundedCornerInsetsContentByTheCornerOutsideTheArc() {
        MaterialCardView card = new MaterialCardView(this.context);
        CardViewHelper helper = new CardViewHelper(card, null);
        helper.setShapeAppearance(helper.shapeAppearance.toBuilder().setAllCornerSizes(10f).build());
        // The padding is the part of a rounded corner that lies outside the arc along the
        // diagonal: 10 × (1 − cos 45°) ≈ 10 × 0.2929 ≈ 2.93.
        assertEquals(10f * (1f - (float) Math.cos(Math.toRadians(45))), helper.getShadowPadding(), 0.001f);
        // A round rect without compat padding needs no corner padding, so the content padding
        // reaches the card as given, and the background is set through an inset drawable.
        helper.contentRect.set(4, 5, 6, 7);
        // Rect.set takes left, top, right, bottom. So the card's left padding must become 4 and
        // its bottom padding 7.
        helper.updateContentInsets();
        assertEquals(4, card.getPaddingLeft());
        assertEquals(7, card.getPaddingBottom());
        helper.updateBackground();
        assertTrue(card.getBackground() instanceof CardInsetDrawable);
    }

    @Test
    public void aFadeFollowsTheAnimatedValue() {
        View view = new View(this.context);
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        // The linear interpolator keeps the animated value equal to the fraction. A fraction of
        // 0.25 therefore gives the value 0.25, which the listener applies as the view's alpha.
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new AnimationUpdateListener(2, new FadeTarget(view)));
        // Setting the fraction notifies the update listeners at once, so the alpha can be checked
        // without running any frames.
        animator.setCurrentFraction(0.25f);
        assertEquals(0.25f, view.getAlpha(), 0.001f);
    }
}
