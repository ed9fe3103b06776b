package unnamed;

/**
 * A launch intent that the app cannot open.
 */
public final class YoActivityInputException extends RuntimeException {
    public YoActivityInputException(String message) {
        super(message);
    }
}
