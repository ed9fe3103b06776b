package unnamed;

import yo.lib.mp.model.landscape.LandscapeViewInfo;

/**
 * Loads a landscape photo texture and hands the bitmap and sample size to the metrics on success.
 */
public final class PhotoTextureLoadTask extends TextureHolder {
    public final PhotoTextureLoader textureInfo;
    /** Whether this photo also becomes the landscape's cover (PhotoLoadTask's updateCover). */
    public boolean cover;

    public PhotoTextureLoadTask(Metrics metrics, LandscapeViewInfo viewInfo) {
        this.texture = metrics;

        String validName = "PhotoTextureLoadTask, url=" + viewInfo.getLandscapeInfo().getId();
        this.setName(validName);
        metrics.name = this.getName();

        // A failed load can be retried by the user; each retry starts a new load step.
        this.setUserCanRetryAfterError(true);
        this.textureInfo = new PhotoTextureLoader(viewInfo);
    }

    @Override
    public final void doFinish(PendingResponse event) {
        super.doFinish(event);
        // Bitmaps are released when the task ends cancelled, so a late result is not kept.
        if (this.isCancelled()) {
            boolean debugLogged = AnalyticsAsserts.debugLogged;

            if (this.isFinished()) {
                this.textureInfo.disposeBitmaps();
                return;
            }
        } else if (this.isSuccess()) {
            Metrics metrics = this.texture;
            metrics.setSource(this.textureInfo.photoBitmap);
            metrics.sampleSize = this.textureInfo.sampleSize;
        }
    }

    @Override
    public final void doInit() {
        // A session is started before the first load step runs.
        // The session is the task's (GL) thread controller, as the twin tasks read it
        // (LandscapePhotoLoadTask); its queue is marked running.
        DelayedCallbackQueue session = (DelayedCallbackQueue) this.getThreadController();
        session.start();
        this.startNewCoroutineTask(new ErrorReportingTask(this, 0));
    }

    @Override
    public final void doRetry(boolean byUser) {
        this.startNewCoroutineTask(new ErrorReportingTask(this, 1));
    }
}
