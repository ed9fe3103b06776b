package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

/**
 * A coroutine exception handler that routes a coroutine's failure to an error reporter (the
 * comments reload job in ActionClickListener runs with the default reporter, kind 0).
 */
public final class ExceptionHandlerAdapter extends ContextElement2 implements CoroutineExceptionHandler {
    public final ErrorReporter reporter;
    public final int kind;

    public ExceptionHandlerAdapter(ErrorReporter reporter, int kind) {
        super(Constants2.EXCEPTION_HANDLER_KEY);
        this.reporter = reporter;
        this.kind = kind;
    }

    @Override
    public final void handleException(CoroutineContext context, Throwable error) {
        this.reporter.report(error);
    }
}
