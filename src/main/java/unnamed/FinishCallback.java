/*
 * Handles the finish of a FileTask inside a MoveFilesTask, reading the task's Boolean result. Mode
 * 0 records copySucceeded and, on success, queues a FileTask of kind 1 that reuses the move task's
 * finish listener; on failure it error-finishes the move task. Any other mode error-finishes only
 * on a false result. A null result throws IllegalStateException in both modes.
 */
package unnamed;

import rs.core.RsError;

public final class FinishCallback implements FinishListener {
    public final int mode;
    public final MoveFilesTask task;

    public FinishCallback(MoveFilesTask task, int mode) {
        this.mode = mode;
        this.task = task;
    }

    @Override
    public final void onFinish(PendingResponse event) {
        // The finished task is the event's target.
        FileTask provider = (FileTask) event.getTarget();
        int mode = this.mode;
        MoveFilesTask referenceTask = this.task;

        // Nonzero mode only checks the result; success needs no follow-up step.
        if (mode != 0) {
            Object payload = provider.getResult();
            if (payload != null) {
                if (!((Boolean) payload)) {
                    RsError error = new RsError("error", Localizer.translate("Error"), (String) null);
                    referenceTask.errorFinish(error);
                }
            } else {
                Preconditions2.throwIllegalState("Required value was null.");
            }
        } else {
            Object paramObj = provider.getResult();
            if (paramObj != null) {
                referenceTask.copySucceeded = ((Boolean) paramObj);

                if (!((Boolean) paramObj)) {
                    RsError error = new RsError("error", Localizer.translate("Error"), (String) null);
                    referenceTask.errorFinish(error);
                } else {
                    // The next step must share the move task's finish listener, so that its own
                    // completion comes back through this callback path.
                    FileTask task = new FileTask(referenceTask, 1);
                    task.onFinishCallback = referenceTask.finishListener;
                    referenceTask.add(task);
                }
            } else {
                Preconditions2.throwIllegalState("Required value was null.");
            }
        }
    }
}
