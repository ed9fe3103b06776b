package unnamed;

/**
 * A value kept as one long: the converters pack two floats into it, the first in the high 32 bits
 * and the second in the low 32 bits (an offset in dp).
 */
public final class LongValue {
    public final long value;

    public LongValue(long value) {
        this.value = value;
    }
}
