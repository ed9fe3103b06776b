/*
 * Relays Guava cache removal notifications to a wrapped listener on a given executor.
 */
package unnamed;

import com.google.common.cache.RemovalListener;
import com.google.common.cache.RemovalListeners;
import com.google.common.cache.RemovalNotification;

import java.util.concurrent.Executor;

public final class ExecutingRemovalListener implements RemovalListener {
    public final Executor executor;
    public final RemovalListener listener;

    public ExecutingRemovalListener(RemovalListener listener, Executor executor) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public final void onRemoval(RemovalNotification removalNotification) {
        // RemovalListeners.asynchronous wraps the listener anew on each call, so the wrapped
        // listener runs on the executor rather than on the thread that removed the entry.
        RemovalListeners.asynchronous(this.listener, this.executor).onRemoval(removalNotification);
    }
}
