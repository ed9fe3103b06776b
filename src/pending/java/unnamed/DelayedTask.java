package unnamed;

/**
 * Once the delay has elapsed, hands the work back to its runner for resumption.
 */
public final class DelayedTask extends DelayedTask2 {
    public final DelayedWork task;
    public final TaskRunner target;

    public DelayedTask(DelayedWork delayedWork, long delay, TaskRunner taskRunner) {
        super(delay);
        this.task = delayedWork;
        this.target = taskRunner;

    }

    @Override
    public final void run() {
        target.resume(task);
    }

    @Override
    public final String toString() {
        // The runner is appended so that log lines identify which runner owns the task.
        return super.toString() + this.target;
    }
}
