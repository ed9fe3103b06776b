/*
 * A channel-backed flow whose values come from the subclass's produceValues. When it runs as a
 * producer, the channel is wrapped in a FlowEmitter. collect can skip the channel when capacity is
 * -3. If merging this flow's context into the collector's leaves the context unchanged, values go
 * straight to the collector. If only elements other than the interceptor change, production runs
 * undispatched in the merged context. Otherwise the ChannelFlow path is used. On every path a
 * result that did not suspend is replaced by UnitValue.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public abstract class ProducerFlow extends ChannelFlow {
    public final DataFlow flow;

    public ProducerFlow(DataFlow dataFlow, CoroutineContext executionContext, int i, OverflowStrategy overflowStrategy) {
        super(executionContext, i, overflowStrategy);
        this.flow = dataFlow;
    }

    @Override
    public final Object produce(kotlinx.coroutines.channels.ProducerScope channel, Continuation2 completion) {
        Object produceValues = produceValues(new FlowEmitter(channel), completion);
        return produceValues == CoroutineMarker.COROUTINE_SUSPENDED ? produceValues : UnitValue.INSTANCE;
    }

    @Override
    public final Object collect(ValueEmitter flowCollector, Continuation2 completion) {
        // The shortcuts are tried only for a capacity of -3; any other capacity always goes
        // through the channel below.
        if (this.capacity == -3) {
            CoroutineContext collectContext = completion.getContext();
            CoroutineContext newContext = this.context;
            // The fold's Boolean decides whether a plain plus or JsonErrors.combineContexts merges
            // this flow's context into the collector's.
            CoroutineContext newCollectContext = !((Boolean) newContext.fold(Boolean.FALSE, new DispatchFunction(3))).booleanValue() ? collectContext.plus(newContext) : JsonErrors.combineContexts(collectContext, newContext, false);
            if (CoreUtils.areEqual(newCollectContext, collectContext)) {
                Object produceValues = produceValues(flowCollector, completion);
                return produceValues == CoroutineMarker.COROUTINE_SUSPENDED ? produceValues : UnitValue.INSTANCE;
            } else if (CoreUtils.areEqual(newCollectContext.get(Constants2.INTERCEPTOR_KEY), collectContext.get(Constants2.INTERCEPTOR_KEY))) {
                CoroutineContext newCollectContext2 = completion.getContext();
                // Other collectors are wrapped with the collector's own context so that emissions
                // can be handled in that context; FlowEmitter and NoOpEmitter are passed through
                // as they are.
                if (!(flowCollector instanceof FlowEmitter) && !(flowCollector instanceof NoOpEmitter)) {
                    flowCollector = new UndispatchedEmitter(flowCollector, newCollectContext2);
                }
                Object withResource = CoreUtils.withContextUndispatched(newCollectContext, flowCollector, MathUtils.threadContextOf(newCollectContext), new ProduceValuesBlock(this), completion);
                return withResource == CoroutineMarker.COROUTINE_SUSPENDED ? withResource : UnitValue.INSTANCE;
            }
        }
        // Fallback when the capacity is not -3 or the interceptor differs.
        Object collect = super.collect(flowCollector, completion);
        return collect == CoroutineMarker.COROUTINE_SUSPENDED ? collect : UnitValue.INSTANCE;
    }

    @Override
    public final String toString() {
        return this.flow + " -> " + super.toString();
    }

    public abstract Object produceValues(ValueEmitter valueEmitter, Continuation2 continuation2);
}
