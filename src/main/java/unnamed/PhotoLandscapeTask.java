/*
 * A landscape built from a photo uri. The constructor adds a NightViewFader part, and doInit
 * starts it. populatePreload adds a loading chain to the caller's composite task: a thread-switch
 * task runs PhotoLandscapeLoader step 0 on EngineLocator.main() and then reports to the step-2
 * loader. For remote uris that chain is wrapped in a timed wrapper. The inner composite is kept in
 * preloadTask so that doDispose can cancel it when it is unfinished. toString prefers the manifest
 * name, then the uri.
 */
package unnamed;

import yo.lib.mp.model.landscape.LandscapeInfo;

public final class PhotoLandscapeTask extends ActionCategories {
    /**
     * Added to rootPart in the constructor, before doInit starts it.
     */
    public final NightViewFader fader;
    public final LandscapeInfoUpdater landscapeLoader;
    // The landscape info built on the GL thread by PhotoLandscapeLoader's load step (synced to the main
    // info afterwards); its after-manifest step reads it back.
    public LandscapeInfo glInfo;
    public boolean isLoaded;
    public final PhotoLandscapeLoader onStartCallback;
    public final String uri;
    public CompositeTask preloadTask;
    /**
     * Step-2 loader; populatePreload sets it as the finish callback of the thread-switch task.
     */
    public final PhotoLandscapeLoader onFinishCallback;

    public PhotoLandscapeTask(String str) {
        this.uri = str;
        this.fader = new NightViewFader();
        this.rootPart.addPart(this.fader);
        this.landscapeLoader = new LandscapeInfoUpdater(this);
        this.onFinishCallback = new PhotoLandscapeLoader(this, 2);
        this.onStartCallback = new PhotoLandscapeLoader(this, 1);
    }

    @Override
    public final void doDispose() {
        Task4 task = this.preloadTask;
        if (task != null) {
            // Only an unfinished task is cancelled. The field is cleared in both cases, so a
            // second dispose skips this block.
            if (!task.isFinished()) {
                task.cancel();
            }
            this.preloadTask = null;
        }
        // The superclass dispose runs after the preload is cancelled.
        super.doDispose();
    }

    @Override
    public final void doInit() {
        this.fader.start();
    }

    @Override
    public final void populatePreload(CompositeTask compositeTask) {
        Task4 task;
        CompositeTask compositeTask2 = new CompositeTask();
        Task4 threadSwitchTask = new ThreadSwitchTask(EngineLocator.main(), new PhotoLandscapeLoader(this, 0));
        // Makes the step-2 loader run when step 0 finishes.
        threadSwitchTask.onFinishCallback = this.onFinishCallback;
        compositeTask2.add(threadSwitchTask);
        String str = this.uri;
        compositeTask2.setName("PhotoLandscape.myLoadTask, uri=" + str);
        SignalDispatcher onStartSignal = compositeTask2.onStartSignal;
        // SwitchLambda mode 19 is given this landscape and the composite, and it runs when the
        // composite starts.
        SwitchLambda listener = new SwitchLambda(19, this, compositeTask2);
        onStartSignal.getClass();
        onStartSignal.addListener(listener);
        // remote landscapes are loaded with a 2 second timed wrapper
        if (LandscapeInfo.Companion.isRemote(str)) {
            task = new TimedTaskWrapper(2000L, compositeTask2);
        } else {
            task = compositeTask2;
        }
        // Added as a successive step with false, so it runs after the caller's earlier steps.
        compositeTask.add(task, false, "successive");
        // This renames the same composite that was named above, so it ends up with the preload
        // name.
        compositeTask2.setName("PhotoLandscape.myPreloadTask, uri=" + str);
        this.preloadTask = compositeTask2;
    }

    /** The photo landscape's views under the editor's names: its one view is the default view. */
    public final PhotoLandscapeTask getViewsController() {
        return this;
    }

    public final LandscapeView getDefaultView() {
        // Returns null while the current view is not a LandscapeView.
        return this.currentView instanceof LandscapeView ? (LandscapeView) this.currentView : null;
    }

    @Override
    public final String toString() {
        LandscapeInfo info = this.info;
        // A manifest with a null name falls through to the uri, and then to the superclass string.
        if (info != null && info.getManifest().getName() != null) {
            String name = info.getManifest().getName();
            name.getClass();
            return name;
        }
        String str = this.uri;
        if (str != null) {
            return str.toString();
        }
        return super.toString();
    }
}
