package unnamed;

/**
 * Waits for a task that is already running: a watcher group with that task as its one child, so a
 * loader that adds it (LocationManagerLoadTask, CommandFunction kind 0) finishes only after the
 * task has finished.
 */
public final class TaskStarter extends CompositeTask {
    public final Task4 task;

    public TaskStarter(Task4 task) {
        this.task = task;
    }

    @Override
    public final void doInit() {
        setName("TaskStarter");
        setWatcher(true);
        add(this.task);
    }
}
