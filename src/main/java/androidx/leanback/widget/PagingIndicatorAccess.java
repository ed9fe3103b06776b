package androidx.leanback.widget;

/**
 * Reaches PagingIndicator's package-private dot settings (layout direction, dot diameter and
 * radius, arrow-to-background ratio, selected foreground colour) for the tree's copy of its dot
 * (unnamed.PagingIndicatorAnimator).
 */
public final class PagingIndicatorAccess {
    private PagingIndicatorAccess() {
    }

    public static boolean isLtr(PagingIndicator indicator) {
        return indicator.mIsLtr;
    }

    public static int dotDiameter(PagingIndicator indicator) {
        return indicator.mDotDiameter;
    }

    public static int dotRadius(PagingIndicator indicator) {
        return indicator.mDotRadius;
    }

    public static float arrowToBgRatio(PagingIndicator indicator) {
        return indicator.mArrowToBgRatio;
    }

    public static int dotFgSelectColor(PagingIndicator indicator) {
        return indicator.mDotFgSelectColor;
    }
}
