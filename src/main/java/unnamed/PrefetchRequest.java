package unnamed;

/**
 * One prefetch request of a lazy layout item (PrefetchScheduler.schedulePrefetch): the composer
 * state it belongs to, the item's index, the scheduler's queue, the item's precache state and the
 * deadline (in nanoseconds) it should be done by. It is its own handle: cancel drops it, run
 * marks it urgent (Compose's markAsUrgent).
 */
public final class PrefetchRequest implements PrefetchHandle {
    public final EditorSession composer;
    public final int index;
    public final BitmapBackupManager queue;
    public final WeatherLambda precacheState;
    public PackedValue deadline;
    public boolean canceled;
    public boolean urgent;

    public PrefetchRequest(EditorSession composer, int index, BitmapBackupManager queue, WeatherLambda precacheState) {
        this.composer = composer;
        this.index = index;
        this.queue = queue;
        this.precacheState = precacheState;
    }

    @Override
    public final void run() {
        this.urgent = true;
    }

    @Override
    public final void cancel() {
        this.canceled = true;
    }
}
