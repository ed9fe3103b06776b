package unnamed;

import kotlinx.coroutines.Dispatchers;

/**
 * The coroutine scopes that off-main-thread tasks (ScopedExecutionTask) run in: io for blocking
 * file and network work (the shared WorkerContext scope on Dispatchers.IO), worker for CPU work
 * (Dispatchers.Default).
 */
public final class WorkerThreads {
    public static final NpSource io = WorkerContext.DEFAULT;
    public static final NpSource worker = ScopeFactory.create(Dispatchers.getDefault());

    private WorkerThreads() {
    }
}
