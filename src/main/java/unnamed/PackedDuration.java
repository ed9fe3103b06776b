package unnamed;

/**
 * Splits a count into whole tens and the last digit, e.g. 1234 becomes 123 and 4; Java's % gives a
 * negative remainder for negative input.
 */
public final class PackedDuration {
    public static final PackedDuration INFINITE = new PackedDuration(4611686018427387903L, true);

    public final long wholeUnits;
    public final long remainderUnits;

    public PackedDuration(long inputUnits, boolean flag) {
        wholeUnits = inputUnits / 10L;
        remainderUnits = inputUnits % 10L;
    }
}
