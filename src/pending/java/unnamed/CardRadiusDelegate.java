/*
 * Keeps a card's round-rect background and its padding in line with the card's elevation,
 * compat-padding and corner-overlap settings. setMaxElevation stores the elevation as the
 * drawable's padding and sets its inset flags. It rebuilds the bounds only when something changed,
 * then always calls updatePadding, which works out the padding from the drawable's padding and
 * radius.
 */
package unnamed;

public final class CardRadiusDelegate implements CardViewImpl {
    public final void setMaxElevation(CardBackground background, float maxElevation) {
        androidx.cardview.widget.a delegate = (androidx.cardview.widget.a) background;
        float currentPadding = delegate.a.mPadding;
        boolean useCompatPadding = delegate.b.getUseCompatPadding();
        boolean preventCornerOverlap = ((androidx.cardview.widget.a) background).b.getPreventCornerOverlap();
        RoundRectDrawable drawable = delegate.a;
        // Skips the bounds rebuild and the redraw when the elevation and both flags are unchanged.
        if (maxElevation != currentPadding || drawable.mInsetForPadding != useCompatPadding || drawable.mInsetForRadius != preventCornerOverlap) {
            drawable.mPadding = maxElevation;
            drawable.mInsetForPadding = useCompatPadding;
            drawable.mInsetForRadius = preventCornerOverlap;
            drawable.updateBounds(null);
            drawable.invalidateSelf();
        }
        // Runs even when nothing changed, so the padding always matches the current settings.
        updatePadding(background);
    }

    public final void updatePadding(CardBackground background) {
        // Without compat padding the card gets no extra padding at all.
        if (!((androidx.cardview.widget.a) background).b.getUseCompatPadding()) {
            ((androidx.cardview.widget.a) background).a(0, 0, 0, 0);
            return;
        }
        float padding = ((androidx.cardview.widget.a) background).a.mPadding;
        RoundRectDrawable drawable = ((androidx.cardview.widget.a) background).a;
        float cornerRadius = drawable.mRadius;
        float f = padding * 1.5f;
        float horizontalPadding;
        // Preventing corner overlap adds (1 - COS_45_DEGREES) × radius. Taking that constant as
        // cos 45° ≈ 0.7071, padding 4 and radius 8 give 4 + 2.343 = 6.343.
        if (((androidx.cardview.widget.a) background).b.getPreventCornerOverlap()) {
            double diff = 1 - DrawableConstants.COS_45_DEGREES;
            horizontalPadding = (float) (diff * cornerRadius + padding);
        } else {
            int shadowMode = DrawableConstants.SHADOW_MODE;
            horizontalPadding = padding;
        }
        // Rounding up keeps the padding from being smaller than needed: 6.343 becomes 7.
        int horizontal = (int) Math.ceil(horizontalPadding);
        float verticalPadding = f;
        // Vertical padding starts at 1.5 × padding and gets the same corner term. The example
        // gives 6 + 2.343 = 8.343, rounded up to 9. Without overlap prevention the results are 4
        // and 6.
        if (((androidx.cardview.widget.a) background).b.getPreventCornerOverlap()) {
            double diff = 1 - DrawableConstants.COS_45_DEGREES;
            verticalPadding = (float) (f + diff * cornerRadius);
        }
        int vertical = (int) Math.ceil(verticalPadding);
        ((androidx.cardview.widget.a) background).a(horizontal, vertical, horizontal, vertical);
    }
}
