package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CompletableDeferred;

/**
 * One queued write of a data repository (DataStore's Message.Update): the transform to apply to
 * the current value (a suspend function, called with the value and a continuation), the deferred
 * that gets the new value or the failure, the state the writer saw when it queued the write, and
 * the writer's context, where the transform runs.
 */
public final class WriteMessage {
    public final BinaryFunction transform;
    public final CompletableDeferred ack;
    public final StoreLoadResult lastState;
    public final CoroutineContext callerContext;

    public WriteMessage(BinaryFunction transform, CompletableDeferred ack, StoreLoadResult lastState, CoroutineContext callerContext) {
        this.transform = transform;
        this.ack = ack;
        this.lastState = lastState;
        this.callerContext = callerContext;
    }
}
