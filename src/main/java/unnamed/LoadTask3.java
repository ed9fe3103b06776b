package unnamed;

import android.content.Context;
import android.opengl.GLES30;

/**
 * Loads the bitmap of one texture for its texture task. On the main thread it takes the bitmap
 * from BitmapManager's cache, or waits on the BitmapLoadTask that the cache shares among all
 * requests for the same path or resource, starting it if none runs; the bitmap comes back on this
 * task's thread in bitmap, with its GL pixel format in pixelFormat and the picture's colours in
 * callback. clearJob(), cancel and release give the bitmap back to the cache.
 */
public final class LoadTask3 extends Task4 {
    public final Context context;
    public final String path;
    /**
     * The raw resource to read when path is null; -1 for none.
     */
    public final int resourceId;
    public final String rendererName;
    public int fillColor;
    /**
     * Whether the picture's colours are to be extracted with the bitmap.
     */
    public boolean loadOptions;
    public RsBitmap bitmap;
    public int pixelFormat;
    public ThemeColors callback;
    public TaskEventHandler2 listener;
    /**
     * Whether this task counts as a holder of its cache entry; read and written on the main
     * thread only.
     */
    public boolean holdsBitmap;

    public LoadTask3(Context context, String path, String rendererName) {
        this.context = context;
        this.path = path;
        this.resourceId = -1;
        this.rendererName = rendererName;
        setName(path);
    }

    public LoadTask3(Context context, int resourceId, String rendererName) {
        this.context = context;
        this.path = null;
        this.resourceId = resourceId;
        this.rendererName = rendererName;
        setName(BitmapManager.resourceUri(resourceId));
    }

    public final String getId() {
        return this.path != null ? this.path : BitmapManager.resourceUri(this.resourceId);
    }

    @Override
    public final void doStart() {
        EngineLocator.main().post(() -> {
            requestBitmap();
            return UnitValue.INSTANCE;
        });
    }

    public final void requestBitmap() {
        EngineLocator.main().checkThread();
        if (isCancelled()) {
            return;
        }
        String id = getId();
        Snapshot entry = (Snapshot) BitmapManager.bitmapCache.get(id);
        if (entry == null) {
            entry = new Snapshot();
            BitmapManager.bitmapCache.put(id, entry);
        }
        entry.count++;
        this.holdsBitmap = true;
        RsBitmap ready = entry.secondary;
        if (ready != null) {
            getThreadController().post(new MultiCaseTask(this, ready, null, null, 1));
            return;
        }
        BitmapLoadTask task = entry.primary;
        if (task == null) {
            task = new BitmapLoadTask(this.context, this.path, this.resourceId);
            task.size = this.fillColor;
            task.extractColors = this.loadOptions;
            entry.primary = task;
        }
        TaskEventHandler2 handler = new TaskEventHandler2(this, 24);
        this.listener = handler;
        task.onFinishSignal.add(handler);
        if (!task.isStarted()) {
            task.start();
        }
    }

    @Override
    public final void done() {
        RsBitmap bitmap = this.bitmap;
        if (bitmap != null) {
            switch (bitmap.channelCount) {
                case 1:
                    this.pixelFormat = GLES30.GL_R8;
                    break;
                case 2:
                    this.pixelFormat = GLES30.GL_RG8;
                    break;
                case 3:
                    this.pixelFormat = GLES30.GL_RGB;
                    break;
                default:
                    this.pixelFormat = GLES30.GL_RGBA;
                    break;
            }
        }
        super.done();
    }

    /**
     * The bitmap is uploaded: drops it and gives it back to the cache.
     */
    public final void clearJob() {
        this.bitmap = null;
        releaseBitmap();
    }

    @Override
    public final void doCancel() {
        releaseBitmap();
    }

    @Override
    public final void doDispose() {
        this.bitmap = null;
        releaseBitmap();
    }

    public final void releaseBitmap() {
        EngineLocator.main().post(() -> {
            if (this.holdsBitmap) {
                this.holdsBitmap = false;
                BitmapManager.releaseBitmap(getId());
            }
            return UnitValue.INSTANCE;
        });
    }
}
