package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * The file-watch flow's close action (kind 12): it disposes the watch registration when the
 * producer is closed.
 */
public final class FlowBuilderArg2 implements Function0<Object> {
    public final Object target;
    public final int kind;

    public FlowBuilderArg2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (this.kind != 12) {
            throw new IllegalStateException("FlowBuilderArg2 kind " + this.kind + " is not written");
        }
        ((kotlinx.coroutines.DisposableHandle) this.target).dispose();
        return kotlin.Unit.INSTANCE;
    }
}
