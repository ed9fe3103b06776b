package unnamed;

/**
 * The parent data a Row or Column child carries (Compose's RowColumnParentData): its weight share
 * of the remaining main-axis space, whether it must fill that share, and its own cross-axis
 * alignment, which wins over the layout's (ThumbnailCallback, the Column placement, reads it).
 * Parent-data nodes create one or update the one they are given (SceneStateProvider, the
 * ColumnScope.align node).
 */
public final class RowColumnData {
    public float weight;
    public boolean fill = true;
    public AlignmentSpec crossAxisAlignment;

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RowColumnData)) {
            return false;
        }
        RowColumnData that = (RowColumnData) other;
        return Float.compare(this.weight, that.weight) == 0 && this.fill == that.fill
                && java.util.Objects.equals(this.crossAxisAlignment, that.crossAxisAlignment);
    }

    @Override
    public int hashCode() {
        int result = Float.hashCode(this.weight);
        result = result * 31 + Boolean.hashCode(this.fill);
        return result * 31 + (this.crossAxisAlignment == null ? 0 : this.crossAxisAlignment.hashCode());
    }

    @Override
    public String toString() {
        return "RowColumnParentData(weight=" + this.weight + ", fill=" + this.fill + ", crossAxisAlignment=" + this.crossAxisAlignment + ')';
    }
}
