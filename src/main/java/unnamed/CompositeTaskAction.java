/*
 * Runs one of four actions on a CompositeTask, chosen by mode, and always returns
 * UnitValue.INSTANCE. Mode 0 updates progress, or logs a severe message if the task is already
 * disposed. Mode 1 starts the next task through the companion. Mode 2 updates the label. Any other
 * mode starts the task if it is not running.
 */
package unnamed;

import rs.core.MpLoggerKt;

public final class CompositeTaskAction implements NoArgAction {
    public final int mode;
    public final CompositeTask task;

    public CompositeTaskAction(CompositeTask task, int mode) {
        this.mode = mode;
        this.task = task;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        UnitValue unit = UnitValue.INSTANCE;
        CompositeTask task = this.task;
        switch (mode) {
            case 0:
                if (task.isDisposed()) {
                    MpLoggerKt.severe("CompositeTask.onChildProgress(), task has been disposed already");
                } else {
                    task.updateProgress();
                }
                return unit;
            case 1:
                {
                    CompositeTask.Companion.startNextTask(task);
                    return unit;
                }
            case 2:
                task.updateLabel();
                return unit;
            // Every mode other than 0, 1 and 2 lands here, including negative values.
            default:
                if (!task.isRunning()) {
                    task.start();
                }
                return unit;
        }
    }
}
