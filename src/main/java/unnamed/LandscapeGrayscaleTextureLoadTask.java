/*
 * Loads a landscape's photo as a grayscale texture shrunk by scale and, on finish, installs it as
 * the source of the atlas Metrics. Init and retry each add and start a ManualTask and launch a
 * GrayscaleLoadBlock coroutine. decodeGrayscale turns encoded bytes into a bitmap and closes the
 * decode buffer's stream on every path. The result is handed over only when the task ends without
 * cancellation or error.
 */
package unnamed;

import rs.core.RsError;

import yo.lib.mp.model.landscape.LandscapeInfo;

public final class LandscapeGrayscaleTextureLoadTask extends TextureHolder {
    /**
     * Integer divisor for both bitmap sides, also copied to the slot on finish; 4 turns 2048x1024
     * into 512x256.
     */
    public int scale;

    public final Metrics atlasContext;

    public final LandscapeInfo landscape;
    public final String url;

    public final ManualTask manualTask;

    public RsBitmap texture;
    public RsBitmap tempTexture;

    /**
     * Decode buffer, released after every decode attempt.
     */
    public LandscapePhotoFiles decodeBuffer;

    public LandscapeGrayscaleTextureLoadTask(
            Metrics atlasContext,
            LandscapeInfo landscape,
            String url
    )  {
        this.atlasContext = atlasContext;
        this.landscape = landscape;
        this.url = url;

        manualTask = new ManualTask();
        super.texture = atlasContext;

        setName("LandscapeGrayscaleTextureLoadTask, url=" + landscape.getId() + "/" + url);
        manualTask.setName("manual for " + getName());

        atlasContext.name = getName();

        setUserCanRetryAfterError(true);
    }

    @Override
    public final void doFinish(PendingResponse glThreadController) {
        glThreadController.getClass();
        super.doFinish(glThreadController);

       RsBitmap t = texture;
       // Ownership of the bitmap passes to the atlas, and the field is nulled so this task no
       // longer holds it.
       if (t != null && !isCancelled() && getError() == null) {
            if (t != null) {
                atlasContext.setSource(t);
                getSlot().scale = scale;

                texture = null;
            } else {
                Preconditions2.fail("Required value was null.");
            }
        }

    }

    @Override
    public final void doInit() {
        // With the thread controller disposed, the state is reported and the task cancelled before
        // any child task starts.
        if (((ThreadBoundObject) getThreadController()).isDisposed()) {
            CrashlyticsReporter.logException(new IllegalStateException("Running GrayscaleTextureLoadTask doesn't make sense if glThreadController disposed"));
            cancel();
            return;
        }
        ManualTask manualTask2 = manualTask;
        add(manualTask2);

        manualTask2.start();
        startNewCoroutineTask(new GrayscaleLoadBlock(this, 0));
    }

    @Override
    public final void doRetry(boolean first) {
        ManualTask manualTask2 = manualTask;
        // A retry repeats doInit's start sequence without the disposed check.
        add(manualTask2);

        manualTask2.start();
        startNewCoroutineTask(new GrayscaleLoadBlock(this, 0));
    }

    public final void postOnGlThread(String str) {
        getThreadController().post(new DispatchingThunk(28, this, str));
    }

    public final RsBitmap decodeGrayscale(byte[] bArr) throws RsError {
        RsBitmap rsBitmap = null;
        try {
            rsBitmap = new RsBitmap();
            rsBitmap.load(1, bArr);
            rsBitmap.resize(rsBitmap.width / scale, rsBitmap.height / scale, 0);
        } catch (RsError e) {
            // Only an out-of-memory error after the bitmap exists is absorbed: the bitmap is
            // cleared, the error is reported with the landscape id, and null is returned; any
            // other error propagates.
            if (rsBitmap == null || !ObjectChecks.equalsNullSafe(e.errorId, "outOfMemory")) {
                throw e;
            }
            rsBitmap.clear();

            CrashlyticsReporter.setCustomKey("landscapeId", landscape.getId());
            CrashlyticsReporter.logException(e);
            return null;
        } finally {
            // This runs on success and on failure, closing and forgetting the buffer's current
            // stream.
            LandscapePhotoFiles landscapePhotoFiles = decodeBuffer;
            if (landscapePhotoFiles != null) {
                AbstractState.close(landscapePhotoFiles.currentStream);
                landscapePhotoFiles.currentStream = null;
            }
        }
        return rsBitmap;
    }

    public final void releaseTempTexture() {
        RsBitmap rsBitmap = this.tempTexture;
        if (rsBitmap != null) {
            rsBitmap.clear();
        }
        this.tempTexture = null;
    }
}
