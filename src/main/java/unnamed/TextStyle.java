package unnamed;

/**
 * A font style of the engine's text: the font family and the size in pixels. Glyph caches are kept
 * per style, so two styles with the same family and size are equal.
 */
public final class TextStyle {
    public final String family;
    public final float size;
    /**
     * The size under the name that some callers read.
     */
    public final float fontSize;

    public TextStyle(String family, float size) {
        this.family = family;
        this.size = size;
        this.fontSize = size;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TextStyle)) {
            return false;
        }
        TextStyle style = (TextStyle) other;
        return this.size == style.size && Checks.equalsNullSafe(this.family, style.family);
    }

    @Override
    public final int hashCode() {
        return (this.family == null ? 0 : this.family.hashCode()) * 31 + Float.hashCode(this.size);
    }

    @Override
    public final String toString() {
        return "TextStyle(family=" + this.family + ", size=" + this.size + ")";
    }
}
