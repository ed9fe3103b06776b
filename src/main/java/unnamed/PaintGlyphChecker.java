package unnamed;

import android.text.TextPaint;

/**
 * Tells whether the platform font can draw an emoji (emoji2's DefaultGlyphChecker): the emoji
 * processor asks its paint, with one StringBuilder per thread to hold the emoji's characters.
 */
public final class PaintGlyphChecker {
    public static final ThreadLocal STRING_BUILDER = new ThreadLocal();
    public final TextPaint paint;

    public PaintGlyphChecker() {
        TextPaint textPaint = new TextPaint();
        // A small size is enough to ask for a glyph.
        textPaint.setTextSize(10.0f);
        this.paint = textPaint;
    }
}
