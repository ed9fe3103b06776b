package unnamed;

/**
 * Runs NoArgAction callbacks on its thread: post queues one, cancelPost runs it at once when
 * called on that thread and queues it otherwise, postDelayed runs it after a delay, and remove
 * drops one still waiting.
 */
public interface CallbackScheduler {
    void cancelPost(NoArgAction scheduledCallback);

    void post(NoArgAction scheduledCallback);

    void postDelayed(NoArgAction scheduledCallback, long delay);

    void remove(NoArgAction scheduledCallback);

    ThreadBoundObject getThreadController();

    DeferredQueue getDispatcher();

    /** The loop that draws this thread's frames: the scheduler itself, whose requestFrame asks for one. */
    default CallbackScheduler getRenderLoop() {
        return this;
    }

    /** Asks for one more frame to be drawn; a thread that draws no frames (the default) does nothing. */
    default void requestFrame() {
    }
}
