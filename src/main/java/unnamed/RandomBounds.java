package unnamed;

/**
 * The message of an empty random range (kotlin.random's boundsErrorMessage).
 */
public final class RandomBounds {
    private RandomBounds() {
    }

    public static String intBoundsMessage(int from, int until) {
        return "Random range is empty: [" + from + ", " + until + ").";
    }

    public static String longBoundsMessage(long from, long until) {
        return "Random range is empty: [" + from + ", " + until + ").";
    }
}
