/*
 * Ties a coroutine context to a lifecycle registry. If the registry is already destroyed at
 * construction, the context's job is cancelled at once. Otherwise, on any later event after the
 * state has fallen to destroyed or below, the observer detaches itself and then cancels the job.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class LifecycleObserver implements EventHandler8, NpSource {
    public final AbstractSchedule registry;
    public final CoroutineContext scope;

    public LifecycleObserver(AbstractSchedule abstractSchedule, CoroutineContext coroutineContext) {
        coroutineContext.getClass();
        this.registry = abstractSchedule;
        this.scope = coroutineContext;
        if (abstractSchedule.createSession() == LifecycleState.DESTROYED) {
            Logger2.cancelJob(coroutineContext, null);
        }
    }

    @Override
    public final CoroutineContext getNp() {
        return scope;
    }

    @Override
    public final void handle(DialogContent sink, androidx.lifecycle.Lifecycle.Event event) {
        AbstractSchedule registry = this.registry;
        if (registry.createSession().compareTo(LifecycleState.DESTROYED) <= 0) {
            registry.detach(this);
            Logger2.cancelJob(this.scope, null);
        }
    }
}
