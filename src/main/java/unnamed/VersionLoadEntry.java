package unnamed;

/** The stage's check failure: an IllegalStateException with the given message. */
public final class VersionLoadEntry {
    public static void throwIllegalStateWithMessageId(String message) {
        throw new IllegalStateException(message);
    }
}
