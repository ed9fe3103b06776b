package unnamed;

import android.content.Context;

/**
 * Loads one bitmap on the main thread's side for BitmapManager's cache: a background worker
 * (LandscapeLoadTask2 in its bitmap mode) reads the file, asset, archive entry or raw resource and
 * decodes it; the result comes back in result, with the picture's colours in colors when
 * extractColors is set. On finishing it hands the bitmap to the cache.
 */
public final class BitmapLoadTask extends Task4 {
    public final Context context;
    public final String path;
    /**
     * The raw resource to read when path is null; -1 for none.
     */
    public final int resourceId;
    /**
     * The colour that the ARGB-to-RGBA conversion fills transparent pixels with.
     */
    public int size;
    public boolean extractColors;
    public ThemeColors colors;
    public RsBitmap result;
    public LandscapeLoadTask2 worker;

    public BitmapLoadTask(Context context, String path, int resourceId) {
        this.context = context;
        this.path = path;
        this.resourceId = resourceId;
        setName(path != null ? path : BitmapManager.resourceUri(resourceId));
    }

    /**
     * The cache key: the path, or the resource uri.
     */
    public final String getId() {
        return this.path != null ? this.path : BitmapManager.resourceUri(this.resourceId);
    }

    @Override
    public final void doStart() {
        LandscapeLoadTask2 worker = new LandscapeLoadTask2(this, this.context.getAssets(), this.path);
        this.worker = worker;
        worker.start();
    }

    @Override
    public final void doCancel() {
        LandscapeLoadTask2 worker = this.worker;
        if (worker != null && worker.isRunning()) {
            worker.cancel();
        }
        this.worker = null;
    }

    @Override
    public final void doFinish(PendingResponse e) {
        this.worker = null;
        BitmapManager.onBitmapLoaded(this);
    }
}
