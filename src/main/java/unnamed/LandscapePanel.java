/*
 * A landscape-view panel with the style name "AppLandscapePanel" that passes stage lifecycle
 * events on to the GL thread. On being added to or removed from the stage, it first runs the
 * parent's handling and then posts a HostLifecycleAction to the current engine scheduler, with
 * type 1 on add and 0 on remove. bindPanelListener builds an update task from the app's paused
 * state and cancels it on the app's GL thread queue.
 */
package unnamed;

public final class LandscapePanel extends IconNode {
    public boolean needsRefresh;
    public final HudScreenBase panelHost;
    public final HostLifecycleAction stageAddedListener;
    public final HostLifecycleAction stageRemovedListener;
    public final String panelName;

    public LandscapePanel(LandscapeViewScreen hudController) {
        super(hudController.screenHost.getLandscapeNest());
        this.panelHost = hudController.screenHost;
        this.needsRefresh = true;
        this.stageAddedListener = new HostLifecycleAction(this, 2);
        this.stageRemovedListener = new HostLifecycleAction(this, 3);
        this.panelName = "AppLandscapePanel";
    }

    public final void bindPanelListener() {
        YoWindowApp generalHudController = this.panelHost.app;
        boolean isPaused = generalHudController.paused;
        CallbackScheduler generalHudControllerGlThreadController = generalHudController.getGlThreadController();
        StateUpdateAction2 task = new StateUpdateAction2(this, isPaused, 3);
        ((DelayedCallbackQueue) generalHudControllerGlThreadController).cancelPost(task);
    }

    @Override
    public final void doStageAdded() {
        // The parent's stage handling runs first, before the GL-thread action is queued.
        super.doStageAdded();
        CallbackScheduler glThreadController = EngineLocator.current();
        HostLifecycleAction task = new HostLifecycleAction(this, 1);
        glThreadController.post(task);
    }

    @Override
    public final void doStageRemoved() {
        // Same order as on add: parent handling first, then the type-0 action is posted instead of
        // being run here.
        super.doStageRemoved();
        CallbackScheduler glThreadController = EngineLocator.current();
        HostLifecycleAction hostLifecycleAction = new HostLifecycleAction(this, 0);
        glThreadController.post(hostLifecycleAction);
    }

    @Override
    public final String getStyleName() {
        return this.panelName;
    }
}
