/*
 * Adapts a flow collector to DownloadFlowHolder: each emitted value is cast to PainterState and
 * passed to target.updateState. Equality and hash come from a callable reference to that method
 * bound to target, so two adapters wrapping the same holder compare equal.
 */
package unnamed;

public final class StateUpdateListenerAdapter implements ValueEmitter, FunctionDelegateProvider {
    public final DownloadFlowHolder target;

    public StateUpdateListenerAdapter(DownloadFlowHolder downloadFlowHolder) {
        super();
        this.target = downloadFlowHolder;
    }

    @Override
    public final Object emit(Object object, Continuation2 continuation) {
        PainterState state = (PainterState) object;
        this.target.updateState(state);
        return UnitValue.INSTANCE;
    }

    @Override
    public final boolean equals(Object object) {
        if (object instanceof ValueEmitter && object instanceof FunctionDelegateProvider) {
            return this.getFunctionDelegate().equals(((FunctionDelegateProvider)object).getFunctionDelegate());
        }
        return false;
    }

    @Override
    public final FunctionBase getFunctionDelegate() {
        // A new reference is built on each call, so equals and hashCode depend on its value
        // equality.
        return new CallableReference(2, 4, DownloadFlowHolder.class, this.target, "updateState", "updateState(Lcoil/compose/AsyncImagePainter$State;)V");
    }

    @Override
    public final int hashCode() {
        return this.getFunctionDelegate().hashCode();
    }
}
