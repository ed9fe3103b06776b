package unnamed;

/**
 * How text is drawn while it moves (Compose's TextMotion): Static snaps glyphs to the pixel grid
 * and hints them; Animated keeps linear positions so animated text does not jitter.
 */
public final class TextMotion {
    public static final TextMotion Static = new TextMotion(2, false);
    public static final TextMotion Animated = new TextMotion(3, true);

    public final int linearity;
    public final boolean subpixelTextPositioning;

    public TextMotion(int linearity, boolean subpixelTextPositioning) {
        this.linearity = linearity;
        this.subpixelTextPositioning = subpixelTextPositioning;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof TextMotion)) {
            return false;
        }
        TextMotion motion = (TextMotion) other;
        return motion.linearity == this.linearity && motion.subpixelTextPositioning == this.subpixelTextPositioning;
    }

    @Override
    public final int hashCode() {
        return this.linearity * 31 + Boolean.hashCode(this.subpixelTextPositioning);
    }
}
