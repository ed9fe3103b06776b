package unnamed;

/**
 * Throws the IllegalStateException of a failed state check (Kotlin's check and checkNotNull).
 */
public final class StateErrors {
    private StateErrors() {
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    /**
     * Fails with a message made of the parts in order: the prefix, the host, the middle text, the
     * lifecycle state and the suffix.
     */
    public static void failWith(Object host, String prefix, String middle, Object state, String suffix) {
        throw new IllegalStateException(prefix + host + middle + state + suffix);
    }
}
