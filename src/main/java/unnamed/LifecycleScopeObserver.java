/*
 * Ties a coroutine context to a lifecycle. The constructor cancels the context right away if the
 * lifecycle is already destroyed. When a state-change event shows the lifecycle destroyed,
 * onStateChanged unregisters this observer and cancels the context.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import kotlin.coroutines.CoroutineContext;

/**
 * A coroutine scope tied to a lifecycle: once the lifecycle is destroyed, the observer removes
 * itself and cancels the scope's context.
 */
public final class LifecycleScopeObserver implements NpSource, LifecycleEventObserver {
    public final Lifecycle lifecycle;
    public final CoroutineContext coroutineContext;

    public LifecycleScopeObserver(Lifecycle lifecycle, CoroutineContext coroutineContext) {
        this.lifecycle = lifecycle;
        this.coroutineContext = coroutineContext;
        if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
            Logger2.cancel(coroutineContext, null);
        }
    }

    @Override
    public final CoroutineContext getNp() {
        return this.coroutineContext;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        // DESTROYED is the lowest Lifecycle.State, so this test holds only once the lifecycle is
        // destroyed.
        if (this.lifecycle.getCurrentState().compareTo(Lifecycle.State.DESTROYED) <= 0) {
            this.lifecycle.removeObserver(this);
            Logger2.cancel(this.coroutineContext, null);
        }
    }
}
