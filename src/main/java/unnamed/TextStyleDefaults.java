/*
 * Default text-style constants and a merge that applies override arguments to a SpanStyle. An
 * argument counts as absent when it is null, when it is 16L for colors, or when it has zero in the
 * 0xFF00000000L unit-type bits for sizes. mergeTextStyle first checks whether the arguments would
 * change anything and, if not, returns the same style object. Otherwise it builds a new SpanStyle
 * that takes each present argument and, for each absent one, the style's value. The foreground
 * comes from the brush when one is given, else from the color.
 */
package unnamed;

public abstract class TextStyleDefaults {
    public static final long DefaultFontSize;
    public static final long DefaultLetterSpacing;
    public static final long DefaultColor;
    public static final TimedValue2 DefaultBrush;

    static {
        DefaultFontSize = androidx.compose.ui.unit.TextUnitKt.getSp(14);
        DefaultLetterSpacing = androidx.compose.ui.unit.TextUnitKt.getSp(0);
        DefaultColor = LongFormatter.TRANSPARENT;
        long v1 = LongFormatter.BLACK;
        // 16L is the "no color" value here: it maps to UnspecifiedValue, and any other color is
        // wrapped in a ColorStyle.
        DefaultBrush = v1 == 16L ? UnspecifiedValue.instance : new ColorStyle(v1);
    }

    public static final SpanStyle mergeTextStyle(SpanStyle style, long color, Brush brush, float alpha, long fontSize, CopyTarget fontWeight, FontStyle2 fontStyle, FontSynthesis fontSynthesis, SharedInstances fontFamily, String fontFeatureSettings, long letterSpacing, BaselineShift baselineShift, TextGeometricTransform textGeometricTransform, LocaleList localeList, long background, TextDecoration textDecoration, Shadow shadow, AnalyticsHolder drawStyle) {
        TextUnitType[] unitScales = TextUnit.UNIT_SCALES;
        // A zero type field means no size was given. For example, fontSize equal to style.fontSize
        // with every other argument absent returns the style itself.
        long fontSizeType = fontSize & 0xFF00000000L;
        // The style itself is returned when no argument would change it
        boolean unchanged = fontSizeType == 0L || TextUnit.equalsRaw(fontSize, style.fontSize);
        // The color is compared only when no brush is given and the color is not 16L. When a brush
        // is given, the brush and alpha checks below replace the color check.
        if(unchanged && brush == null && color != 16L) {
            long currentColor = style.foreground.getColor();
            unchanged = UnsignedLong.longsEqual(color, currentColor);
        }
        // Each nullable argument passes when it is null or equal to the style's value. The brush
        // is compared even when null, so a null brush against a style whose foreground has a brush
        // counts as a change. Alpha matters only when there is a brush.
        unchanged = unchanged && (fontStyle == null || fontStyle.equals(style.fontStyle))
                && (fontWeight == null || fontWeight.equals(style.fontWeight))
                && (fontFamily == null || fontFamily == style.fontFamily)
                && ((letterSpacing & 0xFF00000000L) == 0L || TextUnit.equalsRaw(letterSpacing, style.letterSpacing))
                && (textDecoration == null || textDecoration.equals(style.textDecoration))
                && AppUtilsKt.equalsNullSafe(brush, style.foreground.getBrush())
                && (brush == null || alpha == style.foreground.getAlpha())
                && (fontSynthesis == null || fontSynthesis.equals(style.fontSynthesis))
                && (fontFeatureSettings == null || fontFeatureSettings.equals(style.fontFeatureSettings))
                && (baselineShift == null || baselineShift.equals(style.baselineShift))
                && (textGeometricTransform == null || textGeometricTransform.equals(style.textGeometricTransform))
                && (localeList == null || localeList.equals(style.localeList));
        // Background follows the same 16L rule as color.
        if(unchanged && background != 16L) {
            long currentBackground = style.background;
            unchanged = UnsignedLong.longsEqual(background, currentBackground);
        }
        // Shadow and draw style are the last checks. When everything passes, no new object is
        // allocated.
        if(unchanged && (shadow == null || shadow.equals(style.shadow)) && (drawStyle == null || drawStyle.equals(style.drawStyle))) {
            return style;
        }
        // The foreground stays UnspecifiedValue when neither a brush nor a usable color was given,
        // and that is what gets merged into the old foreground.
        TimedValue2 foreground = UnspecifiedValue.instance;
        if(brush != null) {
            // A solid brush becomes a plain color with the alpha multiplied in. If the result is
            // 16L, the foreground stays unspecified.
            if(brush instanceof SolidColorBrush) {
                long v5 = ResultUtils.multiplyAlpha(((SolidColorBrush)brush).color, alpha);
                if(v5 != 16L) {
                    foreground = new ColorStyle(v5);
                }
            }
            else if(brush instanceof BrushValue) {
                // Other brush values keep the alpha alongside instead of folding it into a color.
                foreground = new BrushStyle(((BrushValue)brush), alpha);
            }
            else {
                // Any other Brush subtype ends in throwNoWhenBranch.
                ThrowHelpers.throwNoWhenBranch();
                return null;
            }
        }
        else if(color != 16L) {
            foreground = new ColorStyle(color);
        }
        TimedValue2 mergedForeground = style.foreground.merge(foreground);
        // Each remaining field takes the argument when it is present, else the style's value,
        // using the same absence rules as the checks above.
        SharedInstances newFontFamily = fontFamily == null ? style.fontFamily : fontFamily;
        long newFontSize = fontSizeType == 0L ? style.fontSize : fontSize;
        CopyTarget newFontWeight = fontWeight == null ? style.fontWeight : fontWeight;
        FontStyle2 newFontStyle = fontStyle == null ? style.fontStyle : fontStyle;
        FontSynthesis newFontSynthesis = fontSynthesis == null ? style.fontSynthesis : fontSynthesis;
        String newFontFeatureSettings = fontFeatureSettings == null ? style.fontFeatureSettings : fontFeatureSettings;
        long newLetterSpacing = (letterSpacing & 0xFF00000000L) == 0L ? style.letterSpacing : letterSpacing;
        BaselineShift newBaselineShift = baselineShift == null ? style.baselineShift : baselineShift;
        TextGeometricTransform newTransform = textGeometricTransform == null ? style.textGeometricTransform : textGeometricTransform;
        LocaleList newLocaleList = localeList == null ? style.localeList : localeList;
        long newBackground = background == 16L ? style.background : background;
        TextDecoration newTextDecoration = textDecoration == null ? style.textDecoration : textDecoration;
        Shadow newShadow = shadow == null ? style.shadow : shadow;
        AnalyticsHolder newDrawStyle = drawStyle == null ? style.drawStyle : drawStyle;
        return new SpanStyle(mergedForeground, newFontSize, newFontWeight, newFontStyle, newFontSynthesis, newFontFamily, newFontFeatureSettings, newLetterSpacing, newBaselineShift, newTransform, newLocaleList, newBackground, newTextDecoration, newShadow, newDrawStyle);
    }
}
