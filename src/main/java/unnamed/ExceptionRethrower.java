/*
 * Outcome callback that drops its subscriber on success and, on error, throws the received
 * throwable on unchanged, checked or not.
 */
package unnamed;

public final class ExceptionRethrower extends OutcomeCallback {
    public NoArgAction subscriber;

    @Override
    public final void onSuccess() {
        this.subscriber = null;
        return;
    }

    @Override
    public final void onError(Throwable exception) {
        try {
            // The try block only gives the throwable a catch site, so that it can pass through
            // sneakyThrow.
            throw exception;
        } catch (Throwable rethrown) {
            throw sneakyThrow(rethrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
