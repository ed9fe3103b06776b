package unnamed;

import android.graphics.Paint;
import android.text.Layout;
import android.text.TextPaint;

import java.util.List;

/**
 * The intrinsics of one paragraph measured by Android's text layout (Compose's
 * AndroidParagraphIntrinsics): its widest width is the width of the text on one line at the
 * style's font size. Fonts are resolved once, so they never go stale.
 */
public final class PlatformParagraphIntrinsics implements TextIntrinsics {
    public final String text;
    public final TextStyleSpec style;
    public final List spanStyles;
    public final List placeholders;
    public final FontResolver fontResolver;
    public final UnitConverter density;
    public final StyledTextPaint textPaint;
    /** The TextDirectionUtils code the paragraph lays out with (Compose's textDirectionHeuristic). */
    public final int textDirection;
    /** The measures of the text in this paint and direction (Compose's LayoutIntrinsics). */
    public final TextLayoutInfo layoutInfo;

    public PlatformParagraphIntrinsics(String text, TextStyleSpec style, List spanStyles, List placeholders, FontResolver fontResolver, UnitConverter density) {
        this.text = text;
        this.style = style;
        this.spanStyles = spanStyles;
        this.placeholders = placeholders;
        this.fontResolver = fontResolver;
        this.density = density;
        this.textPaint = new StyledTextPaint(Paint.ANTI_ALIAS_FLAG);
        long fontSize = style.spanStyle.fontSize;
        if (fontSize != TextUnit.UNSPECIFIED) {
            // A text unit is taken to dp, then to pixels (Compose's TextUnit.toPx).
            textPaint.setTextSize(density.toPixels(density.toDp(fontSize)));
        }
        this.textDirection = resolveTextDirection(style.paragraphStyle.textDirection);
        this.layoutInfo = new TextLayoutInfo(text, this.textPaint, this.textDirection);
    }

    /**
     * Compose's resolveTextDirectionHeuristics: Ltr 0, Rtl 1, ContentOrLtr first-strong LTR (2),
     * ContentOrRtl first-strong RTL (3); Content and unspecified follow the default locale's
     * direction as first-strong (the style's locale list is not consulted).
     */
    private static int resolveTextDirection(int textDirection) {
        switch (textDirection) {
            case 1:
                return 0;
            case 2:
                return 1;
            case 4:
                return 2;
            case 5:
                return 3;
            default:
                return android.text.TextUtils.getLayoutDirectionFromLocale(java.util.Locale.getDefault()) == android.view.View.LAYOUT_DIRECTION_RTL ? 3 : 2;
        }
    }

    @Override
    public final boolean hasStaleResolvedFonts() {
        return false;
    }

    @Override
    public final float maxIntrinsicWidth() {
        return Layout.getDesiredWidth(text, textPaint);
    }
}
