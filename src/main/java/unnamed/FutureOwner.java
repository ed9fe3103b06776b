package unnamed;

import androidx.concurrent.futures.ResolvableFuture;

/**
 * Completes a worker's future once: with a value, or by cancelling it. After a completion that took
 * effect the tag, the future and the cancellation future are dropped.
 */
public final class FutureOwner {
    public Object tag;
    public WeakOwnerFuture future;
    public ResolvableFuture cancellationFuture;
    public boolean attemptedSetting;

    public final boolean set(Object value) {
        this.attemptedSetting = true;
        WeakOwnerFuture future = this.future;
        boolean wasSet = future != null && future.delegate.set(value);
        if (wasSet) {
            setCompletedNormally();
        }
        return wasSet;
    }

    public final boolean setCancelled() {
        this.attemptedSetting = true;
        WeakOwnerFuture future = this.future;
        boolean wasSet = future != null && future.delegate.cancel(true);
        if (wasSet) {
            setCompletedNormally();
        }
        return wasSet;
    }

    /**
     * A worker that is not to run (a disabled notification check) ends here: the future is
     * cancelled, so WorkManager counts the work as not done and runs nothing chained to it.
     */
    public final boolean complete() {
        return setCancelled();
    }

    public final void setCompletedNormally() {
        this.tag = null;
        this.future = null;
        this.cancellationFuture = null;
    }
}
