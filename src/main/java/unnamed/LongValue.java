package unnamed;

/**
 * A value kept as one long: the converters pack two floats into it, the first in the high 32 bits
 * and the second in the low 32 bits (an offset in dp).
 */
public final class LongValue {
    /** The value a composition local gives when none is provided: both floats 0. */
    public static final long defaultValue = 0L;

    public final long value;

    public LongValue(long value) {
        this.value = value;
    }
}
