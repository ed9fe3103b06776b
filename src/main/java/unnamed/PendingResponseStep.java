package unnamed;

/**
 * The error step of a ThreadSwitchTask, posted on its own thread by the target's error listener
 * (ControllerInvoker kind 1) after it counted one more pending response on the target's error
 * event: while the task runs, the error is passed on to the task's listeners; the response
 * counted for the thread switch is then done.
 */
public final class PendingResponseStep implements NoArgAction {
    public final ThreadSwitchTask task;
    public final PendingResponse event;
    public final int kind;

    public PendingResponseStep(ThreadSwitchTask task, PendingResponse event, int kind) {
        this.task = task;
        this.event = event;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (this.task.isRunning()) {
            this.task.retranslateOnError(this.event);
        }
        this.event.onResponseDone();
        return Unit.INSTANCE;
    }
}
