/*
 * The constructor wraps downstream once in an EmitBlock. Each emit then passes that block, the
 * stored context and the context's precomputed thread-context value to
 * CoreUtils.withContextUndispatched. The emitter keeps no other state between calls.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

/**
 * Hands each value on to the downstream collector in the context it was collected in, without
 * dispatching (kotlinx's UndispatchedContextCollector).
 */
public final class UndispatchedEmitter implements ValueEmitter {
    private final CoroutineContext emitContext;
    private final Object countOrElement;
    private final EmitBlock emitRef;

    public UndispatchedEmitter(ValueEmitter downstream, CoroutineContext emitContext) {
        this.emitContext = emitContext;
        // This value is taken once per emitter and reused by every emit.
        this.countOrElement = MathUtils.threadContextOf(emitContext);
        this.emitRef = new EmitBlock(downstream);
    }

    @Override
    public final Object emit(Object value, Continuation2 completion) {
        Object result = CoreUtils.withContextUndispatched(this.emitContext, value, this.countOrElement, this.emitRef, completion);
        // Any result other than the suspension marker is reported as Unit.
        return result == CoroutineMarker.COROUTINE_SUSPENDED ? result : UnitValue.INSTANCE;
    }

    /** The suspend call downstream.emit(value). */
    static final class EmitBlock implements kotlin.jvm.functions.Function2<Object, kotlin.coroutines.Continuation<Object>, Object> {
        private final ValueEmitter downstream;

        EmitBlock(ValueEmitter downstream) {
            this.downstream = downstream;
        }

        @Override
        public final Object invoke(Object value, kotlin.coroutines.Continuation<Object> continuation) {
            return this.downstream.emit(value, BaseContinuation.of(continuation));
        }
    }
}
