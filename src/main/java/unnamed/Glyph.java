package unnamed;

import android.graphics.Bitmap;

/**
 * A glyph in a font texture: its cell (the tile's shape), the bitmap it was drawn into, where its
 * image sits from the pen position and the baseline, and how far it moves the pen.
 */
public final class Glyph extends ImageTile {
    public final Cell cell;
    public final float advance;

    public Glyph(Bitmap bitmap, Cell cell, float offsetX, float offsetY, float advance) {
        super(bitmap);
        this.cell = cell;
        this.shape = cell;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.advance = advance;
    }
}
