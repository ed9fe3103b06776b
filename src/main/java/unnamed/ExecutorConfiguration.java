package unnamed;

/**
 * The settings an ExecutorClient runs with: the dispatcher over the executor that its
 * background tasks run on.
 */
public final class ExecutorConfiguration {
    public ExecutorDispatcher taskExecutor;
}
