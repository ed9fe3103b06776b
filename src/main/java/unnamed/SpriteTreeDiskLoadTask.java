/*
 * A composite load task that loads a texture from path + ".png" and a parsed object from path +
 * ".bin" as two child tasks, then combines them into a SpriteTree. doInit must run before
 * doFinish, because doFinish reads both children and reports them as uninitialized otherwise. The
 * renderer in dataSource is checked for disposal at init. The mode field becomes the texture's
 * filter mode.
 */
package unnamed;

public final class SpriteTreeDiskLoadTask extends DisposableResource {
    public FbObjectLoadRequest binLoadTask;
    public final int mode;
    public final String path;
    public TextureLoadTask pngLoadTask;

    public SpriteTreeDiskLoadTask(Renderer2 renderer, String path, int mode) {
        super();
        this.dataSource = renderer;
        this.path = path;
        this.mode = mode;
        setName("SpriteTreeDiskLoadTask(), path=".concat(path));
    }

    @Override
    public final void doFinish(PendingResponse pendingResponse) {
        super.doFinish(pendingResponse);
        // A task that never started does nothing. A started but unsuccessful task disposes the
        // texture's metrics, if the texture child exists, instead of building a tree.
        if (isStarted()) {
            if (!isSuccess()) {
                TextureLoadTask textureLoadTask = this.pngLoadTask;
                if (textureLoadTask != null) {
                    textureLoadTask.getMetrics().dispose();
                    return;
                }
                return;
            }
            FbObjectLoadRequest loadRequest = this.binLoadTask;
            if (loadRequest == null) {
                AppUtilsKt.throwUninitialized("dobTreeTask");
                throw null;
            } else if (loadRequest.result == null) {
                ErrorReporter.putValue("dobTreeTask.error", String.valueOf(loadRequest.getError()));
                FbObjectLoadRequest currentLoadRequest = this.binLoadTask;
                if (currentLoadRequest == null) {
                    AppUtilsKt.throwUninitialized("dobTreeTask");
                    throw null;
                }
                ErrorReporter.putValue("dobTreeTask.isCancelled", currentLoadRequest.isCancelled());
                ErrorReporter.putValue("isCancelled", isCancelled());
                ErrorUtils.fail("fbObject is null, while SpriteTreeDiskLoadTask is successful");
            } else {
                TextureSource fbDisplayObject = (TextureSource) loadRequest.result;
                TextureLoadTask textureLoadTask2 = this.pngLoadTask;
                if (textureLoadTask2 != null) {
                    // The metrics receive this task's path before the SpriteTree is built from
                    // them and the parsed object.
                    Metrics m = textureLoadTask2.getMetrics();
                    m.path = this.path;
                    this.spriteTree = new SpriteTree(m, fbDisplayObject);
                    return;
                }
                AppUtilsKt.throwUninitialized("textureLoadTask");
                throw null;
            }
        }
    }

    @Override
    public final void doInit() {
        Renderer2 renderer = this.dataSource;
        // If the renderer is already disposed, the task cancels itself and adds no children.
        if (renderer.disposed) {
            cancel();
            return;
        }
        String str = StringUtils.concat(this.path, ".png");
        StringValue pngRequest = new StringValue(str);
        TextureLoadTask textureLoadTask = new TextureLoadTask(renderer, pngRequest);
        textureLoadTask.filterMode = this.mode;
        // The texture child inherits this task's mode (the texture filter) and the flag handed on
        // from a sprite tree download (premultiplied alpha; nothing in the tree sets it).
        textureLoadTask.premultiplyAlpha = this.sharedFlag;
        add(textureLoadTask);
        this.pngLoadTask = textureLoadTask;
        String str2 = StringUtils.concat(this.path, ".bin");
        StringValue binRequest = new StringValue(str2);
        FbObjectLoadRequest loadRequest = new FbObjectLoadRequest();
        // doFinish casts this request's result to TextureSource, so the parser named here must
        // produce one.
        loadRequest.setName("FbObjectLoadTask, mpResourceId=".concat("FbDisplayObject"));
        loadRequest.locator = binRequest;
        loadRequest.parserName = "FbDisplayObject";
        add(loadRequest);
        this.binLoadTask = loadRequest;
    }

    @Override
    public final String toString() {
        return DebugLog.format(super.toString(), ", path=", this.path);
    }
}
