/*
 * Wraps a CompleterFuture as a ListenableFuture. Completion, listeners, get and toString all pass
 * straight through to it. The owner is held only through a WeakReference, so the future does not
 * keep it alive. A successful cancel also clears the owner's tag and future and completes its
 * cancellationFuture.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class WeakOwnerFuture implements ListenableFuture {
    /**
     * Built with this wrapper as its argument, so the delegate exists before ownerRef is set.
     */
    public final CompleterFuture delegate;
    public final WeakReference ownerRef;

    public WeakOwnerFuture(FutureOwner owner) {
        CompleterFuture completerFuture = new CompleterFuture(this);
        this.delegate = completerFuture;
        this.ownerRef = new WeakReference(owner);
    }

    public final boolean setException(Throwable throwable) {
        return delegate.setException(throwable);
    }

    public final void addListener(Runnable runnable, Executor executor) {
        delegate.addListener(runnable, executor);
    }

    public final boolean cancel(boolean mayInterruptIfRunning) {
        // The owner is read before cancelling. If it has already been collected, only the delegate
        // is cancelled.
        FutureOwner owner = (FutureOwner) ownerRef.get();
        boolean cancelled = delegate.cancel(mayInterruptIfRunning);
        // A cancel that fails, for example because the future is already done, leaves the owner
        // untouched.
        if (cancelled && owner != null) {
            owner.tag = null;
            owner.future = null;
            owner.cancellationFuture.set(null);
        }
        return cancelled;
    }

    public final Object get() throws InterruptedException, java.util.concurrent.ExecutionException {
        return delegate.get();
    }

    public final boolean isCancelled() {
        return delegate.isCancelled();
    }

    public final boolean isDone() {
        return delegate.isDone();
    }

    public final String toString() {
        return delegate.toString();
    }

    public final Object get(long timeout, TimeUnit unit) throws InterruptedException, TimeoutException, java.util.concurrent.ExecutionException {
        return delegate.get(timeout, unit);
    }
}
