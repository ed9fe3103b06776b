package unnamed;

/**
 * Failures of the Json-only serializers when they are handed another format's encoder or decoder.
 */
public final class SerializationErrors {
    /** Throws IllegalStateException with message followed by the class actually given. */
    public static void throwUnexpectedType(KClassRef actual, String message) {
        throw new IllegalStateException(message + actual);
    }
}
