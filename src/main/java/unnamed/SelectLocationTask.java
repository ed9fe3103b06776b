/*
 * Switches the landscape view to a location as a composite task that the user can cancel. doStart
 * hides the view, and doInit adds a task that moves to the main thread and runs a
 * SelectLocationCallback, with finishListener as that task's finish callback. resolveLocation adds
 * a location info load and settles resolvedLandscapeId. selectLandscape needs that id, so it must
 * run afterwards, and it adds a loader for that landscape. When the task is not cancelled,
 * doFinish shows the view again and, if there was no error, gives it the loaded landscape; a
 * cancel with a loadTask set posts an Initializer to the main thread instead.
 */
package unnamed;

import yo.lib.mp.model.LandscapeManager;
import yo.lib.mp.model.YoModel;
import yo.lib.mp.model.landscape.NativeLandscapeIds;

public final class SelectLocationTask extends CompositeTask {
    public LandscapeLoader landscapeInfo;
    public final String locationId;
    /**
     * When this is set before resolveLocation, it is used in place of the landscape that the
     * manager picks for the location.
     */
    public String requestedLandscapeId;
    /**
     * Null until resolveLocation sets it, and selectLandscape throws if it is still null.
     */
    public String resolvedLandscapeId;
    /**
     * When this is non-null at a cancelled finish, doFinish posts an Initializer to the main
     * thread.
     */
    public Task4 loadTask;
    public final LandscapePresenter view;
    public final LandscapeController2 controller;
    public final ActionDispatcher3 deferredAction;
    public final SelectLocationCallback finishListener;

    public SelectLocationTask(final LandscapeController2 controller, final LandscapePresenter view, final String locationId) {
        super();
        this.controller = controller;
        this.view = view;
        this.locationId = locationId;
        // The user may cancel, and doFinish takes a separate path for a cancelled task.
        this.setUserCanCancel(true);
        this.setName("SelectLocationTask, locationId=" + locationId);
        this.deferredAction = new ActionDispatcher3(this, 9);
        this.finishListener = new SelectLocationCallback(this);
    }

    @Override
    public final void doFinish(PendingResponse errorEvent) {
        super.doFinish(errorEvent);
        if (this.isCancelled()) {
            if (this.loadTask != null) {
                EngineLocator.main().post(new Initializer(this, 3));
                return;
            }
        } else {
            // Undoes the hide from doStart, even when the task ended with an error.
            this.view.setVisible(true);
            if (this.getError() == null) {
                LandscapeLoader holder = this.landscapeInfo;
                // landscapeInfo is null if selectLandscape never ran, and then the view keeps the
                // landscape it already had.
                if (holder != null) {
                    this.view.setLandscape(holder.getLandscape());
                }
            }
        }
    }

    @Override
    public final void doInit() {
        ThreadBoundObject thread = EngineLocator.main();
        SelectLocationCallback action = new SelectLocationCallback(this);
        // The callback runs on the main thread; finishListener is attached to this switch task,
        // not to the composite.
        Task4 switchTask = new ThreadSwitchTask(thread, action);
        switchTask.onFinishCallback = this.finishListener;
        this.add(switchTask);
    }

    @Override
    public final void doStart() {
        // The view is hidden before the children start; only a finish that was not cancelled makes
        // it visible again.
        this.view.setVisible(false);
        super.doStart();
    }

    /**
     * The location's info has loaded: the resolved landscape is loaded into this task (as the
     * window's preload loads its first landscape, AndroidUtils.createLandscapeTask), and doFinish
     * shows it.
     */
    public final void selectLandscape() {
        String landscapeId = this.resolvedLandscapeId;
        if (landscapeId == null) {
            Intrinsics.throwUninitialized("resolvedLandscapeId");
            throw null;
        }
        LandscapeLoader loader = AndroidUtils.createLandscapeTask(this.view.landscapeContext, landscapeId);
        this.landscapeInfo = loader;
        // The loader is kept in landscapeInfo so that doFinish can hand its landscape to the view.
        this.add(loader, true);
    }

    // Loads the location info and works out which landscape to show for it.
    public final void resolveLocation() {
        // checkThread requires that this runs on the main thread.
        EngineLocator.main().checkThread();
        YoModel model = YoModel.INSTANCE;
        model.getLocationManager();
        String tag = LocationRequests.tag;
        String locationId = this.locationId;
        Location2 request = LocationRequests.create(locationId, "current");
        request.clientItem = "selectLocationTask";
        LocationInfoLoadTask loadTask = new LocationInfoLoadTask(request);
        loadTask.setName(loadTask.getName() + " from onLocationInfoKnown.SelectLocationTask");
        // The info load gives up after 2000 ms and offers no retry after an error.
        loadTask.timeoutMs = 2000L;
        loadTask.setUserCanRetryAfterError(false);
        this.add(loadTask, true);
        LandscapeManager landscapeManager = model.getLandscapeManager();
        String landscapeId = this.requestedLandscapeId;
        // With no requested id, the landscape manager maps the location id to a landscape id.
        if (landscapeId == null) {
            landscapeId = landscapeManager.resolveLandscapeIdForLocationId(locationId);
        }
        this.resolvedLandscapeId = landscapeId;
        if (landscapeId == null) {
            Intrinsics.throwUninitialized("resolvedLandscapeId");
            throw null;
        }
        // A native id that the view's landscape index cannot find is replaced with the manager's
        // default landscape id.
        if (NativeLandscapeIds.isNative(landscapeId)) {
            LandscapeIndex registry = this.view.landscapeContext.landscapeIndex;
            String resolved = this.resolvedLandscapeId;
            if (resolved == null) {
                Intrinsics.throwUninitialized("resolvedLandscapeId");
                throw null;
            }
            if (registry.findLandscape(resolved) == null) {
                this.resolvedLandscapeId = landscapeManager.getDefaultLandscapeId();
            }
        }
        // The model opens the location once its info has loaded: its weather requests read the info.
        loadTask.onFinishCallback = event -> {
            // Only a successful load switches the controller to the location; a failed or
            // timed-out load leaves the controller as it was.
            if (event.requireTarget().isSuccess()) {
                this.controller.setLocationId(locationId);
            }
        };
    }
}
