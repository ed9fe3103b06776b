package unnamed;

/**
 * A dialog whose cancel runs only while it has not been dismissed.
 */
public abstract class PendingDialog {
    public boolean dismissed;

    public abstract void doCancel();
}
