package unnamed;

import kotlin.coroutines.CoroutineContext;

/**
 * The base of coroutine dispatchers (kotlinx.coroutines.CoroutineDispatcher) under the names its
 * subclasses and callers use: dispatch runs a block on the dispatcher's thread or pool, and is
 * what the interceptor's execute does; dispatchYield and isDispatchNeeded are executeYield and
 * needsDispatch; limitedParallelism gives a view that runs at most that many blocks at a time.
 */
public abstract class CoroutineDispatcherBase extends ContextElement3 {
    public abstract void dispatch(CoroutineContext context, Runnable block);

    @Override
    public final void execute(CoroutineContext context, Runnable block) {
        dispatch(context, block);
    }

    public void dispatchYield(CoroutineContext context, Runnable block) {
        executeYield(context, block);
    }

    public boolean isDispatchNeeded(CoroutineContext context) {
        return needsDispatch(context);
    }

    public CoroutineDispatcherBase limitedParallelism(int parallelism) {
        AndroidUtils.requireParallelism(parallelism);
        return new BoundedDispatcher(this, parallelism);
    }
}
