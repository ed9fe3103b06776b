/*
 * Exposes a kotlinx StateFlow through the app's flow interfaces and forwards value reads and
 * collection to the delegate. create returns the adapter itself for the capacity and overflow
 * pairs it accepts as they are, and wraps it in a FlowFusion for any other pair.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Job;


public final class StateFlowAdapter implements ValueSource, DataFlow, ItemFactory {
    private final Job job;

    // The state flow read through (kotlinx ReadonlyStateFlow's delegate: value and collect).
    public final kotlinx.coroutines.flow.StateFlow delegate;

    public StateFlowAdapter(kotlinx.coroutines.flow.StateFlow delegate, LoggingErrorHandler job) {
        super();
        this.delegate = delegate;
        this.job = job;
    }

    @Override
    public final DataFlow create(CoroutineContext coroutineContext, int i, OverflowStrategy overflowStrategy) {
        // Example: capacity 1 with DROP_OLDEST returns this, while capacity 5 with SUSPEND builds
        // a FlowFusion.
        return ((((i >= 0 && i < 2) || i == -2) && overflowStrategy == OverflowStrategy.DROP_OLDEST) || ((i == 0 || i == -3) && overflowStrategy == OverflowStrategy.SUSPEND)) ? this : new FlowFusion(this, coroutineContext, i, overflowStrategy);
    }

    @Override
    public final Object collect(ValueEmitter collector, Continuation2 continuation) {
        this.delegate.collect(collector, continuation);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }

    @Override
    public final Object getValue() {
        return this.delegate.getValue();
    }
}
