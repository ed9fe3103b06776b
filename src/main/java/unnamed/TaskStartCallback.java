package unnamed;

/**
 * The start listener of a landscape part's download (FlagPreloadNode.createFlagLoadTask builds it
 * with kind 15 for the flag texture load): once the task starts, it is handed to the part's
 * landscape (ActionCategories.addTask, its content watcher), as OceanLandscape's main task
 * (SwitchLambda kind 16) and LandscapeAppdataTask (DeferredAction5 kind 22) register theirs.
 */
public final class TaskStartCallback implements ScopeInitializer {
    public final int kind;
    public final BaseScene part;
    public final Task4 task;

    public TaskStartCallback(int kind, BaseScene part, Task4 task) {
        this.kind = kind;
        this.part = part;
        this.task = task;
    }

    @Override
    public final Object invoke(Object event) {
        this.part.getLandscape().addTask(this.task);
        return UnitValue.INSTANCE;
    }
}
