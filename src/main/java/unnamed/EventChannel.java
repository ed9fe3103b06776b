/*
 * Wraps a shared event flow with no replay and a 16-value buffer that drops the oldest value on
 * overflow; values go in either by a suspending emit or by tryEmit, which does not suspend.
 */
package unnamed;


public final class EventChannel {
    public final SharedEventFlow flow = new SharedEventFlow(0, 16, OverflowStrategy.DROP_OLDEST);

    public final Object emitValue(Marker2 value, Continuation2 continuation) {
        Object result = this.flow.emit(value, continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return UnitValue.INSTANCE;
    }

    public final boolean tryEmitValue(Marker2 value) {
        return this.flow.tryEmit(value);
    }
}
