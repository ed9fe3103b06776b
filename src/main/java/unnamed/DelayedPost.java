package unnamed;

/**
 * A task that a HandlerScheduler runs after a delay. Run on the scheduler's thread, it replaces a
 * pending post of the same task and hands the task to the handler; when the task throws, the
 * exception carries the place where it was posted.
 */
public final class DelayedPost implements NoArgAction {
    public final HandlerScheduler scheduler;
    public final NoArgAction task;
    public final Exception origin;
    public final long delayMillis;

    public DelayedPost(HandlerScheduler scheduler, NoArgAction task, Exception origin, long delayMillis) {
        this.scheduler = scheduler;
        this.task = task;
        this.origin = origin;
        this.delayMillis = delayMillis;
    }

    @Override
    public final Object invoke() {
        final HandlerScheduler scheduler = this.scheduler;
        final NoArgAction task = this.task;
        Runnable previous = (Runnable) scheduler.pendingRunnables.remove(task);
        if (previous != null) {
            scheduler.handler.removeCallbacks(previous);
        }
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                scheduler.pendingRunnables.remove(task);
                try {
                    task.invoke();
                } catch (RuntimeException e) {
                    e.addSuppressed(origin);
                    throw e;
                }
            }
        };
        scheduler.pendingRunnables.put(task, runnable);
        scheduler.handler.postDelayed(runnable, this.delayMillis);
        return UnitValue.INSTANCE;
    }
}
