/*
 * A ProducerFlow that also holds a Function3 block. Producing values runs a FlowCollectCoroutine
 * for this task and the emitter inside a scope. withContext rebuilds the task around the same
 * block and upstream flow, with a new context, buffer size and overflow strategy.
 */
package unnamed;

import kotlin.jvm.functions.Function3;
import kotlin.coroutines.CoroutineContext;

public final class BlockFlowTask extends ProducerFlow {
    public final Function3 block;

    public BlockFlowTask(Function3 function3, DataFlow flow, CoroutineContext context, int bufferSize, OverflowStrategy overflowStrategy) {
        super(flow, context, bufferSize, overflowStrategy);
        this.block = function3;
    }

    @Override
    public final ChannelFlow withContext(CoroutineContext coroutineContext, int i, OverflowStrategy overflowStrategy) {
        return new BlockFlowTask(this.block, this.flow, coroutineContext, i, overflowStrategy);
    }

    @Override
    public final Object produceValues(ValueEmitter valueEmitter, Continuation2 continuation) {
        Object objRunScoped = AbstractState.runScoped(new FlowCollectCoroutine(this, valueEmitter, null), continuation);
        // The suspension marker is passed up unchanged so the caller suspends; any other result
        // becomes Unit.
        return objRunScoped == CoroutineSingletons.COROUTINE_SUSPENDED ? objRunScoped : UnitValue.INSTANCE;
    }
}
