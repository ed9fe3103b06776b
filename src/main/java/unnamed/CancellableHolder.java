package unnamed;

/**
 * Pending work that can be cancelled with the failure that ended its owner.
 */
public interface CancellableHolder {
    void cancel(Throwable cause);
}
