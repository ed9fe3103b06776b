package unnamed;

/**
 * A client whose completion runs on the task executor of its configuration
 * (MethodCallback posts an OnCompleteAction of kind 5 there, which calls onComplete).
 */
public abstract class ExecutorClient {
    public ExecutorConfiguration configuration;

    /** Runs on the configuration's task executor once the client's work has completed. */
    public abstract void onComplete();
}
