package unnamed;

/**
 * The base of the dispatcher that runs blocks on the main thread
 * (kotlinx.coroutines.MainCoroutineDispatcher).
 */
public abstract class DispatcherContext extends CoroutineDispatcherBase {
}
