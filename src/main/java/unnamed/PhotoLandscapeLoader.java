/*
 * Builds and continues the load of a landscape from a photo URI. build() assembles a CompositeTask
 * whose children run in order. First comes an optional background content task, added when the
 * info is marked for redownload and its cache directory exists, then the manifest load. onFinish
 * runs the later steps, chosen by kind. The default kind, on success, creates glInfo and queues
 * its sync into preloadTask. Kind 1 checks the manifests, publishes glInfo and queues the preload
 * of the landscape's views.
 */
package unnamed;

import java.io.File;

import yo.lib.mp.model.landscape.LandscapeInfo;
import yo.lib.mp.model.landscape.LandscapeInfoCollection;
import yo.lib.mp.model.landscape.LandscapeManifestLoadTask;
import yo.lib.mp.model.landscape.LandscapeServer;
import yo.lib.mp.model.landscape.LandscapeViewInfo;

public final class PhotoLandscapeLoader implements TaskBuilder, FinishListener {

        public final int kind;
        public final PhotoLandscapeTask landscape;

        public PhotoLandscapeLoader(
                PhotoLandscapeTask landscape,
                int kind) {
            this.kind = kind;
            this.landscape = landscape;
        }

    @Override
    public Task4 build() {
        // build() must run on the main engine thread, since it reads and writes the shared
        // LandscapeInfoCollection.
        EngineLocator.main().checkThread();
        final CompositeTask task = new CompositeTask();
        task.setName("PhotoLandscape.mainTask()");
        PhotoLandscapeTask photoLandscape = this.landscape;
        String uri = photoLandscape.uri;
        String id = uri.toString();
        ValueHolder3 ref = new ValueHolder3();
        // The registered info for this id is reused, or a new one is created and registered. ref
        // carries that info to the background task's finish handler.
        Object info = LandscapeInfoCollection.getOrNull(id);
        ref.value = info;
        if (info == null) {
            info = new LandscapeInfo(id);
            ref.value = info;
            LandscapeInfoCollection.put((LandscapeInfo) info);
        }
        if (((LandscapeInfo) info).isRedownloadPending()) {
            String dirPath = LandscapeServer.resolveCachePath(LandscapeServer.parseShortId(id));
            MultiActionLambda kFunction0 = new MultiActionLambda(dirPath, 4);
            // The File comes from a LazyValue over the cache path, and only its existence decides
            // the branch. When the directory is missing, the pending flag is cleared and saved on
            // the info, and the collection is applied.
            if (((File) new LazyValue(kFunction0).getValue()).exists()) {
                Task4 backgroundContentTask = new BackgroundTask(id);
                // The task is added as "successive", so it runs before the manifest task added
                // below.
                task.add(backgroundContentTask, false, "successive");
                MultiTaskEventHandler eventHandler = new MultiTaskEventHandler(20, backgroundContentTask, ref);
                backgroundContentTask.onFinishSignal.subscribe(eventHandler);
            } else {
                ((LandscapeInfo) ref.value).setRedownloadPending(false);
                ((LandscapeInfo) ref.value).apply();
                LandscapeInfoCollection.apply();
            }
        }
        // The manifest task sets the manifest on the info itself and its finish updates the info's
        // expiry; the after-manifest step (kind 1) follows the info's sync (kind 2).
        Task4 manifestTask = new LandscapeManifestLoadTask(uri);
        manifestTask.onFinishCallback = photoLandscape.landscapeLoader;
        task.add(manifestTask, false, "successive");
        return task;
        }

    @Override
    public  void onFinish(PendingResponse finishEvent) {
        switch (this.kind) {
            case 1: {

                final PhotoLandscapeTask landscapeTask = this.landscape;

                // A failed step ends the chain here, and nothing is published or preloaded.
                if (!finishEvent.requireTarget().isSuccess()) return;

                // glInfo is set by the default-kind step; reaching this point without it goes to
                // throwUninitialized.
                final LandscapeInfo baseInfo = landscapeTask.glInfo;
                if (baseInfo == null) {
                    AppUtilsKt.throwUninitialized("glInfo");
                    throw null;
                }

                if (!baseInfo.hasManifest) {
                    ThrowHelpers.throwIllegalState("Check failed.");
                    return;
                }

                if (!baseInfo.getDefaultView().hasManifest) {
                    ThrowHelpers.throwIllegalState("glInfo.defaultView Manifest missing");
                    return;
                }

                LandscapeInfo glInfo2 = landscapeTask.glInfo;
                if (glInfo2 == null) {
                    AppUtilsKt.throwUninitialized("glInfo");
                    throw null;
                }

                // After this, landscapeInfo and info both point to the same glInfo object.
                landscapeTask.landscapeInfo = glInfo2;
                landscapeTask.info = glInfo2;
                landscapeTask.getThreadController().checkThread();
                NightViewFader fader = landscapeTask.fader;
                // preloadTask must exist, because the views task is appended to it at the end.
                CompositeTask task = landscapeTask.preloadTask;
                if (task == null) {
                    ThrowHelpers.throwIllegalState("Required value was null.");
                    return;
                }
                ActionCategories landscape = fader.getLandscape();
                CompositeTask task2 = new CompositeTask();
                task2.setName("viewsPreloadTask");
                // Handler 21 is given the views task and the fader, and is called when the views
                // preload finishes.
                task2.onFinishSignal.subscribe(new MultiTaskEventHandler(21, task2, fader));
                LandscapeInfo landscapeInfo3 = landscape.landscapeInfo;
                if (landscapeInfo3 == null) {
                    ThrowHelpers.throwIllegalState("Required value was null.");
                    return;
                }
                if (landscapeInfo3.hasManifest) {
                    LandscapeViewInfo defaultViewInfo = landscapeInfo3.getDefaultView();
                    if (defaultViewInfo.hasManifest) {
                        LandscapeView defaultView = new LandscapeView(landscape, defaultViewInfo);
                        defaultView.name = "view.default";
                        // preloadFlag is true only when the context's viewMode equals 4.
                        defaultView.preloadFlag = fader.getContext().viewMode != 4 ? false : true;
                        defaultView.init();
                        Task4 defaultViewTask = defaultView.requestPreloadTask();
                        // requestPreloadTask may return null, in which case nothing is added for
                        // that view.
                        if (defaultViewTask != null) {
                            task2.add(defaultViewTask);
                        }
                        fader.defaultView = defaultView;
                        LandscapeViewInfo findNightView = fader.findNightView();
                        // A night view is built only when findNightView returns a view whose id
                        // equals ID_NIGHT. That night view is then shown instead of the default
                        // view.
                        if (findNightView != null && AppUtilsKt.equalsNullSafe(LandscapeViewInfo.ID_NIGHT, findNightView.getId())) {
                            LandscapeView landscapeView = new LandscapeView(landscape, findNightView);
                            fader.nightView = landscapeView;
                            landscapeView.name = StringConcat.concat2("view.", findNightView.getId());
                            landscapeView.init();
                            Task4 task5 = landscapeView.requestPreloadTask();
                            if (task5 != null) {
                                task2.add(task5);
                            }
                            fader.showView(landscapeView);
                        }
                        //we show default view if there is no night view
                        else {
                            fader.showView(defaultView);
                        }
                        // The views task is added last, so it joins preloadTask only after every
                        // view has been set up.
                        task.add(task2);
                        return;
                    }
                    // A default view without a manifest records the view count as a custom key
                    // before failing.
                    CrashlyticsReporter.setCustomKey("viewCount", landscapeInfo3.getViews().size());
                    ThrowHelpers.throwIllegalState("Manifest missing");
                    return;
                }

                ThrowHelpers.throwIllegalState("Check failed.");
                return;
            }
            default: {
                final PhotoLandscapeTask landscapeTask = this.landscape;
                // Only a successful result continues; isLoaded, glInfo and the sync task are set
                // in that case alone.
                if (finishEvent.requireTarget().isSuccess()) {
                    landscapeTask.isLoaded = true;
                    String landscapeId = landscapeTask.uri.toString();
                    // This creates a new LandscapeInfo object for the URI, distinct from the one
                    // looked up or registered in build().
                    LandscapeInfo baseInfo = new LandscapeInfo(landscapeId);
                    landscapeTask.glInfo = baseInfo;
                    Task4 glInfoSyncToMainTask = baseInfo.syncToMainInfo();
                    FinishListener callback = landscapeTask.onStartCallback;
                    glInfoSyncToMainTask.onFinishCallback = callback;
                    CompositeTask task = landscapeTask.preloadTask;
                    if (task != null) {
                        task.add(glInfoSyncToMainTask);
                    } else {
                        // The sync task can only be queued into an existing preloadTask; otherwise
                        // this throws.
                        ThrowHelpers.throwIllegalState("Required value was null.");
                    }
                }
                return;
            }

        }
    }
}
