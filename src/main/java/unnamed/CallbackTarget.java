package unnamed;

/**
 * The actor that a SpineCallback calls back when it is invoked.
 */
public interface CallbackTarget {
    public void handleCallback();
}
