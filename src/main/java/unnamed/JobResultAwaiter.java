/*
 * Reads the final value of a completed job: a normal result is unboxed and returned, an
 * exceptional completion rethrows its cause, and a job still running is reported as an illegal
 * state.
 */
package unnamed;

public final class JobResultAwaiter extends JobSupportBase implements ValueProvider4 {
    public JobResultAwaiter(boolean active) {
        super(active);
    }

    @Override
    public final Object provideValue() {
        Object state = getState$kotlinx_coroutines_core();
        if (!(state instanceof kotlinx.coroutines.Incomplete)) {
            if (state instanceof CompletedExceptionally) {
                // The stored cause is thrown as is, checked or not, rather than wrapped.
                throw rethrow(((CompletedExceptionally) state).cause);
            }
            return kotlinx.coroutines.JobSupportKt.unboxState(state);
        }
        ThrowHelpers.throwIllegalState("This job has not completed yet");
        return null;
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
