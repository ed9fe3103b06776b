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

    /**
     * The street vehicles' horn sounds, as their sound player plays them by name: numbered
     * "horn-01", "horn-02"... as the app's other numbered sounds ("bike_bell-01"). The table of the
     * first build is lost; the vehicles pick one by number (nameAt), and a plain car picks among
     * defaultNames.
     */
    public static final String[] defaultNames = {nameAt(1), nameAt(2), nameAt(3)};

    /** The numbered horn sound (defaultNames). */
    public static String nameAt(int number) {
        return (number < 10 ? "horn-0" : "horn-") + number;
    }

    /** The numbered horn sound, under the name other vehicles call it by (nameAt). */
    public static String nameOf(int number) {
        return nameAt(number);
    }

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
