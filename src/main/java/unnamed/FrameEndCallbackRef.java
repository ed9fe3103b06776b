/*
 * Wraps a RenderBackend as a reference to its scheduleFrameEndCallback method. Equality and
 * hashing both go through a delegate that is built fresh on each call, so two wrappers match
 * whenever their delegates compare equal.
 */
package unnamed;

public final class FrameEndCallbackRef implements FunctionDelegateOwner, FunctionDelegateProvider {

    public final RenderBackend scheduleCallback;

    public FrameEndCallbackRef(RenderBackend scheduleCallback) {
        this.scheduleCallback = scheduleCallback;
    }

    @Override
    public boolean equals(Object o) {
        // Only an object that implements both interfaces can compare equal.
        if (o instanceof FunctionDelegateOwner && (o instanceof FunctionDelegateProvider)) {
            return getFunctionDelegate().equals(((FunctionDelegateProvider) o).getFunctionDelegate());
        } else {
            return false;
        }
    }

    @Override
    public Function1Base getFunctionDelegate() {
        return new ClassFunctionReference(1, 0,
                RenderBackend.class,
                scheduleCallback, "scheduleFrameEndCallback",
                "scheduleFrameEndCallback(Lkotlin/jvm/functions/Function0;)Landroidx/compose/runtime/CancellationHandle;");
    }

    @Override
    public int hashCode() {
        return getFunctionDelegate().hashCode();
    }
}
