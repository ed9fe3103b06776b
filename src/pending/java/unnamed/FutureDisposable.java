package unnamed;

import java.util.concurrent.Future;

/**
 * Handle of a task that ExecutorDispatcher scheduled on its executor: disposing it cancels the
 * scheduled future without interrupting a run already under way (kotlinx.coroutines'
 * DisposableFutureHandle).
 */
public final class FutureDisposable implements Disposable2 {
    public final Future future;

    public FutureDisposable(Future future) {
        this.future = future;
    }

    @Override
    public final void dispose() {
        this.future.cancel(false);
    }

    @Override
    public final String toString() {
        return "DisposableFutureHandle[" + this.future + ']';
    }
}
