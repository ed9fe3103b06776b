package unnamed;

import kotlin.coroutines.CoroutineContext;

/**
 * Reads the result of a finished job.
 */
public class AwaitableJob extends j0 implements ValueProvider4 {

    public AwaitableJob(CoroutineContext context, boolean runtime) {
        super(context, runtime);
    }

    @Override
    public final Object provideValue() {
        Object state = G();
        // A ScopeProvider state throws because the job has not completed. A gi0 state rethrows the
        // throwable it holds, and any other state is unboxed as the result.
        if (state instanceof ScopeProvider) {
            ThrowHelpers.throwIllegalState("This job has not completed yet");
            return null;
        } else if (state instanceof gi0) {
            throw sneakyThrow(((gi0) state).a);
        } else {
            return AnimatableOps.unboxResult(state);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
