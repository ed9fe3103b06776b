package unnamed;

/**
 * A coroutine context key held by a shared constant (the interceptor's key is one).
 */
public interface Transformer extends ContextKey {
}
