package unnamed;

/**
 * The failure of Kotlin's require checks (require, requireNotNull).
 */
public final class RequireFailures {
    private RequireFailures() {
    }

    /**
     * Throws an IllegalArgumentException with the message.
     */
    public static void raise(String message) {
        throw new IllegalArgumentException(message);
    }
}
