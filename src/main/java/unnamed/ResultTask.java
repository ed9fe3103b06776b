package unnamed;

import rs.core.RsError;

/**
 * A task that works out one result off the main thread: doRun runs in a background scope (as a
 * ScopedExecutionTask runs it), and the result is read with getResult once the task finishes. A
 * failure that doRun reports finishes the task with that error.
 */
public abstract class ResultTask extends ScopedExecutionTask {
    public ResultTask() {
        super(WorkerContext.DEFAULT);
    }

    public abstract Object getResult();

    public void reportError(RsError error) {
        errorFinish(error);
    }
}
