/*
 * Pointer input handler that runs a PointerCollector for its target through
 * JsonUtils.collectAndSuspend. It passes on the coroutine suspended marker when collection
 * suspends and returns Unit otherwise.
 */
package unnamed;


public final class SuspendPointerHandler implements PointerInputEventHandler {
    public final PointerHandlerTarget handler;

    public SuspendPointerHandler(PointerHandlerTarget handler) {
        this.handler = handler;
    }

    @Override
    public final Object invoke(AvatarRenderable scope, Continuation2 continuation) {
        Object result = JsonUtils.collectAndSuspend(scope, new PointerCollector(this.handler, null, 0), continuation);
        if (result == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return UnitValue.INSTANCE;
    }
}
