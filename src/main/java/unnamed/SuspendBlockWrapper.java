/*
 * Runs a stored two-argument block as a ChannelFlow producer, handing it the producer scope and
 * the continuation.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

/**
 * Wraps a suspend block (kotlinx channelFlow's ChannelFlowBuilder) as a ChannelFlow; withContext keeps the same action while swapping context,
 * capacity and overflow strategy.
 */
public class SuspendBlockWrapper extends ChannelFlow {
    public final BinaryFunction action;

    public SuspendBlockWrapper(BinaryFunction action, CoroutineContext buffer, int capacity,
                               OverflowStrategy onOverflow) {
        super(buffer, capacity, onOverflow);
        this.action = action;
    }

    @Override
    public Object produce(kotlinx.coroutines.channels.ProducerScope channel, Continuation2 continuation) {
        Object result = action.invoke(channel, continuation);
        // The suspension marker must pass through unchanged so the caller suspends and is resumed
        // later; a finished result is dropped and Unit is returned in its place.
        if (result == SuspendState.COROUTINE_SUSPENDED) {
            return result;
        }
        return UnitValue.INSTANCE;
    }

    @Override
    public ChannelFlow withContext(CoroutineContext context, int capacity,
                               OverflowStrategy strategy) {
        return new SuspendBlockWrapper(action, context, capacity, strategy);
    }

    @Override
    public final String toString() {
        // Prints the block, then the base flow's own description, joined by an arrow.
        return "block[" + action + "] -> " + super.toString();
    }
}
