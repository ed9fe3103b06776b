/*
 * Adapts a coroutine send channel to a value emitter, so each emitted value is sent on the
 * channel.
 */
package unnamed;


public final class FlowEmitter implements ValueEmitter {
    public final kotlinx.coroutines.channels.SendChannel delegate;

    public FlowEmitter(final kotlinx.coroutines.channels.SendChannel delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object emit(Object value, final Continuation2 $completion) {
        Object result = this.delegate.send(value, $completion);
        // A suspended send passes the marker back so the caller suspends too; a send that
        // completed yields Unit.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return UnitValue.INSTANCE;
    }
}
