package unnamed;

/**
 * SelectLocationTask's resolve step and its finish. run() is the work that the thread switch
 * runs on the main thread: it resolves the location and its landscape id. onFinish hears the
 * switch task's end: after a successful resolve it starts loading the resolved landscape as the
 * task's loadTask; the task's deferred action hears that load finish (it clears loadTask and
 * selects the landscape on success).
 */
public final class SelectLocationCallback implements ContextRef, FinishListener {
    public final SelectLocationTask task;

    public SelectLocationCallback(SelectLocationTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        this.task.resolveLocation();
    }

    @Override
    public void onFinish(PendingResponse event) {
        SelectLocationTask task = this.task;
        Task4 switchTask = event.requireTarget();
        // A cancelled or failed resolve loads nothing; the composite task ends with it.
        if (task.isCancelled() || !switchTask.isSuccess()) {
            return;
        }
        String landscapeId = task.resolvedLandscapeId;
        if (landscapeId == null) {
            Intrinsics.throwUninitializedProperty("resolvedLandscapeId");
            return;
        }
        LandscapeLoader loader = AndroidUtils.createLandscapeTask(task.view.landscapeContext, landscapeId);
        task.loadTask = loader;
        loader.onFinishSignal.addListener(task.deferredAction);
        task.add(loader);
    }
}
