/*
 * Runs a completion action on a ScopedExecutionTask, chosen by kind. Kind 0 calls the static
 * markDone. Any other kind calls done() at most once, using wasDoneCalled as a guard, so repeated
 * invocations do nothing.
 */
package unnamed;

public final class TaskDoneRunnable implements NoArgAction{
    public final int kind;
    public final ScopedExecutionTask kclass;

    public TaskDoneRunnable(
            ScopedExecutionTask task,
            int kind) {
        this.kind = kind;
        this.kclass = task;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                ScopedExecutionTask.markDone(this.kclass);
                return UnitValue.INSTANCE;
            }
            default: {
                ScopedExecutionTask taskDoneUserDelegate = kclass;
                if (!taskDoneUserDelegate.wasDoneCalled) {
                    // The flag is set before done() runs, so a call made from inside done() also
                    // returns without calling it again.
                    taskDoneUserDelegate.wasDoneCalled = true;
                    taskDoneUserDelegate.done();
                }
                return UnitValue.INSTANCE;
            }
        }
    }
}
