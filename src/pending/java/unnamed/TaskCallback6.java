/*
 * Handles callbacks for an EditorWindow. run refreshes the selection view unless the window has
 * been disposed. onResult posts a kind 15 WindowRunnable to the main thread. onFinish clears the
 * window's pendingTask if it is the finished task. If that task was neither cancelled nor failed,
 * onFinish also notifies the controller's changes and submits a PathRunnable for the task's uri.
 */
package unnamed;

public final class TaskCallback6 implements BooleanCallback, FinishListener, Task2 {
    public final EditorWindow owner;

    public TaskCallback6(EditorWindow owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (this.owner.disposed) {
            return;
        }
        ((EditSelectionView) this.owner.getView()).getSelection().refresh();
    }

    @Override
    public void onResult(boolean z) {
        AppThreads.getMain().post(new WindowRunnable(this.owner, 15));
    }

    @Override
    public void onFinish(PendingResponse event) {
        OpenFileTask task = (OpenFileTask) event.getTask();
        AppWindow window = this.owner;
        // Only the window's own pending task is cleared, but any successful task still triggers
        // the change notice.
        if (task == window.pendingTask) {
            window.pendingTask = null;
        }
        if (!task.isCancelled() && task.getError() == null) {
            ((EditorWindowController) window.getController()).changes.notifyChanged();

            String path = PathUtils.toPathString(task.uri);
            AppThreads.getMain().submit(new PathRunnable(path, 10));
        }
    }
}
