package unnamed;

/**
 * Runs the prefetch requests of a lazy layout (Compose's PrefetchScheduler); the Android form
 * (AndroidPrefetchExecutor) queues them and runs them from a post on its view.
 */
public interface PrefetchExecutor {
    void schedule(PrefetchRequest request);
}
