package unnamed;

/**
 * The failure of a collection operation that has no element to work on (Kotlin's reduce on an
 * empty collection).
 */
public final class CollectionChecks {
    private CollectionChecks() {
    }

    public static Void fail(String message) {
        throw new UnsupportedOperationException(message);
    }
}
