/*
 * Collects the upstream flow through a CollectorWrapper around the given emitter, passing 0 for
 * kind 0 and 1 for any other kind. When upstream collection suspends, the COROUTINE_SUSPENDED
 * marker is returned so the caller suspends too; otherwise the call reports completion with
 * UnitValue.INSTANCE.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;


public final class FlowCollectorWrapper implements DataFlow {
    public final int kind;
    public final DataFlow upstream;

    public FlowCollectorWrapper(DataFlow dataFlow, int kind) {
        this.kind = kind;
        this.upstream = dataFlow;
    }

    @Override
    public final Object collect(ValueEmitter valueEmitter, Continuation2 continuation) {
        UnitValue unitValue = UnitValue.INSTANCE;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.kind) {
            case 0: {
                Object collect = this.upstream.collect(new CollectorWrapper(valueEmitter, 0), continuation);
                return collect == coroutineSingletons ? collect : unitValue;
            }
            default: {
                Object collect = this.upstream.collect(new CollectorWrapper(valueEmitter, 1), continuation);
                return collect == coroutineSingletons ? collect : unitValue;
            }
        }
    }
}
