package unnamed;

/**
 * Delivers a background result on the main thread (ModernAsyncTask's finish, kind 6): a cancelled
 * runner hands it to its loader as cancelled, any other as complete; the runner is then finished
 * (state 3).
 */
public final class PostEventRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object value;

    public PostEventRunnable(int kind, Object target, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void run() {
        PendingTaskRunner runner = (PendingTaskRunner) this.target;
        if (runner.running.get()) {
            runner.task.dispatchOnCancelled(runner, this.value);
        } else {
            runner.task.dispatchOnLoadComplete(runner, this.value);
        }
        runner.state = 3;
    }
}
