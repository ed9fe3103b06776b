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
    public final TextPaint textPaint;

    public PlatformParagraphIntrinsics(String text, TextStyleSpec style, List spanStyles, List placeholders, FontResolver fontResolver, UnitConverter density) {
        this.text = text;
        this.style = style;
        this.spanStyles = spanStyles;
        this.placeholders = placeholders;
        this.fontResolver = fontResolver;
        this.density = density;
        this.textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        long fontSize = style.spanStyle.fontSize;
        if (fontSize != TextUnit.UNSPECIFIED) {
            // A text unit is taken to dp, then to pixels (Compose's TextUnit.toPx).
            textPaint.setTextSize(density.toPixels(density.toDp(fontSize)));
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
