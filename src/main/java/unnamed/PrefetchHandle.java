package unnamed;

/**
 * The handle PrefetchScheduler.schedulePrefetch hands back for one prefetch request (the tree's
 * copy of Compose's LazyLayoutPrefetchState.PrefetchHandle): cancel drops the request if it has
 * not run yet, run asks for its work at once instead of in idle time (Compose's markAsUrgent).
 * NoOpHandle is the handle given when nothing was scheduled.
 */
public interface PrefetchHandle {
    void run();

    void cancel();
}
