/*
 * A watcher task that adds its load task as a child when it initializes. When it finishes, it
 * takes over that task's texture and error, and marks the texture loaded unless cancelOnFinish is
 * set.
 */
package unnamed;

public final class BitmapTextureLoadWatcherTask extends BaseWidget {

    public boolean cancelOnFinish;
    public BaseWidget loadTask;

    @Override
    public final void doFinish(PendingResponse pendingResponse) {
        TextureHolder textureHolder = this.loadTask;
        if (textureHolder != null) {
            Metrics metrics = textureHolder.texture;
            if (metrics != null) {
                // With cancelOnFinish set, the texture is still adopted but is not marked loaded.
                if (!this.cancelOnFinish) {
                    metrics.markLoaded();
                }
            } else {
                metrics = null;
            }
            this.texture = metrics;
            setError(textureHolder.getError());
        }
    }

    @Override
    public final void doInit() {
        setName("MpBitmapTextureLoadWatcherTask");
        setWatcher(true);
        // loadTask has to be assigned before init, or it is never added and doFinish finds nothing
        // to adopt.
        BaseWidget baseWidget = this.loadTask;
        if (baseWidget != null) {
            add(baseWidget);
        }
    }
}
