package unnamed;

/**
 * Told when a task or a clip has finished.
 */
public interface OnFinishCallback {
    void onFinish(PendingResponse event);
}
