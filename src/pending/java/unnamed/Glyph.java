package unnamed;

/**
 * A glyph in a font texture: its cell, where its image sits from the pen position and the
 * baseline, and how far it moves the pen.
 */
public final class Glyph {
    public final Cell cell;
    public final float offsetX;
    public final float offsetY;
    public final float advance;

    public Glyph(Cell cell, float offsetX, float offsetY, float advance) {
        this.cell = cell;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.advance = advance;
    }
}
