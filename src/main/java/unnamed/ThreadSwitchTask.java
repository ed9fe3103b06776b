/*
 * Routes a task's lifecycle to a target CallbackScheduler: start, finish and cancel each hand a
 * small action object to that controller's cancelPost rather than doing the work inline. The
 * controller comes either from a wrapped task's thread controller or straight from a constructor
 * argument. The four action fields are built at construction and bound to this instance.
 */
package unnamed;

import java.util.regex.Pattern;

public final class ThreadSwitchTask extends Task4 {
    public final ScopeInitializer cancelAction = new ControllerInvoker(this, 0);
    public final DispatchListener finishAction = new DispatchListener(this, 5);
    public final ScopeInitializer startAction = new ControllerInvoker(this, 1);
    public final ScopeInitializer completeAction = new ControllerInvoker(this, 2);
    public final CallbackScheduler targetController;
    public ContextRef contextRef;
    public Task4 targetTask;
    public LoadTaskProvider finishTask;
    /**
     * The target task must expose a thread controller. Without one, construction fails with
     * IllegalStateException after targetTask has already been set.
     */
    public ThreadSwitchTask(Task4 targetTask, String name) {
        this.targetTask = targetTask;
        this.targetController = targetTask.getThreadController();
        if (this.targetController == null) {
            ThrowHelpers.throwIllegalState("targetThreadController is null");
            throw null;
        }
        this.setName(name);
    }
    @Override
    public final void doCancel() {
        Task4 task;
        task = this.targetTask;
        // Cancelling before a target task exists does nothing.
        if (task == null) return;
        if (this.targetController != null) {
            this.targetController.cancelPost(new TaskAction(task, 1));
            return;
        }
        ThrowHelpers.throwIllegalState("Required value was null.");
    }
    @Override
    public final void doFinish(PendingResponse pendingResponse) {
        pendingResponse.getClass();
        if (this.targetController != null) {
            this.targetController.cancelPost(new TaskStep(this, 1));
            return;
        }
        ThrowHelpers.throwIllegalState("Required value was null.");
    }

    @Override
    public final void doStart() {
        // Starting an already finished task throws. With a null controller, running, finished and
        // name are recorded in DebugInfo before the throw.
        if (!this.isFinished()) {
            if (this.targetController != null) {
                // Start hands on a TaskStep of kind 0, and finish one of kind 1.
                this.targetController.cancelPost(new TaskStep(this, 0));
                return;
            } else {
                DebugInfo.putBoolean("running", this.isRunning());
                DebugInfo.putBoolean("finished", this.isFinished());
                DebugInfo.putString("name", this.getName());
                ThrowHelpers.throwIllegalState("targetThreadController is null");
            }
        } else {
            ThrowHelpers.throwIllegalState("Already finished");
        }
    }
    @Override
    public final String toString() {
        String header = CommonHelpers.concat2("ThreadSwitchTask, name=", this.getName());
        String target = "\n\ttarget=" + this.targetTask;
        // Each newline in the target text is followed by four spaces, and four more spaces precede
        // the first newline. For example, target text a\nb yields name=n, four spaces, then the
        // lines "    \ttarget=a" and "    b".
        Pattern pattern = Pattern.compile("\\n");
        pattern.getClass();
        String indented = pattern.matcher(target).replaceAll("\n    ");
        indented.getClass();
        String indent = "    ";
        indented = indent.concat(indented);
        header = header.concat(indented);
        return header;
    }
    /**
     * These two constructors take the scheduler directly and leave targetTask null, so doCancel
     * does nothing until a target task is assigned.
     */
    public ThreadSwitchTask(CallbackScheduler task4, ContextRef contextRef) {
        this.targetController = task4;
        this.contextRef = contextRef;
    }
    public ThreadSwitchTask(CallbackScheduler task4, LoadTaskProvider finishTask) {
        task4.getClass();
        this.targetController = task4;
        this.finishTask = finishTask;
    }
}
