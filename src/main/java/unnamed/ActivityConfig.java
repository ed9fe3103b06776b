/*
 * Turns an optional Task4 into a completion gate. A null or finished task counts as complete, and
 * runWhenFinished runs the action at once. Otherwise the action is added once to the task's finish
 * signal, and the task is started if it has not begun.
 */
package unnamed;

public final class ActivityConfig extends Platform {
    public final Task4 task;

    public ActivityConfig(Task4 task) {
        super(0);
        this.task = task;
    }

    @Override
    public final boolean isComplete() {
        Task4 task = this.task;
        return task == null || task.isFinished();
    }

    @Override
    public final void runWhenFinished(Task2 action) {
        Task4 task = this.task;
        if (task == null) {
            action.run();
            return;
        }
        if (task.isFinished()) {
            action.run();
            return;
        }
        SignalDispatcher onFinishSignal = task.onFinishSignal;
        RunnableLambda runnableLambda = new RunnableLambda(action, 1);
        onFinishSignal.getClass();
        onFinishSignal.addOnce(runnableLambda);
        if (task.isStarted()) {
            return;
        }
        task.start();
    }
}
