package unnamed;

/**
 * The style of a piece of Compose text (Compose's TextStyle): the character-level span style, the
 * paragraph-level style and the platform options.
 */
public final class TextStyleSpec {
    /** Compose's TextStyle.Default: every attribute unspecified. */
    public static final TextStyleSpec DEFAULT = new TextStyleSpec(
            new SpanStyle(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 16383),
            new ParagraphStyle(0, 0, TextUnit.UNSPECIFIED, null, null, null, 0, 0, null), null);
    public final SpanStyle spanStyle;
    public final ParagraphStyle paragraphStyle;
    public final PlatformTextOptions platformOptions;
    /** The text colour, 16 when unspecified. */
    public final long color;

    public TextStyleSpec(SpanStyle spanStyle, ParagraphStyle paragraphStyle, PlatformTextOptions platformOptions) {
        this.spanStyle = spanStyle;
        this.paragraphStyle = paragraphStyle;
        this.platformOptions = platformOptions;
        TimedValue2 foreground = spanStyle.foreground;
        this.color = foreground instanceof ColorStyle ? ((ColorStyle) foreground).value : 16L;
    }

    /**
     * Compose's TextStyle.hasSameLayoutAffectingAttributes: the same style, or equal paragraph
     * styles and span styles whose layout-affecting (text) attributes match.
     */
    public final boolean hasSameLayoutAttributes(TextStyleSpec other) {
        return this == other || (Checks.equalsNullSafe(this.paragraphStyle, other.paragraphStyle)
                && this.spanStyle.hasSameTextAttributes(other.spanStyle));
    }

    public final long getColor() {
        return this.color;
    }

    public final PlatformTextOptions getPlatformStyle() {
        return this.platformOptions;
    }

    /**
     * This style with every attribute that the other style specifies put over it.
     */
    public final TextStyleSpec mergeWith(TextStyleSpec other) {
        if (other == null || other == this) {
            return this;
        }
        return new TextStyleSpec(this.spanStyle.merge(other.spanStyle), this.paragraphStyle.merge(other.paragraphStyle),
                other.platformOptions != null ? other.platformOptions : this.platformOptions);
    }

    /**
     * A copy of style where the given attributes replace its own. Each bit of mask marks an
     * argument to leave out, in the order of Compose's TextStyle.copy (bit 0 color, 1 fontSize,
     * 2 fontWeight, 7 letterSpacing, 15 textAlign, 17 lineHeight).
     */
    public static TextStyleSpec copyWith(TextStyleSpec style, long color, long fontSize, CopyTarget fontWeight, long letterSpacing, int textAlign, long lineHeight, int mask) {
        SpanStyle span = style.spanStyle;
        ParagraphStyle paragraph = style.paragraphStyle;
        SpanStyle newSpan = new SpanStyle(
                (mask & 1) == 0 ? (color != 16L ? new ColorStyle(color) : UnspecifiedValue.instance) : span.foreground,
                (mask & 2) == 0 ? fontSize : span.fontSize,
                (mask & 4) == 0 ? fontWeight : span.fontWeight,
                span.fontStyle, span.fontSynthesis, span.fontFamily, span.fontFeatureSettings,
                (mask & 0x80) == 0 ? letterSpacing : span.letterSpacing,
                span.baselineShift, span.textGeometricTransform, span.localeList, span.background, span.textDecoration,
                span.shadow, span.drawStyle);
        ParagraphStyle newParagraph = new ParagraphStyle(
                (mask & 0x8000) == 0 ? textAlign : paragraph.textAlign,
                paragraph.textDirection,
                (mask & 0x20000) == 0 ? lineHeight : paragraph.lineHeight,
                paragraph.textIndent, paragraph.platformStyle, paragraph.lineHeightStyle, paragraph.lineBreak,
                paragraph.hyphens, paragraph.textMotion);
        return new TextStyleSpec(newSpan, newParagraph, style.platformOptions);
    }

    /**
     * A copy of style with a new font size, weight, family, letter spacing, line height and
     * platform style, each left out where its bit of mask is set (bits 1, 2, 5, 7, 17 and 19 as in
     * TextStyle.copy).
     */
    public static TextStyleSpec copyWith(TextStyleSpec style, long fontSize, CopyTarget fontWeight, SharedInstances fontFamily, long letterSpacing, long lineHeight, Object platformStyle, int mask) {
        SpanStyle span = style.spanStyle;
        ParagraphStyle paragraph = style.paragraphStyle;
        SpanStyle newSpan = new SpanStyle(span.foreground,
                (mask & 2) == 0 ? fontSize : span.fontSize,
                (mask & 4) == 0 ? fontWeight : span.fontWeight,
                span.fontStyle, span.fontSynthesis,
                (mask & 0x20) == 0 ? fontFamily : span.fontFamily,
                span.fontFeatureSettings,
                (mask & 0x80) == 0 ? letterSpacing : span.letterSpacing,
                span.baselineShift, span.textGeometricTransform, span.localeList, span.background, span.textDecoration,
                span.shadow, span.drawStyle);
        PlatformTextOptions newPlatform = (mask & 0x80000) == 0 ? (PlatformTextOptions) platformStyle : style.platformOptions;
        ParagraphStyle newParagraph = new ParagraphStyle(paragraph.textAlign, paragraph.textDirection,
                (mask & 0x20000) == 0 ? lineHeight : paragraph.lineHeight,
                paragraph.textIndent,
                (mask & 0x80000) == 0 ? (newPlatform != null ? newPlatform.paragraphOptions : null) : paragraph.platformStyle, paragraph.lineHeightStyle, paragraph.lineBreak,
                paragraph.hyphens, paragraph.textMotion);
        return new TextStyleSpec(newSpan, newParagraph, newPlatform);
    }

    /**
     * The style merged with the given attributes: an unspecified colour (16), an unspecified text
     * size (no type bits), a null weight or a zero alignment keeps the style's own value.
     */
    public static TextStyleSpec merge(TextStyleSpec style, long color, long fontSize, CopyTarget fontWeight, long letterSpacing, int textAlign, long lineHeight, int mask) {
        SpanStyle span = style.spanStyle;
        ParagraphStyle paragraph = style.paragraphStyle;
        boolean colorSet = (mask & 1) == 0 && color != 16L;
        boolean sizeSet = (mask & 2) == 0 && (fontSize & 0xff00000000L) != 0L;
        boolean weightSet = (mask & 4) == 0 && fontWeight != null;
        boolean spacingSet = (mask & 0x80) == 0 && (letterSpacing & 0xff00000000L) != 0L;
        boolean alignSet = (mask & 0x8000) == 0 && textAlign != 0;
        boolean lineHeightSet = (mask & 0x20000) == 0 && (lineHeight & 0xff00000000L) != 0L;
        if (!colorSet && !sizeSet && !weightSet && !spacingSet && !alignSet && !lineHeightSet) {
            return style;
        }
        SpanStyle newSpan = new SpanStyle(colorSet ? new ColorStyle(color) : span.foreground,
                sizeSet ? fontSize : span.fontSize,
                weightSet ? fontWeight : span.fontWeight,
                span.fontStyle, span.fontSynthesis, span.fontFamily, span.fontFeatureSettings,
                spacingSet ? letterSpacing : span.letterSpacing,
                span.baselineShift, span.textGeometricTransform, span.localeList, span.background, span.textDecoration,
                span.shadow, span.drawStyle);
        ParagraphStyle newParagraph = new ParagraphStyle(alignSet ? textAlign : paragraph.textAlign, paragraph.textDirection,
                lineHeightSet ? lineHeight : paragraph.lineHeight,
                paragraph.textIndent, paragraph.platformStyle, paragraph.lineHeightStyle, paragraph.lineBreak,
                paragraph.hyphens, paragraph.textMotion);
        return new TextStyleSpec(newSpan, newParagraph, style.platformOptions);
    }
}
