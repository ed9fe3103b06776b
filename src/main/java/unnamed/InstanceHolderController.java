/*
 * Guide task that keeps the most recently constructed instance in a static field and posts its
 * work to the queue returned by the host window's getGlThreadController. launch posts a
 * DispatchingTask of kind 21 carrying the host window; onFinished posts a CleanupTask of kind 0
 * and then clears the static field.
 */
package unnamed;

public final class InstanceHolderController extends LaunchTimerTask {
    /**
     * Overwritten by every constructor even when already set, which is only reported; onFinished
     * resets it to null.
     */
    public static InstanceHolderController instance;
    public TutorialController sceneInfo;
    public int pendingCount;
    public final ActorDisposeListener updateTask;
    /** Set while the guide's overlay is hidden; its refresh (CleanupTask's default kind) then waits. */
    public boolean hidden;

    public InstanceHolderController(GuideController guide) {
        super(guide);
        if (instance != null) {
            DebugLog.report("ourInstance is not null");
        }
        instance = this;
        updateTask = new ActorDisposeListener(this, 14);
    }

    @Override
    public final void onFinished() {
        CallbackScheduler queue = this.host.host.getGlThreadController();
        CleanupTask runnable = new CleanupTask(this, 0);
        queue.post(runnable);
        // Cleared right after posting, so the reference may already be null when the posted
        // cleanup runs.
        instance = null;
    }

    /** Refreshes the guide: its visibility follows whether it should show. */
    public final void update() {
        updateVisibility();
    }

    @Override
    public final void launch() {
        AndroidWindow host = this.host.host;
        DelayedCallbackQueue queue = (DelayedCallbackQueue) host.getGlThreadController();
        DispatchingTask task = new DispatchingTask(21, this, host);
        ((CallbackScheduler) queue).post(task);
    }
}
