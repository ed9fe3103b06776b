package unnamed;

/**
 * Told when the work it was handed to is cancelled.
 */
public interface CancelCallback {
    void onCancel();
}
