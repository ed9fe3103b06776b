package unnamed;


/**
 * A pointer-input block given as a suspending function of the scope (Compose's pointerInput(key,
 * block) wraps its lambda so): running the handler runs the function with the scope and the
 * continuation, and hands back what it returns (COROUTINE_SUSPENDED while it suspends).
 */
public final class PointerInputHandler implements PointerInputEventHandler {
    public final BinaryFunction function;

    public PointerInputHandler(BinaryFunction function) {
        this.function = function;
    }

    @Override
    public final Object invoke(AvatarRenderable scope, Continuation2 continuation) {
        return this.function.invoke(scope, continuation);
    }
}
