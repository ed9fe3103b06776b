package unnamed;

/**
 * Compose text's LineHeightStyle.Alignment value class: the top ratio (0 top, 0.5 centre, 1 bottom; -1 proportional). Saved as its float by RuleTable.rule28.
 */
public final class LineHeightFloat {
    public final float value;

    public LineHeightFloat(float value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof LineHeightFloat && (Float.compare(((LineHeightFloat) other).value, this.value) == 0);
    }

    @Override
    public int hashCode() {
        return Float.hashCode(this.value);
    }

    @Override
    public String toString() {
        return "LineHeightStyle.Alignment(value=" + this.value + ')';
    }
}
