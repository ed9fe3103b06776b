package unnamed;

/**
 * The background scope (WorkerContext.DEFAULT) under the name the storage-access tasks use.
 */
public final class TaskPools {
    public static final NpSource instance = WorkerContext.DEFAULT;

    private TaskPools() {
    }
}
