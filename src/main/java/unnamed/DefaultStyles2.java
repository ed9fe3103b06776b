package unnamed;

/**
 * kotlinx's Dispatchers as the compiled callers reach it: defaultStyle is the default dispatcher
 * (Dispatchers.Default). Most callers read it only to make sure the dispatchers are set up and
 * then use the main one (MainDispatcherLoader); ScopedExecutionTask launches on it.
 */
public abstract class DefaultStyles2 {
	public static final kotlinx.coroutines.CoroutineDispatcher defaultStyle = kotlinx.coroutines.Dispatchers.getDefault();
}
