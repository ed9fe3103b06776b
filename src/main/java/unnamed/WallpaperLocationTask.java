package unnamed;

/**
 * A location step of the wallpaper preload (WallpaperPreloadTask), by kind. Kind 0 runs on the
 * renderer's thread once the host and the surface are ready (LandscapeLoadTask4, or
 * WallpaperEngineAction 9 when the surface came last): it builds the wallpaper stage and starts the
 * GL preload with the location id, null when the location is not known yet. Kind 1 is posted to the
 * main thread by glOnLocationKnown: the wallpaper's location model selects the location, then the
 * landscape that onLocationKnown resolved for it is preloaded on the renderer's thread.
 */
public final class WallpaperLocationTask implements NoArgAction {
    public final WallpaperPreloadTask task;
    public final String locationId;
    public final int kind;

    public WallpaperLocationTask(WallpaperPreloadTask task, String locationId, int kind) {
        this.task = task;
        this.locationId = locationId;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (this.kind == 0) {
            // Posted by the host's readiness and by the surface's, whichever came second; when
            // both found the other ready, the second one finds the GL preload started.
            if (!this.task.glAfterHostReadyCalled) {
                this.task.glAfterHostReady2(this.locationId);
            }
        } else {
            // The wallpaper's location model selects the location here; once the model has it on
            // the renderer's thread, the location's landscape is preloaded there.
            this.task.engine.getGlModel().locationController.load(this.locationId, new WallpaperPreloader(this.task, 3));
        }
        return UnitValue.INSTANCE;
    }
}
