package unnamed;

/**
 * Kotlin's failed-check errors (check, error) under the name their callers use.
 */
public final class Preconditions4 {
    private Preconditions4() {
    }

    /**
     * Throws an IllegalStateException with the message.
     */
    public static void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }
}
