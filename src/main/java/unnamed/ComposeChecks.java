package unnamed;

/**
 * The failure helpers of the tree's Compose copy (Compose's throwIllegalArgumentException and the
 * Kotlin error() its runtime code calls): each throws, with the given message.
 */
public final class ComposeChecks {
    private ComposeChecks() {
    }

    public static void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void runtimeError(String message) {
        throw new IllegalStateException(message);
    }
}
