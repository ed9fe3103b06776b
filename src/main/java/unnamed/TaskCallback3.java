/*
 * Callback object for WallpaperController whose entry points each drive a step of a landscape
 * update. onResult, unless the controller is paused, hooks its update queue and time callback into
 * the view's target info and posts a DispatchingTask to the main engine. onFinish handles a
 * finished location-select task and, if it succeeded, requests an update and schedules a mode-1
 * instance of this class. run and invoke call updateLandscape with false for mode 0 and true for
 * any other mode.
 */
package unnamed;

public final class TaskCallback3 implements BooleanCallback, Task2, FinishListener, NoArgAction {
    /**
     * 0 runs updateLandscape(false); any other value runs updateLandscape(true).
     */
    public final int mode;
    public final WallpaperController owner;

    public TaskCallback3(WallpaperController owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void onResult(boolean result) {
        WallpaperController self = this.owner;
        if (self.paused) {
            return;
        }

        TargetInfo info = self.host.getView().getTargetInfo();
        info.updateListeners.add(self.updateQueue);
        info.timeListeners.add(self.timeCallback);
        info.apply();

        AuthorLandscapeState state = AuthorLandscapeState.INSTANCE;
        HostModel model = AuthorLandscapeState.getModel();
        LocationManager2 manager = model.locationManager;

        ThreadBoundObject engine = EngineLocator.main();
        DispatchingTask task = new DispatchingTask(27, self, manager);
        engine.post(task);
    }

    @Override
    public void onFinish(PendingResponse pending) {
        Object target = pending.requireTarget();
        SelectLocationTask task = (SelectLocationTask) target;
        WallpaperController self = this.owner;

        // Clears pendingSwitch only when it is this task, so a newer pending switch is kept.
        if (task == self.pendingSwitch) {
            self.pendingSwitch = null;
        }

        // A cancelled or failed selection stops here without an update.
        if (task.isCancelled() || task.getError() != null) {
            return;
        }

        SessionHolder host = self.host;
        host.getContext().updater.requestUpdate();

        Scene scene = Scene.instance;
        // Without a scene there is no scheduler to run the follow-up, so only a log line is
        // written.
        if (scene == null) {
            DebugLog.i("RsSystemContext is not initialized. Call RsSystemContext.initialize(Context) in main Activity.onCreate()");
            return;
        }

        HandlerScheduler scheduler = scene.scheduler;
        Task2 callback = new TaskCallback3(self, 1);
        scheduler.dispatchEvent(callback);
    }

    @Override
    public void run() {
        switch (this.mode) {
            case 0:
            {
                WallpaperController self = this.owner;
                if (self.paused) {
                    return;
                }

                self.updateLandscape(false);
                return;
            }
            default:
            {
                WallpaperController self = this.owner;
                if (self.paused) {
                    return;
                }

                self.updateLandscape(true);
                return;
            }
        }
    }

    /** Posted to the main thread (RequestToken kind 0 when the weather is ready): runs run() there. */
    @Override
    public Object invoke() {
        run();
        return UnitValue.INSTANCE;
    }
}
