package unnamed;

/**
 * Kotlin's runtime checks (Intrinsics.areEqual, error) under the name their callers use.
 */
public final class RuntimeChecks {
    private RuntimeChecks() {
    }

    /**
     * Whether the two values are equal, two nulls included.
     */
    public static boolean equal(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    /**
     * Throws an IllegalStateException with the message.
     */
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    /**
     * Logs the message as a warning and goes on.
     */
    public static void warning(String message) {
        rs.core.MpLoggerKt.log(message);
    }
}
