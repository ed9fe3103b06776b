package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * A cold flow made of a suspend block (kotlinx flow { ... }, SafeFlow): each collect runs block
 * with the collector as its receiver, so every collector gets the values that block emits to it.
 * kind tells the uses apart as the compiled code numbered them (1: the flow builder).
 */
public final class FlowCollectorWrapper2 implements DataFlow {
    public final Function2 block;
    public final int kind;

    public FlowCollectorWrapper2(Function2 block, int kind) {
        this.block = block;
        this.kind = kind;
    }

    @Override
    public final Object collect(ValueEmitter collector, Continuation2 continuation) {
        Object result = this.block.invoke(collector, continuation);
        // A suspended block passes the marker up; otherwise collection is complete.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : UnitValue.INSTANCE;
    }
}
