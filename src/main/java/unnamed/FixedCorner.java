/*
 * A corner radius fixed in dp that ignores the shape's size and scales only by the density, with
 * equality by the dp amount.
 */
package unnamed;

/**
 * A corner size in dp (Compose's DpCornerSize), turned into pixels by the density.
 */
public final class FixedCorner implements CornerShape.Corner {
    public final float size;

    public FixedCorner(float size) {
        this.size = size;
    }

    @Override
    public float toPx(long shapeSize, UnitConverter density) {
        // Size 4 at scale 2.5 gives 10 pixels, whatever shapeSize is.
        return density.getScale() * this.size;
    }

    @Override
    public boolean equals(Object other) {
        // Float.compare makes NaN equal to NaN and 0.0 unequal to -0.0, which keeps equals
        // consistent with Float.hashCode.
        return this == other || (other instanceof FixedCorner && Float.compare(this.size, ((FixedCorner) other).size) == 0);
    }

    @Override
    public int hashCode() {
        return Float.hashCode(this.size);
    }

    @Override
    public String toString() {
        return "CornerSize(size = " + this.size + ".dp)";
    }
}
