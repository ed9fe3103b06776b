package unnamed;

/**
 * Thrown when a location is put into the recent locations list a second time.
 */
public final class DuplicateRecentLocationException extends IllegalStateException {
    public DuplicateRecentLocationException(String message) {
        super(message);
    }
}
