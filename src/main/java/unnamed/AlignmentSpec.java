package unnamed;

/**
 * A child's own cross-axis alignment in a Column (Compose's CrossAxisAlignment.horizontal(...),
 * the HorizontalCrossAxisAlignment): the horizontal alignment its placement uses instead of the
 * column's.
 */
public final class AlignmentSpec {
    public final HorizontalAlignment alignment;

    public AlignmentSpec(HorizontalAlignment alignment) {
        this.alignment = alignment;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || (other instanceof AlignmentSpec && java.util.Objects.equals(this.alignment, ((AlignmentSpec) other).alignment));
    }

    @Override
    public int hashCode() {
        return this.alignment == null ? 0 : this.alignment.hashCode();
    }

    @Override
    public String toString() {
        return "HorizontalCrossAxisAlignment(horizontal=" + this.alignment + ')';
    }
}
