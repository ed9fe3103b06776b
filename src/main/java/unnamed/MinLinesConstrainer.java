package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

/**
 * The inputs that a text field's minimum-lines height is measured with (Compose's
 * MinLinesConstrainer): layout direction, the style with its defaults resolved, density and font
 * resolver. The last one made is kept, so that equal inputs reuse it.
 */
public final class MinLinesConstrainer {
    public static MinLinesConstrainer lastInstance;

    public final LayoutDirection direction;
    public final TextStyleSpec style;
    public final DensityImpl densityValues;
    public final FontResolver fontResolver;

    public MinLinesConstrainer(LayoutDirection direction, TextStyleSpec style, DensityImpl densityValues, FontResolver fontResolver) {
        this.direction = direction;
        this.style = style;
        this.densityValues = densityValues;
        this.fontResolver = fontResolver;
    }

    /** Ten "H"s, the text a one-line height is measured with (Compose's EmptyTextReplacement). */
    public static final String ONE_LINE_TEXT = "HHHHHHHHHH";
    /** Two such lines, for the height one more line adds. */
    public static final String TWO_LINE_TEXT = ONE_LINE_TEXT + "\n" + ONE_LINE_TEXT;

    public float oneLineHeightCache = Float.NaN;
    public float lineHeightCache = Float.NaN;

    /**
     * The constraints with their minimum height raised to fit minLines lines of this style
     * (Compose's MinLinesConstrainer.coerceMinLines): one line's height plus (minLines - 1) times
     * the height a second line adds, measured once with placeholder text and cached; never above
     * the maximum height. minLines 1 keeps the incoming minimum height.
     */
    public final long coerceMinLines(long inConstraints, int minLines) {
        float oneLineHeight = this.oneLineHeightCache;
        float lineHeight = this.lineHeightCache;
        if (Float.isNaN(oneLineHeight) || Float.isNaN(lineHeight)) {
            oneLineHeight = measureHeight(ONE_LINE_TEXT, 1);
            float twoLineHeight = measureHeight(TWO_LINE_TEXT, 2);
            lineHeight = twoLineHeight - oneLineHeight;
            this.oneLineHeightCache = oneLineHeight;
            this.lineHeightCache = lineHeight;
        }
        int maxHeight = PackedConstraints.maxHeight(inConstraints);
        int minHeight;
        if (minLines != 1) {
            minHeight = Math.round(oneLineHeight + lineHeight * (minLines - 1));
            if (minHeight < 0) {
                minHeight = 0;
            }
            if (minHeight > maxHeight) {
                minHeight = maxHeight;
            }
        } else {
            minHeight = PackedConstraints.minHeight(inConstraints);
        }
        return PackedConstraints.create(PackedConstraints.minWidth(inConstraints), PackedConstraints.maxWidth(inConstraints), minHeight, maxHeight);
    }

    /** The height of one paragraph of the text in this style, unconstrained, clipped to maxLines. */
    private float measureHeight(String text, int maxLines) {
        PlatformParagraphIntrinsics intrinsics = new PlatformParagraphIntrinsics(text, this.style, java.util.Collections.emptyList(), java.util.Collections.emptyList(), this.fontResolver, this.densityValues);
        // overflow 1 = Clip; Constraints() = no bounds
        return new TextLayoutHolder(intrinsics, maxLines, 1, PackedConstraints.create(0, Integer.MAX_VALUE, 0, Integer.MAX_VALUE)).getLayoutHeight();
    }
}
