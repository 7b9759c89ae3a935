/*
 * Builds and keeps in step the drawables of a MaterialCardView: a styled background shape, a
 * foreground that becomes a ripple layer when the card or a state-sharing ancestor is clickable,
 * and a content drawable whose alpha follows the checked state. Corner treatments, maximum
 * elevation and the card's compat-padding and corner-overlap settings decide the insets around
 * these layers and the content padding. getContentLayer caches its ripple and layer, so later
 * calls reuse the first ones, while setShapeAppearance pushes each new shape to all shape
 * drawables.
 */
package ui.cardstyle;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.graphics.drawable.DrawableCompat;

import com.google.android.material.R;
import com.google.android.material.animation.AnimationUtils;
import com.google.android.material.card.CardViewAccess;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.motion.MotionUtils;
import com.google.android.material.shape.CornerTreatment;
import com.google.android.material.shape.CutCornerTreatment;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.RoundedCornerTreatment;
import com.google.android.material.shape.ShapeAppearanceModel;

public final class CardViewHelper {
    /**
     * Rounded corner radii are scaled by 1 - cos45, about 0.293.
     */
    public static final double cos45 = Math.cos(Math.toRadians(45.0));
    /**
     * Content used by setContentDrawable(null): a ColorDrawable on SDK 28 and lower, null on newer
     * versions.
     */
    public static final ColorDrawable compatShadowDrawable = Build.VERSION.SDK_INT <= 28 ? new ColorDrawable() : null;
    public final MaterialShapeDrawable backgroundShape;
    public ColorStateList backgroundColor;
    public final MaterialCardView cardView;
    /**
     * Base padding that updateContentInsets adds its corner adjustment to on every side.
     */
    public final Rect contentRect = new Rect();
    public boolean hasBackgroundOverride = false;
    /**
     * Content alpha as a fraction from 0 to 1. It is written both here and by
     * AnimationUpdateListener kind 0, so an interrupted animation restarts from the current value.
     */
    public float animationProgress = 0.0F;
    public Drawable contentDrawable;
    public Drawable foregroundDrawable;
    public final MaterialShapeDrawable foregroundShape;
    public int gravity;
    public int insetBottom;
    public int insetLeft;
    public int insetRight;
    public boolean initialized;
    public final TimeInterpolator interpolator;
    public LayerDrawable layerDrawable;
    public ShapeAppearanceModel shapeAppearance;
    public ColorStateList strokeColor;
    public ColorStateList rippleColor;
    public RippleDrawable rippleDrawable;
    public MaterialShapeDrawable rippleShape;
    /**
     * Theme durations in milliseconds, 300 when the attribute is missing; animateContentAlpha
     * scales them by the distance left to cover.
     */
    public final int hideDuration;
    public final int showDuration;
    public ValueAnimator animator;

    public CardViewHelper(MaterialCardView cardView2, AttributeSet attributeSet) {
        this.cardView = cardView2;

        MaterialShapeDrawable mtv = new MaterialShapeDrawable(cardView2.getContext(), attributeSet, R.attr.materialCardViewStyle, R.style.Widget_MaterialComponents_CardView);
        this.backgroundShape = mtv;
        mtv.initializeElevationOverlay(cardView2.getContext());
        mtv.setShadowColor(Color.DKGRAY);

        ShapeAppearanceModel.Builder shapeBuilder = mtv.getShapeAppearanceModel().toBuilder();
        TypedArray array = cardView2.getContext().obtainStyledAttributes(attributeSet, androidx.cardview.R.styleable.CardView, R.attr.materialCardViewStyle, androidx.cardview.R.style.CardView);
        // If the attribute at index 3 of the CardView styleable is set, its dimension becomes the
        // size of all four corners; otherwise the style's corners stand.
        if (array.hasValue(3)) {
            float radius = array.getDimension(3, 0.0F);
            shapeBuilder.setAllCornerSizes(radius);
        }

        // Created before setShapeAppearance so it receives the same model; rippleShape does not
        // exist yet and is skipped.
        this.foregroundShape = new MaterialShapeDrawable();
        setShapeAppearance(shapeBuilder.build());
        this.interpolator = MotionUtils.resolveThemeInterpolator(cardView2.getContext(), R.attr.motionEasingLinearInterpolator, AnimationUtils.LINEAR_INTERPOLATOR);
        this.showDuration = MotionUtils.resolveThemeDuration(cardView2.getContext(), R.attr.motionDurationShort2, 300);
        this.hideDuration = MotionUtils.resolveThemeDuration(cardView2.getContext(), R.attr.motionDurationShort1, 300);
        array.recycle();
    }

    // Inset needed so that content clears a corner of the given treatment and size.
    public static float edgeShadowInset(
            CornerTreatment corner,
            float radius) {
        // Rounded: (1 - cos45) * radius, so 16 gives about 4.69. Cut: half the radius, so 16 gives
        // 8. Any other treatment needs no inset.
        if (corner instanceof RoundedCornerTreatment) {
            return (float) ((1.0 - CardViewHelper.cos45) * (double) radius);
        }
        if (corner instanceof CutCornerTreatment) {
            return radius / 2.0F;
        }
        return 0.0F;
    }

    public final float getShadowPadding() {
        // Largest inset needed by any corner, using each corner's resolved size; three rounded
        // corners of 16 and one cut corner of 16 give 8.
        CornerTreatment topLeft = this.shapeAppearance.getTopLeftCorner();
        MaterialShapeDrawable shape = this.backgroundShape;
        return Math.max(Math.max(CardViewHelper.edgeShadowInset(
                topLeft,
                shape.getTopLeftCornerResolvedSize()), CardViewHelper.edgeShadowInset(
                this.shapeAppearance.getTopRightCorner(),
                shape.getTopRightCornerResolvedSize())), Math.max(
                CardViewHelper.edgeShadowInset(
                        this.shapeAppearance.getBottomRightCorner(),
                        shape.getBottomRightCornerResolvedSize()),
                CardViewHelper.edgeShadowInset(
                        this.shapeAppearance.getBottomLeftCorner(),
                        shape.getBottomLeftCornerResolvedSize())
        ));
    }

    public final LayerDrawable getContentLayer() {
        // Ripple and its mask are built once from the ripple colour and shape current at that
        // time. A later rippleColor change is not applied here, although setShapeAppearance still
        // reshapes the mask.
        if (this.rippleDrawable == null) {
            MaterialShapeDrawable mtv = new MaterialShapeDrawable(this.shapeAppearance);
            this.rippleShape = mtv;
            ColorStateList color = this.rippleColor;
            MaterialShapeDrawable rs = this.rippleShape;
            RippleDrawable drawable = new RippleDrawable(color,
                    null, rs);
            this.rippleDrawable = drawable;
        }
        if (this.layerDrawable == null) {
            RippleDrawable rd = this.rippleDrawable;
            Drawable[] drawables = new Drawable[]{rd, this.foregroundShape, this.contentDrawable};

            this.layerDrawable = new LayerDrawable(drawables);
            // Gives layer index 2, the content, an id so setContentDrawable can swap it without
            // rebuilding the layer.
            this.layerDrawable.setId(2, 2131362351);
        }

        return this.layerDrawable;
    }

    public final CardInsetDrawable createInsetForeground(Drawable drawable) {
        MaterialCardView cv = this.cardView;
        int l;
        int t;
        // With compat padding, the two inset values add the shadow padding to 1.5 times and to 1
        // times the maximum elevation, rounded up. Padding 4.69 and elevation 8 give 17 and 13;
        // without compat padding both are 0.
        if (cv.getUseCompatPadding()) {
            float pad = shouldApplyShadowPadding() ? this.getShadowPadding() : 0.0F;
            pad += cv.getMaxCardElevation() * 1.5F;
            l = (int) Math.ceil(pad);

            t = l;
            pad = shouldApplyShadowPadding() ? this.getShadowPadding() : 0.0F;

            pad += cv.getMaxCardElevation();
            t = (int) Math.ceil(pad);
        } else {
            l = 0;
            t = l;
        }

        return new CardInsetDrawable(
                drawable,
                t,
                l,
                t,
                l
        );
    }

    /**
     * Positions the content layer inside a card of size i by j. It does nothing until
     * getContentLayer has built the layer.
     */
    public final void updateLayerInsets(int i, int j) {
        LayerDrawable ld = layerDrawable;
        if (ld != null) {
            MaterialCardView cv = this.cardView;
            int l;
            int t;
            // Same sums as createInsetForeground, doubled before rounding up: padding 4.69 and
            // elevation 8 give t 34 and l 26.
            if (cv.getUseCompatPadding()) {
                float pad = shouldApplyShadowPadding() ? this.getShadowPadding() : 0.0F;

                pad += cv.getMaxCardElevation() * 1.5F;
                t = (int) Math.ceil(pad * 2.0F);
                pad = shouldApplyShadowPadding() ? this.getShadowPadding() : 0.0F;

                pad += cv.getMaxCardElevation();
                l = (int) Math.ceil(pad * 2.0F);
            } else {
                l = 0;
                t = l;
            }

            int l1 = this.gravity;
            // When gravity holds all bits of the horizontal mask, the large inset goes on the left
            // so the layer sits at the right edge, and the reverse otherwise; the vertical mask
            // does the same for top and bottom. With i 200, insetLeft and insetRight 16 and l 0,
            // the left inset is 168 and the right 16.
            int leftInset = (l1 & 8388613) == 8388613 ? i - this.insetLeft - this.insetRight - l : this.insetLeft;
            int bottomInset = (l1 & 80) == 80 ? this.insetLeft : j - this.insetLeft - this.insetRight - t;
            int rightInset = (l1 & 8388613) == 8388613 ? this.insetLeft : i - this.insetLeft - this.insetRight - l;
            int topInset = (l1 & 80) == 80 ? j - this.insetLeft - this.insetRight - t : this.insetLeft;

            View view = cv;
            // Mirror the horizontal insets for right-to-left layouts
            if (view.getLayoutDirection() == 1) {
                ld.setLayerInset(2, rightInset, topInset, leftInset, bottomInset);
            } else {
                ld.setLayerInset(2, leftInset, topInset, rightInset, bottomInset);
            }
        }
    }

    /**
     * flag is the checked state and flag2 says whether to animate. Does nothing while no content
     * drawable is set.
     */
    public final void animateContentAlpha(boolean flag, boolean flag2) {
        int i = 0;
        Drawable content = contentDrawable;
        if (content == null) {
            return;
        }
        float targetProgress = 0.0F;
        // Without animation, alpha and progress jump straight to their end values.
        if (!flag2) {
            content.setAlpha(flag ? 255 : i);

            animationProgress = flag ? 1.0F : targetProgress;
        } else {
            if (flag) {
                targetProgress = 1.0F;
            }
            // remaining is the part of the full run still to cover, and the duration shrinks with
            // it: showing from progress 0.25 with a 300 ms show duration takes 225 ms.
            float remaining = flag ? 1.0F - animationProgress : animationProgress;

            // Cancels a running animation so only the new animator writes the alpha.
            if (animator != null) {
                animator.cancel();
                animator = null;
            }

            ValueAnimator valueAnimator =
                    ValueAnimator.ofFloat(animationProgress, targetProgress);
            animator = valueAnimator;

            AnimationUpdateListener auListener = new AnimationUpdateListener(0, this);

            valueAnimator.addUpdateListener(auListener);
            TimeInterpolator ti = interpolator;
            animator.setInterpolator(ti);
            animator.setDuration((long) ((flag ? showDuration : hideDuration) * remaining));
            animator.start();
        }
    }

    public final void setContentDrawable(Drawable d) {
        if (d != null) {
            // mutate keeps the tint and alpha changes off other drawables that share this one's
            // state.
            Drawable cDrawable = d.mutate();
            contentDrawable = cDrawable;

            DrawableCompat.setTintList(cDrawable, strokeColor);
            animateContentAlpha(cardView.isChecked(), false);
        } else {
            // Null falls back to compatShadowDrawable, which is itself null above SDK 28.
            Drawable cDrawable = CardViewHelper.compatShadowDrawable;

            contentDrawable = cDrawable;
        }
        LayerDrawable ld = layerDrawable;
        // Swaps the new content into the cached layer by its id. If the layer is not built yet,
        // getContentLayer picks the content up later.
        if (ld != null) {
            ld.setDrawableByLayerId(2131362351, contentDrawable);
        }
    }

    public final void setShapeAppearance(ShapeAppearanceModel j) {

        this.shapeAppearance = j;


        backgroundShape.setShapeAppearanceModel(j);

        // Bitmap shadow drawing is turned on only for shapes that are not plain round rects.
        backgroundShape.setShadowBitmapDrawingEnable(!backgroundShape.isRoundRect());

        MaterialShapeDrawable fg = foregroundShape;
        // These null checks cover the call from the constructor, which runs before rippleShape
        // exists.
        if (fg != null) {
            fg.setShapeAppearanceModel(j);
        }
        fg = rippleShape;
        if (fg != null) {
            fg.setShapeAppearanceModel(j);
        }

    }

    /**
     * True only when corner overlap is prevented, the shape is a round rect and compat padding is
     * on.
     */
    public final boolean shouldApplyShadowPadding() {
        MaterialCardView cv = cardView;
        boolean preventCornerOverlap = cv.getPreventCornerOverlap();
        if (preventCornerOverlap) {
            boolean res = backgroundShape.isRoundRect();

            if (!res) {
                return false;
            }

            boolean useCompatPadding = cv.getUseCompatPadding();

            if (useCompatPadding) {
                return true;
            }
        }

        return false;
    }

    /**
     * A card that is not clickable itself climbs to its parent while the current view duplicates
     * its parent's state. It returns the clickability of the first view that does not, or of the
     * topmost View reached.
     */
    public final boolean isClickable() {
        View view = cardView;
        if (view.isClickable()) {
            return true;
        }
        while (view.isDuplicateParentStateEnabled() &&
                view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        return view.isClickable();
    }

    /**
     * Uses the ripple layer for clickable cards and the plain foreground shape otherwise, and
     * changes the card only when that choice differs from before.
     */
    public final void updateForeground() {
        Drawable fg = foregroundDrawable;
        Drawable d;
        if (isClickable()) {
            d = getContentLayer();
        } else {
            d = foregroundShape;
        }
        foregroundDrawable = d;
        if (fg != d) {
            Object obj = cardView;
            d = ((MaterialCardView) obj).getForeground();
            // An existing inset foreground keeps its insets and only gets the new inner drawable;
            // otherwise a fresh inset wrapper is built.
            if (d instanceof InsetDrawable) {
                d = ((MaterialCardView) obj).getForeground();
                obj = d;
                ((InsetDrawable) obj).setDrawable(foregroundDrawable);
            } else {
                Object insetFg = foregroundDrawable;
                Drawable insetDrawable = createInsetForeground((Drawable) insetFg);

                obj = insetDrawable;
                ((MaterialCardView) cardView).setForeground((Drawable) obj);
            }
        }
    }

    public final void updateContentInsets() {
        float pre = 0.0F;
        MaterialCardView cv = this.cardView;
        boolean corner;
        // corner is true when overlap is prevented on a shape that is not a round rect.
        if (cv.getPreventCornerOverlap()) {
            boolean isRound = backgroundShape.isRoundRect();
            corner = isRound ^ true;
        } else {
            corner = false;
        }
        float padding = 0.0F;

        boolean showPadding = !corner && !shouldApplyShadowPadding() ? false : true;
        if (showPadding) {
            float sp = getShadowPadding();
            padding = sp;
        }

        // pre counts only with both overlap prevention and compat padding. Cut corners of 16 with
        // a card radius of 16 give padding 8, pre about 4.69 and diff 3.
        if (cv.getPreventCornerOverlap()) {
            boolean comp = cv.getUseCompatPadding();
            if (comp) {
                float cr = CardViewAccess.getCardViewRadius(cv);
                pre = (float) ((1.0 - cos45) * cr);
            }
        }

        // The int cast truncates toward zero, so 3.31 becomes 3; the same diff is added to all
        // four sides of contentRect.
        int diff = (int) (padding - pre);
        Rect contentRect = this.contentRect;

        int left = contentRect.left;

        int top = contentRect.top;

        int right = contentRect.right;

        int bottom = contentRect.bottom;

        CardViewAccess.setAncestorContentPadding(cv, left + diff, top + diff, right + diff, bottom + diff);
    }

    /**
     * Unless a background override is set, the background becomes the background shape wrapped
     * with the same insets as the foreground. The foreground is rewrapped on every call.
     */
    public final void updateBackground() {
        boolean hasBackOv = this.hasBackgroundOverride;
        MaterialCardView cv = this.cardView;
        if (!hasBackOv) {
            Drawable backgroundDrawable = createInsetForeground((Drawable) backgroundShape);

            CardViewAccess.setBackgroundInternal(cv, backgroundDrawable);
        }

        Drawable fgDrawable = createInsetForeground(this.foregroundDrawable);
        cv.setForeground(fgDrawable);
    }
}
