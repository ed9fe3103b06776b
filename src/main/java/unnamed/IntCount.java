package unnamed;

/**
 * Compose text's TextDirection value class (ParagraphStyle.textDirection; saved as its int by RuleTable.rule18).
 */
public final class IntCount {
    public final int value;

    public IntCount(int value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof IntCount && (((IntCount) other).value == this.value);
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(this.value);
    }

    @Override
    public String toString() {
        return "TextDirection(value=" + this.value + ')';
    }
}
