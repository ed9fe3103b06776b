package unnamed;

/**
 * The pointer-input block of a pointer-input modifier: a SuspendingPointerInputNode runs it with
 * itself as the scope, and it suspends while it handles the gestures that reach the node.
 */
public interface PointerInputEventHandler {
    Object invoke(AvatarRenderable scope, Continuation2 continuation);
}
