package unnamed;

/**
 * Command named "newTask" that carries one Task4; null is rejected.
 */
public final class NewTaskCommand extends PendingResponse {
    public final Task4 task;

    public NewTaskCommand(Task4 animationTask) {
        super("newTask");
        animationTask.getClass();
        this.task = animationTask;
    }

    @Override
    public final Task4 getTask() {
        return this.task;
    }
}
