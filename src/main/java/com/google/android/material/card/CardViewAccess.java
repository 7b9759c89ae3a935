package com.google.android.material.card;

import android.graphics.drawable.Drawable;

/**
 * Reaches the members that MaterialCardView keeps for its own card helper, for the helper copy in
 * ui.cardstyle: the plain card radius, the background set without marking it overridden, and the
 * content padding set on the card view underneath.
 */
public final class CardViewAccess {
    private CardViewAccess() {
    }

    public static float getCardViewRadius(MaterialCardView card) {
        return card.getCardViewRadius();
    }

    public static void setBackgroundInternal(MaterialCardView card, Drawable drawable) {
        card.setBackgroundInternal(drawable);
    }

    public static void setAncestorContentPadding(MaterialCardView card, int left, int top, int right, int bottom) {
        card.setAncestorContentPadding(left, top, right, bottom);
    }
}
