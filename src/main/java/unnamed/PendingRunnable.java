package unnamed;

/**
 * Holds an action that is run once and then cleared (TaskRunner kind 10).
 */
public final class PendingRunnable {
    public Runnable action;
}
