package unnamed;

import rs.core.RsError;

/**
 * Turns a boolean result into either success or an error. Mode 0 also records the flag and, on
 * true, queues a follow-up task. A null result is treated as an illegal state.
 */
public final class FinishCallback implements FinishListener {
    public final int mode;
    public final TaskContainer task;

    public FinishCallback(TaskContainer task, int mode) {
        this.mode = mode;
        this.task = task;
    }

    @Override
    public final void onFinish(PendingResponse event) {
        // The finished task is the event's target.
        LocationProvider provider = (LocationProvider) event.getTarget();
        int mode = this.mode;
        TaskContainer referenceTask = this.task;

        if (mode != 0) {
            Object payload = ((ResultHolder) provider.getResult()).getValue();
            if (payload != null) {
                if (!((Boolean) payload)) {
                    RsError error = new RsError("error", LocaleManager.translate("Error"), (String) null);
                    referenceTask.errorFinish(error);
                }
            } else {
                Checks.throwIllegalState("Required value was null.");
            }
        } else {
            Object paramObj = ((ResultHolder) provider.getResult()).getValue();
            if (paramObj != null) {
                // The flag is stored before branching, so finished reflects the result even when
                // the call then fails.
                referenceTask.finished = ((Boolean) paramObj);

                if (!((Boolean) paramObj)) {
                    RsError error = new RsError("error", LocaleManager.translate("Error"), (String) null);
                    referenceTask.errorFinish(error);
                } else {
                    ResultFinishTask task = new ResultFinishTask(referenceTask, 1);
                    // The follow-up task reports to the same listener as the owning task.
                    task.onFinishCallback = referenceTask.finishListener;
                    referenceTask.add(task);
                }
            } else {
                Checks.throwIllegalState("Required value was null.");
            }
        }
    }
}
