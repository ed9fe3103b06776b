/*
 * Brush made of one packed color value. Equality compares the color with UnsignedLong.longsEqual,
 * and hashing uses Long.hashCode of the same long. Drawing writes the color, with its alpha scaled
 * by the given factor, into the paint and clears any shader.
 */
package unnamed;

public final class SolidColorBrush extends Brush {
    public final long color;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof SolidColorBrush) {
            long otherColor = ((SolidColorBrush) other).color;
            if (UnsignedLong.longsEqual(this.color, otherColor)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.color);
    }

    // Compose's SolidColor.applyTo(size, paint, alpha); the tree's Brush does not declare it yet.
    public final void scheduleAnimationFrame(float t, long size, PaintWrapper p) {
        // Opacity is fixed at 1 because the alpha is carried in the color itself.
        p.setOpacity(1.0F);
        long color = this.color;
        long applied;
        // At t = 1 the color passes unchanged; otherwise its alpha is multiplied by t, e.g. alpha
        // 0.8 with t = 0.5 gives 0.4.
        if (t == 1.0F) {
            applied = color;
        } else {
            applied = LongFormatter.withAlpha(color, LongFormatter.getAlpha(color) * t);
        }

        p.setColorValue(applied);
        // A shader left on the paint would be drawn in place of the color, so it is removed; the
        // paint is touched only when one is set.
        if (p.shader != null) {
            p.shader = null;
            p.paint.setShader(null);
        }
    }

    @Override
    public final String toString() {
        String description = LongFormatter.format(this.color);

        return "SolidColor(value=" + description + ')';
    }

    public SolidColorBrush(long color) {
        super();
        this.color = color;
    }
}
