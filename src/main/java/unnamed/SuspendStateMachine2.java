/*
 * Holds the state of a suspended awaitAllReleased call. On resume it stores the result, sets the
 * top bit of labelBits and calls awaitAllReleased again with itself as the continuation.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerEventPass;

/**
 * Continuation state for a suspended awaitAllReleased call.
 */
public final class SuspendStateMachine2 extends ContinuationImpl2 {
    public Holder holder;
    public PointerEventPass source;
    public Object result;
    public int labelBits;

    public SuspendStateMachine2(Continuation2 continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelBits |= Integer.MIN_VALUE;
        return JsonUtils.awaitAllReleased(null, null, this);
    }
}
