package unnamed;

import kotlin.coroutines.CoroutineContext;

/**
 * The job of a launched coroutine (kotlinx's StandaloneCoroutine): a LoggingErrorHandler, which
 * hands an uncaught failure to the context's handler.
 */
public class LaunchedJob extends LoggingErrorHandler {
    public LaunchedJob(CoroutineContext context, boolean active) {
        super(context, active);
    }
}
