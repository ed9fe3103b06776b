/*
 * Immutable set of text span attributes in which color, brush and alpha live together in one
 * foreground object, and sizes, spacing and background are packed longs. Three constructors chain:
 * the bitmask one replaces each argument whose bit is set with its default, the color one wraps a
 * raw color into a foreground object, and the last one stores the fields. Equality is split into
 * text attributes and draw attributes, and equals requires both. hashCode and toString walk the
 * same fields, expanding the foreground into color, brush and alpha, and merge hands this style
 * and the other style's values to TextStyleDefaults.mergeTextStyle.
 */
package unnamed;

public final class SpanStyle implements VerbatimTtsAnnotationBase {
    /**
     * Supplies color, brush and alpha through getColor, getBrush and getAlpha; equality compares
     * the object itself, while hashCode and toString use those three values.
     */
    public final TimedValue2 foreground;
    /**
     * Packed TextUnit value, compared bit for bit with TextUnit.equalsRaw and printed with
     * TextUnit.toStringImpl; letterSpacing is handled the same way.
     */
    public final long fontSize;
    public final CopyTarget fontWeight;
    public final FontStyle2 fontStyle;
    public final FontSynthesis fontSynthesis;
    public final SharedInstances fontFamily;
    public final String fontFeatureSettings;
    public final long letterSpacing;
    public final BaselineShift baselineShift;
    public final TextGeometricTransform textGeometricTransform;
    public final LocaleList localeList;
    /**
     * Packed color compared with UnsignedLong.longsEqual; the bitmask constructor defaults it to
     * LongFormatter.Unset.
     */
    public final long background;
    public final TextDecoration textDecoration;
    public final Shadow shadow;
    /**
     * Only the foreground constructor sets this; the other two constructors always pass null.
     */
    public final AnalyticsHolder drawStyle;

    public SpanStyle(long color, long fontSize, CopyTarget fontWeight, FontStyle2 fontStyle, FontSynthesis fontSynthesis, SharedInstances fontFamily, String fontFeatureSettings, long letterSpacing, BaselineShift baselineShift, TextGeometricTransform textGeometricTransform, LocaleList localeList, long background, TextDecoration textDecoration, Shadow shadow, int defaults) {
        // Each bit from 1 up to 8192 stands for one argument in order, and a set bit replaces that
        // argument with its default. With defaults = 5, bits 1 and 4 are set, so color becomes
        // LongFormatter.Unset and fontWeight becomes null, while every other argument is kept.
        this((defaults & 1) != 0 ? LongFormatter.Unset : color, (defaults & 2) != 0 ? TextUnit.UNSPECIFIED : fontSize, (defaults & 4) != 0 ? null : fontWeight, (defaults & 8) != 0 ? null : fontStyle, (defaults & 16) != 0 ? null : fontSynthesis, (defaults & 32) != 0 ? null : fontFamily, (defaults & 64) != 0 ? null : fontFeatureSettings, (defaults & 128) != 0 ? TextUnit.UNSPECIFIED : letterSpacing, (defaults & 256) != 0 ? null : baselineShift, (defaults & 512) != 0 ? null : textGeometricTransform, (defaults & 1024) != 0 ? null : localeList, (defaults & 2048) != 0 ? LongFormatter.Unset : background, (defaults & 4096) != 0 ? null : textDecoration, (defaults & 8192) != 0 ? null : shadow);
    }

    /**
     * Compares foreground, textDecoration, shadow and drawStyle with null-safe equality; these are
     * the fields hasSameTextAttributes leaves out.
     */
    public final boolean hasSameDrawAttributes(SpanStyle spanStyle) {
        if (!AppUtilsKt.equalsNullSafe(this.foreground, spanStyle.foreground)) {
            return false;
        }
        if (!AppUtilsKt.equalsNullSafe(this.textDecoration, spanStyle.textDecoration)) {
            return false;
        }
        if (!AppUtilsKt.equalsNullSafe(this.shadow, spanStyle.shadow)) {
            return false;
        }
        return AppUtilsKt.equalsNullSafe(this.drawStyle, spanStyle.drawStyle);
    }

    public final SpanStyle merge(SpanStyle spanStyle) {
        // A null argument leaves the style unchanged and returns this same instance.
        if (spanStyle == null) {
            return this;
        }
        TimedValue2 otherForeground = spanStyle.foreground;
        // Every field of the other style, with its foreground split into color, brush and alpha,
        // is passed to mergeTextStyle together with this; which values win is decided there.
        return TextStyleDefaults.mergeTextStyle(this, otherForeground.getColor(), otherForeground.getBrush(), otherForeground.getAlpha(), spanStyle.fontSize, spanStyle.fontWeight, spanStyle.fontStyle, spanStyle.fontSynthesis, spanStyle.fontFamily, spanStyle.fontFeatureSettings, spanStyle.letterSpacing, spanStyle.baselineShift, spanStyle.textGeometricTransform, spanStyle.localeList, spanStyle.background, spanStyle.textDecoration, spanStyle.shadow, spanStyle.drawStyle);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SpanStyle)) {
            return false;
        }
        SpanStyle spanStyle = (SpanStyle) obj;
        // Equal styles need equal text attributes and equal draw attributes, so every field takes
        // part.
        return hasSameTextAttributes(spanStyle) && hasSameDrawAttributes(spanStyle);
    }

    public final int hashCode() {
        TimedValue2 foreground = this.foreground;
        long color = foreground.getColor();
        int stability = LongFormatter.STABILITY;
        // Folds fields in declaration order with multiplier 31. The foreground contributes
        // getColor, getBrush and getAlpha; fontWeight, fontStyle, fontSynthesis, baselineShift and
        // textDecoration contribute their value, style, multiplier bits or mask instead of their
        // own hashes; a null field adds 0.
        int i = Long.hashCode(color) * 31;
        Brush brush = foreground.getBrush();
        int i2 = (i + (brush != null ? brush.hashCode() : 0)) * 31;
        int i3 = (Float.floatToIntBits(foreground.getAlpha()) + i2) * 31;
        TextUnitType[] textUnitTypeArr = TextUnit.UNIT_SCALES;
        int i4 = (Long.hashCode(this.fontSize) + i3) * 31;
        CopyTarget fontWeight = this.fontWeight;
        int i5 = (i4 + (fontWeight != null ? fontWeight.value : 0)) * 31;
        FontStyle2 fontStyle = this.fontStyle;
        int i6 = (i5 + (fontStyle != null ? fontStyle.style : 0)) * 31;
        FontSynthesis fontSynthesis = this.fontSynthesis;
        int i7 = (i6 + (fontSynthesis != null ? fontSynthesis.value : 0)) * 31;
        SharedInstances fontFamily = this.fontFamily;
        int i8 = (i7 + (fontFamily != null ? fontFamily.hashCode() : 0)) * 31;
        String fontFeatureSettings = this.fontFeatureSettings;
        int i9 = (i8 + (fontFeatureSettings != null ? fontFeatureSettings.hashCode() : 0)) * 31;
        int i10 = (Long.hashCode(this.letterSpacing) + i9) * 31;
        BaselineShift baselineShift = this.baselineShift;
        int i11 = (i10 + (baselineShift != null ? Float.floatToIntBits(baselineShift.multiplier) : 0)) * 31;
        TextGeometricTransform textGeometricTransform = this.textGeometricTransform;
        int i12 = (i11 + (textGeometricTransform != null ? textGeometricTransform.hashCode() : 0)) * 31;
        LocaleList localeList = this.localeList;
        int i13 = (i12 + (localeList != null ? localeList.locales.hashCode() : 0)) * 31;
        int i14 = (Long.hashCode(this.background) + i13) * 31;
        TextDecoration textDecoration = this.textDecoration;
        int i15 = (i14 + (textDecoration != null ? textDecoration.mask : 0)) * 31;
        Shadow shadow = this.shadow;
        // The factor 961 is 31 times 31, so a zero term is folded in between shadow and drawStyle.
        int i16 = (i15 + (shadow != null ? shadow.hashCode() : 0)) * 961;
        AnalyticsHolder drawStyle = this.drawStyle;
        return i16 + (drawStyle != null ? drawStyle.hashCode() : 0);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("SpanStyle(color=");
        TimedValue2 foreground = this.foreground;
        sb.append((Object) LongFormatter.toDebugString(foreground.getColor()));
        sb.append(", brush=");
        sb.append(foreground.getBrush());
        sb.append(", alpha=");
        sb.append(foreground.getAlpha());
        sb.append(", fontSize=");
        sb.append((Object) TextUnit.toStringImpl(this.fontSize));
        sb.append(", fontWeight=");
        sb.append(this.fontWeight);
        sb.append(", fontStyle=");
        sb.append(this.fontStyle);
        sb.append(", fontSynthesis=");
        sb.append(this.fontSynthesis);
        sb.append(", fontFamily=");
        sb.append(this.fontFamily);
        sb.append(", fontFeatureSettings=");
        sb.append(this.fontFeatureSettings);
        sb.append(", letterSpacing=");
        sb.append((Object) TextUnit.toStringImpl(this.letterSpacing));
        sb.append(", baselineShift=");
        sb.append(this.baselineShift);
        sb.append(", textGeometricTransform=");
        sb.append(this.textGeometricTransform);
        sb.append(", localeList=");
        sb.append(this.localeList);
        sb.append(", background=");
        // The textDecoration label goes into this helper together with background rather than
        // through its own append.
        CommonUtils.appendLongWithSuffix(this.background, ", textDecoration=", sb);
        sb.append(this.textDecoration);
        sb.append(", shadow=");
        sb.append(this.shadow);
        // There is no platformStyle field, and it is always printed as null.
        sb.append(", platformStyle=null, drawStyle=");
        sb.append(this.drawStyle);
        sb.append(')');
        return sb.toString();
    }

    public final boolean hasSameTextAttributes(SpanStyle spanStyle) {
        // The same instance returns true at once; otherwise sizes are compared raw, object fields
        // null-safely, and background through UnsignedLong.longsEqual.
        if (this == spanStyle) {
            return true;
        }
        if (!TextUnit.equalsRaw(this.fontSize, spanStyle.fontSize) || !AppUtilsKt.equalsNullSafe(this.fontWeight, spanStyle.fontWeight) || !AppUtilsKt.equalsNullSafe(this.fontStyle, spanStyle.fontStyle) || !AppUtilsKt.equalsNullSafe(this.fontSynthesis, spanStyle.fontSynthesis) || !AppUtilsKt.equalsNullSafe(this.fontFamily, spanStyle.fontFamily) || !AppUtilsKt.equalsNullSafe(this.fontFeatureSettings, spanStyle.fontFeatureSettings) || !TextUnit.equalsRaw(this.letterSpacing, spanStyle.letterSpacing) || !AppUtilsKt.equalsNullSafe(this.baselineShift, spanStyle.baselineShift) || !AppUtilsKt.equalsNullSafe(this.textGeometricTransform, spanStyle.textGeometricTransform) || !AppUtilsKt.equalsNullSafe(this.localeList, spanStyle.localeList)) {
            return false;
        }
        int stability = LongFormatter.STABILITY;
        return UnsignedLong.longsEqual(this.background, spanStyle.background);
    }

    public SpanStyle(TimedValue2 foreground, long fontSize, CopyTarget fontWeight, FontStyle2 fontStyle, FontSynthesis fontSynthesis, SharedInstances fontFamily, String fontFeatureSettings, long letterSpacing, BaselineShift baselineShift, TextGeometricTransform textGeometricTransform, LocaleList localeList, long background, TextDecoration textDecoration, Shadow shadow, AnalyticsHolder drawStyle) {
        this.foreground = foreground;
        this.fontSize = fontSize;
        this.fontWeight = fontWeight;
        this.fontStyle = fontStyle;
        this.fontSynthesis = fontSynthesis;
        this.fontFamily = fontFamily;
        this.fontFeatureSettings = fontFeatureSettings;
        this.letterSpacing = letterSpacing;
        this.baselineShift = baselineShift;
        this.textGeometricTransform = textGeometricTransform;
        this.localeList = localeList;
        this.background = background;
        this.textDecoration = textDecoration;
        this.shadow = shadow;
        this.drawStyle = drawStyle;
    }

    public SpanStyle(long color, long fontSize, CopyTarget fontWeight, FontStyle2 fontStyle, FontSynthesis fontSynthesis, SharedInstances fontFamily, String fontFeatureSettings, long letterSpacing, BaselineShift baselineShift, TextGeometricTransform textGeometricTransform, LocaleList localeList, long background, TextDecoration textDecoration, Shadow shadow) {
        // A color of 16 stores the shared UnspecifiedValue instance as the foreground; any other
        // value is wrapped in a new ColorStyle.
        this(color != 16 ? new ColorStyle(color) : UnspecifiedValue.instance, fontSize, fontWeight, fontStyle, fontSynthesis, fontFamily, fontFeatureSettings, letterSpacing, baselineShift, textGeometricTransform, localeList, background, textDecoration, shadow, null);
    }
}
