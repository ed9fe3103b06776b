/*
 * Runs one of two actions on a thread-switch task, chosen by mode. Mode 0 builds an "error"
 * response targeting the task, copies the child task's error onto the task, attaches completion
 * and listener callbacks that capture the child and the original signal, and dispatches the
 * response through the task's error signal. Any other mode forwards the signal's request code and
 * flags to progress while the task is running.
 */
package unnamed;

public final class SignalAction implements NoArgAction {
    public final int mode;
    public final ThreadSwitchTask view;
    public final PendingResponse signal;

    public SignalAction(ThreadSwitchTask view, PendingResponse signal, int mode) {
        this.mode = mode;
        this.view = view;
        this.signal = signal;
    }

    @Override
    public final Object invoke() {
        int i = this.mode;
        UnitValue unitValue = UnitValue.INSTANCE;
        PendingResponse pendingResponse = this.signal;
        ThreadSwitchTask threadSwitchTask = this.view;

        switch (i) {
            case 0:
                PendingResponse pendingResponse2 = new PendingResponse("error");
                pendingResponse2.target = threadSwitchTask;
                Task4 childTask = threadSwitchTask.targetTask;
                // The error path needs a child task to copy the error from. Without one, it raises
                // an illegal-state error with the message shown.
                if (childTask != null) {
                    threadSwitchTask.setError(childTask.getError());
                    // The error and the error event are stored on the task before the callbacks
                    // are attached and the response is dispatched.
                    threadSwitchTask.setErrorEvent(pendingResponse2);
                    pendingResponse2.onComplete = new ControllerPostTask(pendingResponse2, childTask, pendingResponse, 1);
                    pendingResponse2.listener = new Scene(threadSwitchTask, 11, childTask, pendingResponse);
                    threadSwitchTask.onErrorSignal.dispatch(pendingResponse2);
                } else {
                    ThrowHelpers.throwIllegalState("Required value was null.");
                    unitValue = null;
                }
                return unitValue;
            default:
                // When the task is not running, the signal is ignored and the unit value is still
                // returned.
                if (threadSwitchTask.isRunning()) {
                    threadSwitchTask.progress(pendingResponse.requestCode, pendingResponse.flags);
                }
                return unitValue;
        }
    }
}
