package unnamed;

/**
 * TimedTaskWrapper's listeners (its only user): kind 0 hears the inner task's errors, 1 its
 * finish, 2 its progress, 3 the wrapper's timer tick (the time limit).
 * For the wrapper's users (RemoteConfigLoadTask, the season/preload "timeoutTask"s,
 * FilePurgeManager): the wrapper finishes with its inner task, or when the time limit runs out
 * first, whichever comes first; on the time limit it marks itself ready, fires its gate signal and
 * finishes, and the inner task goes on (doFinish cancels it only when the wrapper was cancelled).
 */
public final class TaskEventHandler3 implements EventHandler5 {
    public final TimedTaskWrapper target;
    public final int kind;

    public TaskEventHandler3(TimedTaskWrapper target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onEvent(Object event) {
        TimedTaskWrapper wrapper = this.target;
        if (wrapper.isFinished()) {
            return;
        }
        Task4 task = wrapper.task;
        switch (this.kind) {
            case 0:
                // The inner task's error event is passed on as the wrapper's own (Task4's way of
                // forwarding a child's error).
                wrapper.retranslateOnError((PendingResponse) event);
                break;
            case 1:
                if (task.isCancelled()) {
                    wrapper.cancel();
                } else if (task.getError() != null) {
                    wrapper.errorFinish(task.getError());
                } else {
                    wrapper.done();
                }
                break;
            case 2:
                wrapper.progress(task.getUnits(), task.getTotalUnits());
                break;
            case 3:
                // The time limit ran out before the inner task finished.
                wrapper.ready = true;
                wrapper.gate.dispatch(wrapper);
                wrapper.done();
                break;
            default:
                throw new IllegalArgumentException("TaskEventHandler3: unknown kind " + this.kind);
        }
    }
}
