package unnamed;

import kotlin.coroutines.CoroutineContext;

/**
 * Wraps a BlockFunction as a CoroutineBlock; copy keeps the same action while swapping context,
 * capacity and overflow strategy.
 */
public class SuspendBlockWrapper extends CoroutineBlock {
    public final BlockFunction action;

    public SuspendBlockWrapper(BlockFunction action, CoroutineContext buffer, int capacity,
                               OverflowStrategy onOverflow) {
        super(buffer, capacity, onOverflow);
        this.action = action;
    }

    @Override
    public Object invokeWith(SearchListener channel, Continuation2 continuation) {
        Object result = action.invoke(channel, continuation);
        // A suspended call must pass the marker through unchanged; any other result is discarded
        // and replaced by Unit.
        if (result == SuspendState.COROUTINE_SUSPENDED) {
            return result;
        }
        return UnitValue.INSTANCE;
    }

    @Override
    public CoroutineBlock copy(CoroutineContext context, int capacity,
                               OverflowStrategy strategy) {
        return new SuspendBlockWrapper(action, context, capacity, strategy);
    }

    @Override
    public final String toString() {
        return "block[" + action + "] -> " + super.toString();
    }
}
