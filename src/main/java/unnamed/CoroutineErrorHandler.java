package unnamed;

/**
 * A coroutine exception handler (the served kotlinx CoroutineExceptionHandler) under the name its
 * implementations take; it is found in a context under CoroutineExceptionHandler.Key.
 */
public interface CoroutineErrorHandler extends kotlinx.coroutines.CoroutineExceptionHandler {
}
