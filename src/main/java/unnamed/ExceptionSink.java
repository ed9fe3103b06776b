package unnamed;

import java.util.concurrent.CancellationException;

/**
 * The cancellation cause of a remembered coroutine scope whose composition forgot it (Compose's
 * ForgottenCoroutineScopeException). Its stack trace is not filled in.
 */
public final class ExceptionSink extends CancellationException {
    public final int kind;

    public ExceptionSink(int kind) {
        super("The coroutine scope left the composition");
        this.kind = kind;
    }

    @Override
    public final Throwable fillInStackTrace() {
        setStackTrace(new StackTraceElement[0]);
        return this;
    }
}
