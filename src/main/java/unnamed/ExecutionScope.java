package unnamed;

/**
 * WorkerContext under the name the appdata tasks use.
 */
public final class ExecutionScope extends WorkerContext {
    private ExecutionScope() {
    }
}
