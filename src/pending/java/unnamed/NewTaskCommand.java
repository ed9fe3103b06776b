package unnamed;

/**
 * Command named "newTask" that carries one AnimationTask; null is rejected.
 */
public final class NewTaskCommand extends LocationProvider {
    public final AnimationTask task;

    public NewTaskCommand(AnimationTask animationTask) {
        super("newTask");
        animationTask.getClass();
        this.task = animationTask;
    }

    @Override
    public final AnimationTask getTask() {
        return this.task;
    }
}
