package unnamed;

/**
 * Compose text's Hyphens value class (ParagraphStyle.hyphens; saved as its int by RuleTable.rule19).
 */
public final class IntFlag {
    public final int value;

    public IntFlag(int value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof IntFlag && (((IntFlag) other).value == this.value);
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(this.value);
    }

    @Override
    public String toString() {
        return "Hyphens(value=" + this.value + ')';
    }
}
