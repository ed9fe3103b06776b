package unnamed;

/**
 * Called when a task finishes.
 */
public interface FinishListener {
    void onFinish(PendingResponse event);
}
