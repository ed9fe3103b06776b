/*
 * Reads a location info from a path on the default worker context and hands any result to the main
 * thread. Auto-finish is off, so the task keeps running after doRun returns until it is finished
 * explicitly. It calls done when nothing was read and errorFinish on a reader error; otherwise it
 * posts a DispatchTask that receives the reader, the info and this task.
 */
package unnamed;

import rs.core.MpLoggerKt;
import rs.core.RsError;

public final class LoadTask extends ScopedExecutionTask {
    public LocationInfo task;
    public final String path;

    public LoadTask(String path) {
        super(WorkerContext.DEFAULT);
        this.path = path;

        this.setAutoFinish(false);
    }

    @Override
    public final void doAfterFinish() {
        super.doAfterFinish();
        this.task = null;
    }

    @Override
    public final void doRun() {
        try {
            LocationInfoReader reader = new LocationInfoReader(this.path);
            reader.run();
            // A cancel that happens while reading drops the result, and the task is not finished
            // here.
            if (this.isCancelled()) {
                return;
            }
            RsError error = reader.error;
            if (error != null) {
                this.errorFinish(error);
                return;
            }
            LocationInfo info = reader.location;
            if (info == null) {
                this.done();
                return;
            }
            EngineLocator.main().post(new DispatchTask(reader, 10, info, this));
        } catch (Exception error) {
            // The failure is logged and then rethrown, so it still reaches the caller.
            MpLoggerKt.severe(AbstractState.toLogMessage(error));
            throw error;
        }
    }
}
