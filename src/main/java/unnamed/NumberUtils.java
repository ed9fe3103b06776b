package unnamed;

/**
 * Number helpers.
 */
public final class NumberUtils {
    private NumberUtils() {
    }

    /** How many whole items an expected amount stands for: its whole part. */
    public static int toCount(float amount) {
        return (int) amount;
    }
}
