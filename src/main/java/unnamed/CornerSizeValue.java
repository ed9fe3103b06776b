package unnamed;

/**
 * A corner size in pixels (Compose's PxCornerSize), the same for every shape size and density.
 */
public final class CornerSizeValue implements CornerShape.Corner {
    public final float size;

    public CornerSizeValue(float size) {
        this.size = size;
    }

    @Override
    public float toPx(long shapeSize, UnitConverter density) {
        return this.size;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || (other instanceof CornerSizeValue && Float.compare(this.size, ((CornerSizeValue) other).size) == 0);
    }

    @Override
    public int hashCode() {
        return Float.hashCode(this.size);
    }

    @Override
    public String toString() {
        return "CornerSize(size = " + this.size + ".px)";
    }
}
