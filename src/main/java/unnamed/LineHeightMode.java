package unnamed;

/**
 * Compose text's LineHeightStyle.Mode value class (0 fixed, 1 minimum, 2 tight). Saved as its int by RuleTable.rule30.
 */
public final class LineHeightMode {
    public final int value;

    public LineHeightMode(int value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof LineHeightMode && (((LineHeightMode) other).value == this.value);
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(this.value);
    }

    @Override
    public String toString() {
        return "LineHeightStyle.Mode(value=" + this.value + ')';
    }
}
