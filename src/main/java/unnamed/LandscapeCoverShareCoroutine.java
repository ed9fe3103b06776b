package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * The body of a flow that emits the value of block once (kotlinx's (() -> T).asFlow(), flow { emit(block()) }):
 * invoked with the collector and the continuation of the collect call.
 */
public final class LandscapeCoverShareCoroutine implements Function2 {
    public final NoArgAction block;

    public LandscapeCoverShareCoroutine(NoArgAction block, Continuation2 completion) {
        this.block = block;
    }

    @Override
    public final Object invoke(Object collector, Object continuation) {
        // The emit is the block's last step, so its result (the suspend marker or Unit) is the block's.
        return ((ValueEmitter) collector).emit(this.block.invoke(), (Continuation2) continuation);
    }
}
