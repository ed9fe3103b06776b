package unnamed;


public final class FlowEmitter implements ValueEmitter {
    public final EventId delegate;

    public FlowEmitter(final EventId delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object emit(Object value, final Continuation2 $completion) {
        Object result = this.delegate.dispatch($completion, value);
        // Propagates suspension to the caller; otherwise reports completion with Unit.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return UnitValue.INSTANCE;
    }
}
