package unnamed;

/**
 * Told when a load finishes: onSuccess, or onFailure when it failed (CallbackRunnable kind 2
 * calls these on each listener of its list); both do nothing unless overridden.
 */
public interface ResultListener {
    default void onSuccess() {
    }

    default void onFailure() {
    }
}
