/*
 * Applies a deferred time change to the main fragment's moment and then may switch the shown
 * landscape. It does nothing once the fragment is disposed.
 */
package unnamed;

public final class DeferredNotifierTask implements Task2 {
    public final MainFragment owner;
    public final long positionMs;
    public final long offsetMs;
    public final boolean finishNow;
    public final String packageName;

    public DeferredNotifierTask(MainFragment owner, long positionMs, long offsetMs, boolean finishNow, String packageName) {
        this.owner = owner;
        this.positionMs = positionMs;
        this.offsetMs = offsetMs;
        this.finishNow = finishNow;
        this.packageName = packageName;
    }

    @Override // unnamed.Task2
    public final void run() {
        MainFragment fragment = this.owner;
        if (fragment.isDisposed) {
            return;
        }
        LocationModel locationController = fragment.getModel().model.momentController.getMoment();
        // A zero value means "not given". positionMs wins over offsetMs, which wins over
        // finishNow. When none is given, the moment is left as it is.
        if (positionMs != 0) {
            locationController.setLocalDay(positionMs);
        } else if (offsetMs != 0) {
            locationController.setLocalTime(offsetMs);
        } else if (finishNow) {
            locationController.setLive();
        }
        // markDirty runs in every branch, including when nothing was changed.
        locationController.markDirty();
        String photoId = this.packageName;
        if (photoId != null) {
            Scene scene = Scene.instance;
            // Without an initialized Scene, the message is logged and the landscape switch is
            // skipped. The time change above has already been applied.
            if (scene == null) {
                DebugLog.i("RsSystemContext is not initialized. Call RsSystemContext.initialize(Context) in main Activity.onCreate()");
                return;
            }
            HandlerScheduler handler = scene.scheduler;
            // Asks the scheduler to cancel a post built from the same fragment and photo id, then
            // shows that landscape immediately.
            handler.cancelPost(new LandscapeTask3(fragment, photoId, 2));
            fragment.getModel().showLandscape(photoId, true);
        }
    }
}
