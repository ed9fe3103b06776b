package unnamed;

public abstract class StyleCopier {
    public static final int ZERO = 0;
    public static final long defaultMask = PackedUnit.DEFAULT;

    // Returns base itself when no argument differs from it, otherwise a copy where every set argument replaces base's value
    public static final TextStyleSpec copyWith(TextStyleSpec base, int fontFlags, int fontWeight, long color,
            TextIndent textIndent, SharedInstances fontFamily, TextDecoration textDecoration,
            int textAlign, int textDirection, Shadow textShadow) {

        // A color without type bits counts as unset
        boolean hasDefaultFlags = fontFlags == 0 || fontFlags == base.fontFlags;
        // A color counts as unset when its bits masked by 0xff00000000 are zero, matching how
        // resultColor falls back to base.color.
        boolean hasDefaultColor = (color & 0xff00000000L) == 0L || PackedUnit.equal(color, base.color);
        boolean hasDefaultIndent = textIndent == null || textIndent.equals(base.textIndent);
        boolean hasDefaultWeight = fontWeight == 0 || fontWeight == base.fontWeight;
        boolean hasDefaultFont = fontFamily == null || fontFamily.equals(base.fontFamily);
        boolean hasDefaultDecoration = textDecoration == null || textDecoration.equals(base.textDecoration);
        boolean hasDefaultAlign = textAlign == 0 || textAlign == base.textAlign;
        boolean hasDefaultDirection = textDirection == 0 || textDirection == base.textDirection;
        boolean hasDefaultShadow = textShadow == null || textShadow.equals(base.textShadow);

        if (hasDefaultFlags && hasDefaultColor && hasDefaultIndent && hasDefaultWeight
                && hasDefaultFont && hasDefaultDecoration && hasDefaultAlign && hasDefaultDirection
                && hasDefaultShadow) {
            // Returning the same instance lets callers detect a no-change result by reference.
            return base;
        }

        // Zero for an int argument and null for an object argument mean keep base's value, so zero
        // can never be set explicitly.
        long resultColor = (color & 0xff00000000L) == 0L ? base.color : color;
        TextIndent resultIndent = textIndent == null ? base.textIndent : textIndent;
        int resultFlags = fontFlags == 0 ? base.fontFlags : fontFlags;
        int resultWeight = fontWeight == 0 ? base.fontWeight : fontWeight;
        SharedInstances baseFont = base.fontFamily;
        // When both are null the result is null; otherwise a given family wins and a missing one
        // keeps base's.
        SharedInstances resultFont = baseFont != null && fontFamily == null ? baseFont : fontFamily;
        TextDecoration resultDecoration = textDecoration == null ? base.textDecoration : textDecoration;
        int resultAlign = textAlign == 0 ? base.textAlign : textAlign;
        int resultDirection = textDirection == 0 ? base.textDirection : textDirection;
        Shadow resultShadow = textShadow == null ? base.textShadow : textShadow;
        return new TextStyleSpec(resultFlags, resultWeight, resultColor, resultIndent, resultFont,
                resultDecoration, resultAlign, resultDirection, resultShadow);
    }
}
