package unnamed;

/**
 * The accessibility role of a clickable element (Compose's semantics Role): value is the role's
 * code, which the element's semantics report and its hash code takes.
 */
public final class IndicationHolder {
    public final int value;

    public IndicationHolder(int value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof IndicationHolder && ((IndicationHolder) other).value == this.value;
    }

    @Override
    public final int hashCode() {
        return this.value;
    }
}
