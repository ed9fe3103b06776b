package unnamed;

public final class JobResultAwaiter extends JobBase implements ValueProvider4 {
    /**
     * The active flag is passed unchanged to JobBase.
     */
    public JobResultAwaiter(boolean active) {
        super(active);
    }

    @Override
    public final Object provideValue() {
        Object state = getState();
        if (!(state instanceof PendingState)) {
            if (state instanceof CompletedExceptionally) {
                // A failed job rethrows its original cause unwrapped, including checked
                // exceptions.
                throw rethrow(((CompletedExceptionally) state).cause);
            }
            return JobStates.unbox(state);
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
