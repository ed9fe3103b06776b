package unnamed;

/**
 * ErrorUtils under the name its other callers use, with the failures that only they make.
 */
public final class ErrorUtil extends ErrorUtils {
    private ErrorUtil() {
    }

    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void fail(Throwable cause) {
        throw new IllegalStateException(cause);
    }
}
