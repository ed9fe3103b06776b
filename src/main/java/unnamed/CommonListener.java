package unnamed;

/**
 * Kotlin's check()/error() failures as the compiled code calls them: both throw
 * IllegalStateException with the message.
 */
public final class CommonListener {
    private CommonListener() {
    }

    public static void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void throwError(String message) {
        throw new IllegalStateException(message);
    }
}
