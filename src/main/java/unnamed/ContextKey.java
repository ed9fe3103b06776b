package unnamed;

/**
 * The key of a coroutine context element; elements are found and replaced by their key.
 */
public interface ContextKey {
}
