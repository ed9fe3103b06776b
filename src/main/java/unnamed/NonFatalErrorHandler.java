/*
 * Error handler for a CoroutineJob that reports every error as not handled by returning false.
 */
package unnamed;

public final class NonFatalErrorHandler extends ErrorHandlerBase {
    @Override
    public final boolean handleError(Throwable error) {
        return false;
    }

    public NonFatalErrorHandler(CoroutineJob td) {
        super(td);
    }
}
