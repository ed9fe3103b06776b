/*
 * Turns a prefetch request for a lazy-list item into a PrefetchRequest with a deadline and hands
 * it to the composer's executor. The request is returned as its handle. When composer is null,
 * nothing is queued and NoOpHandle.INSTANCE is returned instead.
 */
package unnamed;

public final class PrefetchScheduler {
    public final SwitchFunction1 host;
    public EditorSession composer;
    /**
     * One queue object is shared by every request this scheduler creates.
     */
    public final BitmapBackupManager prefetchQueue = new BitmapBackupManager(28);
    public int pendingIndex = -1;
    public int pendingKey = -1;
    public int requestCount;

    public PrefetchScheduler(SwitchFunction1 host) {
        this.host = host;
    }

    public final PrefetchHandle schedulePrefetch(int itemIndex, long timeNanos, WeatherLambda precacheState) {
        EditorSession localComposer = this.composer;
        if (localComposer != null) {
            PrefetchExecutor executor = (PrefetchExecutor) localComposer.executor;
            boolean isAndroidExecutor = executor instanceof AndroidPrefetchExecutor;
            BitmapBackupManager queue = this.prefetchQueue;
            PrefetchRequest request = new PrefetchRequest(localComposer, itemIndex, queue, precacheState);
            request.deadline = new PackedValue(timeNanos);
            if (isAndroidExecutor) {
                // Queue the request and post the executor once until it runs.
                AndroidPrefetchExecutor androidExecutor = (AndroidPrefetchExecutor) executor;
                androidExecutor.pendingRequests.add(new RequestEntry(0, request));
                if (!androidExecutor.scheduled) {
                    androidExecutor.scheduled = true;
                    androidExecutor.view.post(androidExecutor);
                }
            } else {
                // Any other executor receives the request through its own schedule method.
                executor.schedule(request);
            }
            // After scheduling, the item index is recorded under a named trace counter.
            GraphicsUtils.setCounter(itemIndex, "compose:lazy:schedule_prefetch:index");
            return request;
        }
        return NoOpHandle.INSTANCE;
    }

}
