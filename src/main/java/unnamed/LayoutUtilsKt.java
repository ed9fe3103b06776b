package unnamed;

/**
 * The constraints a text paragraph is finally laid out with (Compose's text LayoutUtils):
 * the width is bounded only where it matters (soft wrap, or an ellipsis overflow: 2 end, 4 start,
 * 5 middle), then the text's widest line width clamped into the incoming width range; the height
 * keeps the incoming maximum.
 */
public final class LayoutUtilsKt {
    private LayoutUtilsKt() {
    }

    public static boolean isEllipsis(int overflow) {
        return overflow == 2 || overflow == 4 || overflow == 5;
    }

    public static long finalConstraints(long constraints, boolean softWrap, int overflow, float maxIntrinsicWidth) {
        return PackedConstraints.fitPrioritizingWidth(0, finalMaxWidth(constraints, softWrap, overflow, maxIntrinsicWidth), 0, PackedConstraints.maxHeight(constraints));
    }

    public static int finalMaxWidth(long constraints, boolean softWrap, int overflow, float maxIntrinsicWidth) {
        boolean widthMatters = softWrap || isEllipsis(overflow);
        int maxWidth = widthMatters && PackedConstraints.hasBoundedWidth(constraints) ? PackedConstraints.maxWidth(constraints) : Integer.MAX_VALUE;
        int minWidth = PackedConstraints.minWidth(constraints);
        if (minWidth == maxWidth) {
            return maxWidth;
        }
        int width = (int) Math.ceil(maxIntrinsicWidth);
        return Math.max(minWidth, Math.min(width, maxWidth));
    }

    /** One line for non-wrapping ellipsized text, else the given maximum (at least 1). */
    public static int finalMaxLines(boolean softWrap, int overflow, int maxLines) {
        return !softWrap && isEllipsis(overflow) ? 1 : Math.max(1, maxLines);
    }
}
