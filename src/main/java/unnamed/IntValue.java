package unnamed;

/**
 * Compose text's TextAlign value class (ParagraphStyle.textAlign; saved as its int by RuleTable.rule17).
 */
public final class IntValue {
    public final int value;

    public IntValue(int value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof IntValue && (((IntValue) other).value == this.value);
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(this.value);
    }

    @Override
    public String toString() {
        return "TextAlign(value=" + this.value + ')';
    }
}
