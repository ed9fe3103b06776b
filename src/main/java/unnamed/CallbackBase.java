package unnamed;

/**
 * The common supertype of the completion and cancellation callbacks (kotlinx coroutines'
 * CancelHandlerBase); it declares no members of its own.
 */
public interface CallbackBase {
}
