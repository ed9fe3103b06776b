/*
 * A corner that scales with its shape: toPx takes the stored percent of the shape's shorter side,
 * and two corners are equal when their percents compare equal.
 */
package unnamed;

/**
 * A corner size in percent of the shape's shorter side (Compose's PercentCornerSize), 0 to 100.
 */
public final class PercentCorner implements CornerShape.Corner {
    public final float percent;

    public PercentCorner(float percent) {
        // Both bounds are inclusive, so 0 and 100 are accepted.
        if (percent < 0f || percent > 100f) {
            throw new IllegalArgumentException("The percent should be in the range of [0, 100]");
        }
        this.percent = percent;
    }

    @Override
    public float toPx(long shapeSize, UnitConverter density) {
        // For a 200 by 80 shape at 25 percent, this is 80 × 0.25 = 20 px. The density is not used.
        return CornerShape.minDimension(shapeSize) * (this.percent / 100f);
    }

    @Override
    public boolean equals(Object other) {
        return this == other || (other instanceof PercentCorner && Float.compare(this.percent, ((PercentCorner) other).percent) == 0);
    }

    @Override
    public int hashCode() {
        return Float.hashCode(this.percent);
    }

    @Override
    public String toString() {
        return "CornerSize(size = " + this.percent + "%)";
    }
}
