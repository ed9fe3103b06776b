/*
 * Controls a task according to kind. Kind 1 cancels the task if it is running, kind 0 returns its
 * hash code, and any other kind starts it unless it has finished or is already running, then
 * returns Unit.
 */
package unnamed;

public final class TaskAction
implements NoArgAction {
    public final int kind;
    public final Task4 task;

    @Override
    public final Object invoke() {
        int n = this.kind;
        UnitValue unitValue = UnitValue.INSTANCE;
        Task4 task4 = this.task;
        switch (n) {
            default: {
                // A finished task is never restarted.
                if (task4.isFinished()) return unitValue;
                if (!task4.isRunning()) {
                    task4.start();
                }
                return unitValue;
            }
            case 1: {
                if (!task4.isRunning()) return unitValue;
                task4.cancel();
                return unitValue;
            }
            case 0: 
        }
        return task4.hashCode();
    }

    public TaskAction(Task4 task4, int n) {
        this.kind = n;
        this.task = task4;
    }
}
