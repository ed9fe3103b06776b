package unnamed;

/**
 * Something that owns a coroutine context and launches coroutines in it (kotlinx's CoroutineScope,
 * under the tree's name): a plain scope (CoroutineScopeImpl), the scope of a produced state
 * (ValueDelegate), and so on.
 */
public interface ContextOwner extends kotlinx.coroutines.CoroutineScope {
}
