package unnamed;

/**
 * Small numeric helpers shared by the Compose-style classes.
 */
public final class NumberHelpers {
    /**
     * Fails unless min <= value <= max.
     */
    public static void validateRange(int value, int min, int max) {
        if (value < min || value > max) {
            throw new IllegalArgumentException("Value " + value + " is not in the range " + min + ".." + max);
        }
    }
}
