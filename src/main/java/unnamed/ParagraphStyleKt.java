package unnamed;

/**
 * Paragraph style merging (Compose's ParagraphStyleKt.fastMerge): each given value that is
 * specified (not 0 for the int settings, not the unspecified text unit for the line height, not
 * null for the objects) replaces this style's; when none differs the style itself is returned.
 */
public final class ParagraphStyleKt {
    private ParagraphStyleKt() {
    }

    public static ParagraphStyle fastMerge(ParagraphStyle style, int textAlign, int textDirection, long lineHeight, TextIndent textIndent,
                                           PlatformParagraphOptions platformStyle, LineHeightStyle lineHeightStyle, int lineBreak,
                                           int hyphens, TextMotion textMotion) {
        boolean lineHeightSpecified = TextUnit.getType(lineHeight) != 0L;
        boolean requiresAlloc = (textAlign != 0 && textAlign != style.textAlign)
                || (lineHeightSpecified && !TextUnit.equalsImpl0(lineHeight, style.lineHeight))
                || (textIndent != null && !textIndent.equals(style.textIndent))
                || (textDirection != 0 && textDirection != style.textDirection)
                || (platformStyle != null && !platformStyle.equals(style.platformStyle))
                || (lineHeightStyle != null && !lineHeightStyle.equals(style.lineHeightStyle))
                || (lineBreak != 0 && lineBreak != style.lineBreak)
                || (hyphens != 0 && hyphens != style.hyphens)
                || (textMotion != null && !textMotion.equals(style.textMotion));
        if (!requiresAlloc) {
            return style;
        }
        return new ParagraphStyle(
                textAlign != 0 ? textAlign : style.textAlign,
                textDirection != 0 ? textDirection : style.textDirection,
                lineHeightSpecified ? lineHeight : style.lineHeight,
                textIndent != null ? textIndent : style.textIndent,
                mergePlatformStyle(style.platformStyle, platformStyle),
                lineHeightStyle != null ? lineHeightStyle : style.lineHeightStyle,
                lineBreak != 0 ? lineBreak : style.lineBreak,
                hyphens != 0 ? hyphens : style.hyphens,
                textMotion != null ? textMotion : style.textMotion);
    }

    /** The other platform style wins when given (Compose's PlatformParagraphStyle.merge). */
    private static PlatformParagraphOptions mergePlatformStyle(PlatformParagraphOptions own, PlatformParagraphOptions other) {
        if (own == null) {
            return other;
        }
        return other == null ? own : other;
    }
}
