package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.selects.SelectClause1;

/**
 * The job of a coroutine started for its result (kotlinx's DeferredCoroutine): await suspends
 * until the result is there and returns it, or throws its failure.
 */
public class DeferredJob extends AbstractCoroutine implements Deferred {
    public DeferredJob(CoroutineContext context, boolean active) {
        super(context, active);
    }

    @Override
    public Object await(Continuation continuation) {
        return awaitInternal(continuation);
    }

    @Override
    public Object getCompleted() {
        return getCompletedInternal$kotlinx_coroutines_core();
    }

    @Override
    public SelectClause1 getOnAwait() {
        return getOnAwaitInternal();
    }
}
