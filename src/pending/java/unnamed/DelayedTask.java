package unnamed;

/**
 * Once the delay has elapsed, hands the work back to its runner for resumption.
 */
public final class DelayedTask extends DelayedTask2 {
    /** The event loop (QueueState, the tree's copy of the loop base) that resumes the work. */
    public final QueueState task;
    public final TaskRunner target;

    public DelayedTask(QueueState delayedWork, long delay, TaskRunner taskRunner) {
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
