/*
 * Loads a photo landscape for a URI. doInit creates the landscape through the context's photo
 * factory, gives it a generated manifest and queues its preload content as a child task; doFinish
 * disposes the landscape when the task was cancelled.
 */
package unnamed;

import yo.lib.mp.model.landscape.LandscapeInfo;
import yo.lib.mp.model.landscape.LandscapeManifest;
import yo.lib.mp.model.landscape.LandscapeViewManifest;

public final class PhotoLandscapeLoadTask extends LandscapeLoader {
    public final String uri;

    public PhotoLandscapeLoadTask(LandscapeContext context, String str) {
        super(context, str);
        // The host's thread check runs before any field is set.
        context.host.getThreadController().checkThread();
        this.uri = str;
        setName("PhotoLandscapeLoadTask, uri:".concat(str));
    }

    @Override
    public final void doFinish(PendingResponse pendingResponse) {
        super.doFinish(pendingResponse);
        if (isCancelled()) {
            // A cancelled load has still created a landscape in doInit, so it is disposed here
            // rather than left alive.
            getLandscape().dispose();
        }
    }

    @Override
    public final void doInit() {
        LandscapeContext landscapeContext = this.context;
        LandscapeFactory factory = landscapeContext.photoLandscapeFactory;
        // Without a photo factory the task cannot build a landscape, so it fails with an
        // illegal-state error.
        if (factory == null) {
            ThrowHelpers.throwIllegalState("LandscapeContext.photoLandscapeFactory is not set");
            return;
        }
        String str = this.uri;
        ActionCategories landscape = (ActionCategories) factory.invoke(str);
        float f = DeviceQuirks.getDensity();
        LandscapeInfo landscapeInfo = new LandscapeInfo(str.toString());
        LandscapeManifest landscapeManifest = new LandscapeManifest();
        LandscapeViewManifest defaultView = landscapeManifest.getDefaultView();
        defaultView.setWantSky(true);
        // The default view is 1024 × 768 scaled by screen density; at density 2.0 that gives 2048
        // × 1536, and the int cast drops any fraction.
        defaultView.setWidth((int) (1024.0f * f));
        defaultView.setHeight((int) (f * 768.0f));
        landscapeInfo.setManifest(landscapeManifest);
        landscape.doInit2(landscapeContext, landscapeInfo);
        Task4 task = landscape.createPreloadContent();
        task.setProgressable(false);
        // The preload content is added as a child task with progress reporting switched off.
        add(task, false);
        this.landscape = landscape;
    }
}
