package unnamed;

/**
 * Answers a task error: retry says whether to run the task again (otherwise it finishes), manual
 * whether the user asked for it. Callers use it under several names.
 */
public interface RetryCallback {
    void resolve(boolean retry, boolean manual);

    default void retry(boolean retry, boolean manual) {
        resolve(retry, manual);
    }

    default void onRetry(boolean retry, boolean manual) {
        resolve(retry, manual);
    }

    default void onComplete(boolean retry, boolean manual) {
        resolve(retry, manual);
    }
}
