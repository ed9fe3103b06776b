package unnamed;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

/**
 * A flow that hands each emitted value to every collector present (the served kotlinx
 * MutableSharedFlow), with replay values kept for new collectors and extraBufferCapacity more
 * buffered; onBufferOverflow says what a full buffer does.
 */
public final class SharedEventFlow implements DataFlow {
    private final MutableSharedFlow flow;

    public SharedEventFlow(int replay, int extraBufferCapacity, OverflowStrategy onBufferOverflow) {
        this.flow = SharedFlowKt.MutableSharedFlow(replay, extraBufferCapacity, BufferOverflow.valueOf(onBufferOverflow.name()));
    }

    /**
     * Emits value, suspending while the buffer is full (SUSPEND).
     */
    public final Object emit(Object value, Continuation2 continuation) {
        return this.flow.emit(value, continuation);
    }

    /**
     * Emits value without suspending; false when it would have to wait.
     */
    public final boolean tryEmit(Object value) {
        return this.flow.tryEmit(value);
    }

    @Override
    public final Object collect(ValueEmitter collector, Continuation2 continuation) {
        return this.flow.collect(collector, continuation);
    }
}
