/*
 * Channel flow that emits by collecting its wrapped flow straight into the given emitter;
 * withContext keeps the same flow and swaps only context, capacity and overflow strategy, and
 * createEmpty hands back that flow.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

/**
 * Flow whose values are produced by collecting the wrapped flow directly.
 */
public final class FlowFusion extends ProducerFlow {

    public FlowFusion(DataFlow dataFlow, CoroutineContext context, int i, OverflowStrategy bufferOverflow) {
        super(dataFlow, context, i, bufferOverflow);
    }

    /**
     * Bits 2, 4 and 8 of i2 replace context, capacity and overflow with EmptyContext, -3 and
     * SUSPEND respectively.
     */
    public FlowFusion(DataFlow dataFlow, CoroutineContext context, int i, OverflowStrategy bufferOverflow, int i2) {
        this(dataFlow, (i2 & 2) != 0 ? EmptyContext.INSTANCE : context, (i2 & 4) != 0 ? -3 : i, (i2 & 8) != 0 ? OverflowStrategy.SUSPEND : bufferOverflow);
    }

    @Override
    public final ChannelFlow withContext(CoroutineContext context, int i, OverflowStrategy bufferOverflow) {
        return new FlowFusion(this.flow, context, i, bufferOverflow);
    }

    @Override
    public final DataFlow createEmpty() {
        return this.flow;
    }

    @Override
    public final Object produceValues(ValueEmitter valueEmitter, Continuation2 continuation2) {
        Object collect = this.flow.collect(valueEmitter, continuation2);
        // Passes the suspension marker through so the caller suspends; any other completed result
        // collapses to the unit value.
        return collect == CoroutineMarkers.COROUTINE_SUSPENDED ? collect : UnitValue.INSTANCE;
    }
}
