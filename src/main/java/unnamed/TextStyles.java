package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

import java.util.Collections;
import java.util.Locale;

/**
 * Shared text style callbacks made with fixed ids 19 and 20.
 */
public final class TextStyles {
    public static final ProfileInstallerCallback STYLE_PRIMARY = new ProfileInstallerCallback(19);
    public static final ProfileInstallerCallback STYLE_SECONDARY = new ProfileInstallerCallback(20);

    /**
     * The style with a default in place of every attribute it leaves unset (Compose's
     * resolveDefaults): black text of 14 sp, normal weight and style, all synthesis, the default
     * font family, no letter spacing, shift, transform, background, decoration or shadow, the
     * current locale, fill; start alignment, a text direction resolved against the layout
     * direction, no indent, simple line breaks, no hyphens and static motion.
     */
    public static TextStyleSpec mergeTextStyles(TextStyleSpec style, LayoutDirection direction) {
        SpanStyle span = style.spanStyle;
        TimedValue2 foreground = span.foreground.takeOrElse(() -> new ColorStyle(LongFormatter.BLACK));
        long fontSize = (span.fontSize & 1095216660480L) == 0L ? TextUnitPacking.pack(4294967296L, 14.0f) : span.fontSize;
        long letterSpacing = (span.letterSpacing & 1095216660480L) == 0L ? TextUnitPacking.pack(4294967296L, 0.0f) : span.letterSpacing;
        float shift = span.baselineShift != null ? span.baselineShift.multiplier : 0.0f;
        SpanStyle resolvedSpan = new SpanStyle(foreground, fontSize,
                span.fontWeight != null ? span.fontWeight : CopyTarget.W400,
                new FontStyle2(span.fontStyle != null ? span.fontStyle.style : 0),
                new FontSynthesis(span.fontSynthesis != null ? span.fontSynthesis.value : 65535),
                span.fontFamily != null ? span.fontFamily : SharedInstances.defaultRenderer,
                span.fontFeatureSettings != null ? span.fontFeatureSettings : "",
                letterSpacing, new BaselineShift(Float.isNaN(shift) ? 0.0f : shift),
                span.textGeometricTransform != null ? span.textGeometricTransform : TextGeometricTransform.IDENTITY,
                span.localeList != null ? span.localeList : new LocaleList(Collections.singletonList(Locale.getDefault())),
                span.background == 16L ? 0L : span.background,
                span.textDecoration != null ? span.textDecoration : TextDecoration.None,
                span.shadow != null ? span.shadow : Shadow.Default,
                span.drawStyle != null ? span.drawStyle : FillStyle.DEFAULT);
        ParagraphStyle paragraph = style.paragraphStyle;
        int textDirection = paragraph.textDirection;
        // Content (3) and unset (0) directions follow the layout direction.
        if (textDirection == 3) {
            textDirection = direction == LayoutDirection.Ltr ? 4 : 5;
        } else if (textDirection == 0) {
            textDirection = direction == LayoutDirection.Ltr ? 1 : 2;
        }
        ParagraphStyle resolvedParagraph = new ParagraphStyle(paragraph.textAlign == 0 ? 5 : paragraph.textAlign, textDirection,
                paragraph.lineHeight, paragraph.textIndent != null ? paragraph.textIndent : TextIndent.NONE, paragraph.platformStyle,
                paragraph.lineHeightStyle, paragraph.lineBreak == 0 ? 66305 : paragraph.lineBreak, paragraph.hyphens == 0 ? 1 : paragraph.hyphens,
                paragraph.textMotion != null ? paragraph.textMotion : TextMotion.Static);
        return new TextStyleSpec(resolvedSpan, resolvedParagraph, style.platformOptions);
    }
}
