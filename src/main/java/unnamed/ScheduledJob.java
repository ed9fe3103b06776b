package unnamed;

/**
 * A job that the tracer's scheduler hands to a thread (TargetDispatchRunnable kind 0): runJob runs
 * its action there.
 */
public final class ScheduledJob {
    public final Runnable action;

    public ScheduledJob(Runnable action) {
        this.action = action;
    }

    public static void runJob(ScheduledJob job) {
        job.action.run();
    }
}
