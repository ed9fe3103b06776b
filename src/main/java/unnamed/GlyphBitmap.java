package unnamed;

import android.graphics.Bitmap;

/**
 * A glyph drawn into a bitmap with a one-pixel transparent border (see
 * LanternController.renderGlyph): the bitmap, the offsets of its inner area from the pen position
 * and the baseline, and the advance.
 */
public final class GlyphBitmap {
    public final Bitmap bitmap;
    public final float offsetX;
    public final float offsetY;
    public final float advance;

    public GlyphBitmap(Bitmap bitmap, float offsetX, float offsetY, float advance) {
        this.bitmap = bitmap;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.advance = advance;
    }
}
