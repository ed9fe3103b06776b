package unnamed;

/**
 * A text field's drop shadow: the glyph shadows are drawn this far from the glyphs. Equal offsets
 * are equal shadows, so setting an equal one changes nothing.
 */
public final class ShadowOffset {
    public float x;
    public float y;

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ShadowOffset)) {
            return false;
        }
        ShadowOffset o = (ShadowOffset) other;
        return Float.compare(x, o.x) == 0 && Float.compare(y, o.y) == 0;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(x) * 31 + Float.hashCode(y);
    }
}
