package unnamed;

/**
 * Compose text's LineHeightStyle.Trim value class (bit 1 first line top, bit 16 last line bottom). Saved as its int by RuleTable.rule29.
 */
public final class LineHeightInt {
    public final int value;

    public LineHeightInt(int value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof LineHeightInt && (((LineHeightInt) other).value == this.value);
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(this.value);
    }

    @Override
    public String toString() {
        return "LineHeightStyle.Trim(value=" + this.value + ')';
    }
}
