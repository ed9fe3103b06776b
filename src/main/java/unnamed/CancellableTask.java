package unnamed;

/**
 * A task whose pending work is cancelled, and then dropped, when the task completes (TaskLambda's
 * default case).
 */
public final class CancellableTask {
    public CancellableHolder pending;
}
