package unnamed;

/**
 * Runs NoArgAction callbacks now or after a delay, and lets them be cancelled.
 */
public interface CallbackScheduler {
    void cancelPost(NoArgAction scheduledCallback);

    void post(NoArgAction scheduledCallback);

    void postDelayed(NoArgAction scheduledCallback, long delay);

    void remove(NoArgAction scheduledCallback);

    void setHost(SchedulerHost host);

    Signal getSignal();

    ThreadController getThreadController();
}
