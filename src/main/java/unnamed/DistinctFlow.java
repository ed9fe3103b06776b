/*
 * Flow wrapper that forwards upstream values through a collector that compares each one with the
 * previous value.
 */
package unnamed;


public final class DistinctFlow implements DataFlow {
    public final DataFlow upstream;

    public DistinctFlow(DataFlow upstream) {
        this.upstream = upstream;
    }

    @Override
    public final Object collect(ValueEmitter collector, Continuation2 continuation) {
        // Each collect call gets its own holder, starting at the UNSET sentinel, so separate
        // collections never share the previous value.
        Holder previousValue = new Holder();
        Object sentinel = CommenterJsonMapper.UNSET;
        (previousValue).value = sentinel;

        collector = new SafeFlowCollector(this, previousValue, collector);

        Object result = upstream.collect(collector, continuation);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : UnitValue.INSTANCE;
    }
}
