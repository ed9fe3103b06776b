/*
 * Calls a completer's done(), deferred by a chain of main-thread posts and skipped if the watched
 * task is cancelled by then. Kind 0 posts a kind 1 copy, kind 1 posts a kind 2 copy, and kind 2
 * does the completion. Starting at kind 0 therefore completes two main-queue turns later.
 */
package unnamed;

public final class DelayedCompletionTask implements NoArgAction {
    public final int kind;
    public final Task4 completer;
    public final Task4 task;

    public DelayedCompletionTask(Task4 cancellableTask, Task4 completer, int kind) {
        this.kind = kind;
        this.task = cancellableTask;
        this.completer = completer;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        UnitValue unitValue = UnitValue.INSTANCE;
        Task4 completer = this.completer;
        Task4 cancellableTask = this.task;
        // Each hop passes on the same task and completer, so only the final kind 2 run looks at
        // cancellation.
        switch (kind) {
            case 0: {
                EngineLocator.main().post(new DelayedCompletionTask(cancellableTask, completer, 1));
                return unitValue;
            }
            case 1: {
                EngineLocator.main().post(new DelayedCompletionTask(cancellableTask, completer, 2));
                return unitValue;
            }
            default:
                // Cancellation is checked at the last moment, so a task cancelled during either
                // hop never has its completer finished.
                if (!cancellableTask.isCancelled()) {
                    completer.done();
                }
                return unitValue;
        }
    }
}
