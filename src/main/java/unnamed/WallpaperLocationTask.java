package unnamed;

/**
 * A location step of the wallpaper preload (WallpaperPreloadTask), by kind. Kind 0 runs on the
 * renderer's thread once the host is ready (LandscapeLoadTask4): it builds the wallpaper stage and
 * starts the GL preload with the location id, null when the location is not known yet. Kind 1 is
 * posted to the main thread by glOnLocationKnown: the landscape of the known location is resolved
 * there, and its preload is submitted to the renderer's thread.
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
            this.task.glAfterHostReady2(this.locationId);
        } else {
            this.task.onLocationKnown();
        }
        return UnitValue.INSTANCE;
    }
}
