/*
 * Merges paragraph-style overrides onto a base ParagraphStyle. An argument counts as unset when it
 * is 0 for an int, null for an object, or a long whose 0xff00000000 bits are all zero. If every
 * argument is unset or equal to base's matching field, base comes back with no allocation.
 * Otherwise each set argument replaces the matching field in a new ParagraphStyle.
 */
package unnamed;

public abstract class StyleCopier {
    public static final int ZERO = 0;
    public static final long defaultMask = TextUnit.UNSPECIFIED;

    // Returns base itself when no argument differs from it, otherwise a copy where every set argument replaces base's value
    public static final ParagraphStyle copyWith(ParagraphStyle base, int fontFlags, int fontWeight, long color,
            TextIndent textIndent, PlatformParagraphOptions fontFamily, LineHeightStyle textDecoration,
            int textAlign, int textDirection, TextMotion textShadow) {

        // A color without type bits counts as unset
        boolean hasDefaultFlags = fontFlags == 0 || fontFlags == base.textAlign;
        // A color counts as unset when its bits masked by 0xff00000000 are zero, matching how
        // resultColor falls back to base.lineHeight.
        boolean hasDefaultColor = (color & 0xff00000000L) == 0L || TextUnit.equalsImpl0(color, base.lineHeight);
        // Pairing goes by the code, not the names: fontFlags matches base.textAlign, fontWeight
        // textDirection, fontFamily platformStyle, textDecoration lineHeightStyle, textAlign
        // lineBreak, textDirection hyphens and textShadow textMotion.
        boolean hasDefaultIndent = textIndent == null || textIndent.equals(base.textIndent);
        boolean hasDefaultWeight = fontWeight == 0 || fontWeight == base.textDirection;
        boolean hasDefaultFont = fontFamily == null || fontFamily.equals(base.platformStyle);
        boolean hasDefaultDecoration = textDecoration == null || textDecoration.equals(base.lineHeightStyle);
        boolean hasDefaultAlign = textAlign == 0 || textAlign == base.lineBreak;
        boolean hasDefaultDirection = textDirection == 0 || textDirection == base.hyphens;
        boolean hasDefaultShadow = textShadow == null || textShadow.equals(base.textMotion);

        // One set argument that differs from base, such as fontWeight 700 against
        // base.textDirection 400, is enough to force a copy.
        if (hasDefaultFlags && hasDefaultColor && hasDefaultIndent && hasDefaultWeight
                && hasDefaultFont && hasDefaultDecoration && hasDefaultAlign && hasDefaultDirection
                && hasDefaultShadow) {
            return base;
        }

        long resultColor = (color & 0xff00000000L) == 0L ? base.lineHeight : color;
        TextIndent resultIndent = textIndent == null ? base.textIndent : textIndent;
        int resultFlags = fontFlags == 0 ? base.textAlign : fontFlags;
        int resultWeight = fontWeight == 0 ? base.textDirection : fontWeight;
        PlatformParagraphOptions baseFont = base.platformStyle;
        // Reduces to fontFamily when it is non-null and to base's value otherwise, which is null
        // only when both are null.
        PlatformParagraphOptions resultFont = baseFont != null && fontFamily == null ? baseFont : fontFamily;
        LineHeightStyle resultDecoration = textDecoration == null ? base.lineHeightStyle : textDecoration;
        int resultAlign = textAlign == 0 ? base.lineBreak : textAlign;
        int resultDirection = textDirection == 0 ? base.hyphens : textDirection;
        TextMotion resultShadow = textShadow == null ? base.textMotion : textShadow;
        return new ParagraphStyle(resultFlags, resultWeight, resultColor, resultIndent, resultFont,
                resultDecoration, resultAlign, resultDirection, resultShadow);
    }
}
