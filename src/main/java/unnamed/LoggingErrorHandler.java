/*
 * Coroutine that passes each exception it is given to JsonUtils.handleCoroutineException and
 * reports it as handled by returning true.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public class LoggingErrorHandler extends AbstractCoroutine {
    @Override
    public final boolean handleException(Throwable exception) {
        JsonUtils.handleCoroutineException(c, exception);
        return true;
    }

    public LoggingErrorHandler(CoroutineContext coroutineContext, boolean active) {
        super(coroutineContext, active);
    }
}
