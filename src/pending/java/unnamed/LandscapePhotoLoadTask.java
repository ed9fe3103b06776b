package unnamed;

import rs.core.RsError;

import yo.lib.mp.model.landscape.LandscapeInfo;

/**
 * Loads a landscape photo into a texture: the photo twin of LandscapeGrayscaleTextureLoadTask.
 * LandscapeImageTask kind 0 reads and decodes the file off the GL thread, doubling the sample size
 * after each out-of-memory decode; kind 1 runs on the task's thread and releases the manual child,
 * so the task finishes and hands the texture to the atlas in doFinish.
 */
public final class LandscapePhotoLoadTask extends TextureHolder {
    public final Metrics atlasContext;
    public final LandscapeInfo landscapeInfo;
    public final String fileName;
    public final ManualTask manualTask;

    /** The landscape's files, kept while the photo is read and decoded. */
    public LandscapePhotoFiles landscapeFiles;
    /** Decode sample size: 1, 2, 4 ... 16. */
    public int sampleSize;
    /** The freshly decoded bitmap, released after every decode attempt (releaseTempTexture). */
    public RsBitmap bitmap;
    /** The bitmap handed to the atlas in doFinish. */
    public RsBitmap texture;

    public LandscapePhotoLoadTask(Metrics atlasContext, LandscapeInfo landscapeInfo, String fileName) {
        this.atlasContext = atlasContext;
        this.landscapeInfo = landscapeInfo;
        this.fileName = fileName;

        manualTask = new ManualTask();
        super.texture = atlasContext;

        setName("LandscapePhotoLoadTask, url=" + landscapeInfo.getId() + "/" + fileName);
        manualTask.setName("manual for " + getName());

        atlasContext.name = getName();

        setUserCanRetryAfterError(true);
    }

    @Override
    public final void doInit() {
        // A disposed session has no GL thread to finish on, so the task reports and cancels
        // instead of starting work.
        if (((ThreadBoundObject) getThreadController()).isDisposed()) {
            CrashlyticsReporter.logException(new IllegalStateException("Running LandscapePhotoLoadTask doesn't make sense if glThreadController disposed"));
            cancel();
            return;
        }
        startLoad();
    }

    @Override
    public final void doRetry(boolean first) {
        startLoad();
    }

    private void startLoad() {
        // The manual child keeps the task unfinished until LandscapeImageTask kind 1 completes it.
        ManualTask manualTask2 = manualTask;
        add(manualTask2);
        manualTask2.start();
        startNewCoroutineTask(new LandscapeImageTask(this, 0));
    }

    @Override
    public final void doFinish(PendingResponse glThreadController) {
        glThreadController.getClass();
        super.doFinish(glThreadController);

        RsBitmap t = texture;
        // Nothing is added when the task was cancelled or failed, so a partly decoded bitmap never
        // reaches the atlas.
        if (t != null && !isCancelled() && getError() == null) {
            atlasContext.setSource(t);
            getSlot().scale = sampleSize;
            texture = null;
        }
    }

    /**
     * Decodes the photo at the current sample size (HEIF through the platform decoder). An
     * out-of-memory RsError is thrown to the caller, which retries at double the sample size.
     * The photo file's stream is closed after every attempt.
     */
    public final RsBitmap decodeBitmap(byte[] bytes) throws RsError {
        try {
            HeifBitmapLoader loaded = new HeifBitmapLoader(null, 0, 0);
            loaded.load(sampleSize, bytes);
            return loaded;
        } finally {
            LandscapePhotoFiles files = landscapeFiles;
            if (files != null) {
                AbstractState.close(files.currentStream);
                files.currentStream = null;
            }
        }
    }

    /**
     * Fails the task from any thread with a landscape load error carrying the details.
     */
    public final void fail(String details) {
        errorFinishThreadSafe(new RsError("error", LocaleManager.translate("Landscape load error"), details));
    }

    public final void releaseTempTexture() {
        RsBitmap rsBitmap = this.bitmap;
        if (rsBitmap != null) {
            rsBitmap.clear();
        }
        this.bitmap = null;
    }
}
