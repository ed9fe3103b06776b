/*
 * Loads a texture atlas as a composite task made of a PNG image load and a binary
 * atlas-description load, both added to an inner mainTask. doInit works out the paths or resource
 * ids, sets up the two subtasks and attaches finishCallback to mainTask. createTexture later
 * copies this task's atlas settings onto the loaded image and wraps it through buildTexture, which
 * subclasses may override. doDispose refreshes the texture on success, cancels unfinished subtasks
 * and frees the image after failure. The source is either a path without extension or a pair of
 * resource ids, one per constructor.
 */
package unnamed;

public class TextureAtlasLoadTask extends CompositeTask {
    public String texturePath;
    /**
     * Source of the PNG when texturePath is null; doInit ignores it when a path is set.
     */
    public Callback6 pngResourceId;
    /**
     * Must be set whenever pngResourceId is the source, or doInit throws.
     */
    public Callback6 binResourceId;
    public boolean premultiplyAlpha;
    public CompositeTask mainTask;
    public FbObjectLoadRequest binLoadTask;
    public TickerDialogHost texture;
    public String pngPath;
    public int filterMode;
    public TextureLoadTask textureTask;
    /**
     * If it is already disposed when doInit runs, the task cancels itself instead of loading.
     */
    public final Renderer2 config;
    /**
     * Fixed to "png", so doInit always derives pngPath from the path.
     */
    public final String extension;
    /**
     * -1 inserts no DPI folder into the path; any other value indexes DpiLevels.dpiNames.
     */
    public int atlasIndex;
    public float scale;
    // Least texture height, copied onto the texture (Metrics.minHeight; -1 = none), so an atlas that
    // gets pages added later (UiAtlasLoadTask) is made tall enough.
    public int minHeight = -1;
    public int wrapMode;
    public final MultiRoleHolder finishCallback;

    /**
     * Path-based source: filterMode comes from the caller and the task name includes the path.
     */
    public TextureAtlasLoadTask(Renderer2 config, String texturePath, int filterMode) {
        super();
        this.filterMode = 1;
        this.atlasIndex = -1;
        this.scale = 1.0F;
        this.wrapMode = -1;
        this.extension = "png";
        this.finishCallback = new MultiRoleHolder(this, 25);
        this.filterMode = filterMode;
        this.texturePath = texturePath;
        this.config = config;
        this.setName("TextureAtlasLoadTask, path=".concat(texturePath));
    }

    /**
     * Resource-id source: the filter mode is fixed at 2 and the name is set later in doInit.
     */
    public TextureAtlasLoadTask(Renderer2 config, Callback6 pngResourceId, Callback6 binResourceId) {
        super();
        this.atlasIndex = -1;
        this.scale = 1.0F;
        this.wrapMode = -1;
        this.extension = "png";
        this.finishCallback = new MultiRoleHolder(this, 25);
        this.config = config;
        this.pngResourceId = pngResourceId;
        this.binResourceId = binResourceId;
        this.filterMode = 2;
    }

    public TickerDialogHost buildTexture(Metrics metrics, ContextHolder2 contextHolder2) {
        return new TickerDialogHost(metrics, contextHolder2);
    }

    /**
     * Needs doInit to have created textureTask. The atlas index, scale, minHeight and path on this
     * task are copied onto the loaded texture's metrics before buildTexture wraps them.
     */
    public final TickerDialogHost createTexture(ContextHolder2 contextHolder2) {
        TextureHolder textureTask = this.textureTask;
        if (textureTask == null) {
            AppUtilsKt.throwUninitialized("textureTask");
            throw null;
        } else {
            Metrics metrics = textureTask.getTexture();
            metrics.atlasIndex = this.atlasIndex;
            metrics.scale = this.scale;
            metrics.minHeight = this.minHeight;
            metrics.path = this.texturePath;
            return this.buildTexture(metrics, contextHolder2);
        }
    }

    @Override
    public final void doDispose() {
        TextureHolder pngTask;
        // On success the texture must already be set, and it is refreshed; a missing one fails
        // through throwIllegalState.
        if (this.isSuccess()) {
            TickerDialogHost texture = this.texture;
            if (texture == null) {
                ThrowHelpers.throwIllegalState("Required value was null.");
                return;
            } else {
                texture.refresh();
            }
        }

        // Subtasks that doInit never built are skipped, so disposing before them is quiet.
        pngTask = this.textureTask;
        if (pngTask == null) {
            return;
        } else {
            if (!pngTask.isFinished()) {
                pngTask.cancel();
            }

            // After a failure the PNG subtask's texture is disposed; after success it is kept.
            if (!this.isSuccess()) {
                pngTask.getTexture().dispose();
            }

            Task4 bin = this.binLoadTask;
            if (bin == null) {
                return;
            } else {
                if (!bin.isFinished()) {
                    bin.cancel();
                }

                return;
            }
        }
    }

    @Override
    public void doFinish(PendingResponse rc) {
        super.doFinish(rc);
    }

    @Override
    public void doInit() {
        // Cleared first, so pngPath reflects only this run.
        this.pngPath = null;
        String path = this.texturePath;
        Callback6 pngResourceId = this.pngResourceId;
        // With neither source there is nothing to load, and no subtask is added.
        if (path == null && pngResourceId == null) {
            return;
        }

        if (this.config.disposed) {
            this.cancel();
            return;
        }

        this.mainTask = new CompositeTask();
        this.mainTask.setName("TextureAtlasLoadTask.mainTask");
        if (this.atlasIndex != -1) {
            if (path == null) {
                ThrowHelpers.throwIllegalState("Required value was null.");
                return;
            }

            // Insert the atlas folder between the directory and the file name
            String directory = null;
            // Example with a folder name F from dpiNames: "atlas/ui" splits into "atlas" and "ui",
            // becomes "F/ui", then "atlas/F/ui". A path without "/" just gets "F/" in front.
            int slashIndex = SerialNames.lastIndexOf(path, 6, "/");
            if (slashIndex != -1) {
                directory = path.substring(0, slashIndex);
                path = path.substring(slashIndex + 1);
            }

            String folder = DpiLevels.dpiNames[this.atlasIndex];
            path = DebugLog.join(folder, "/", path);
            if (directory != null) {
                path = StringConcat.concat(directory, "/", path);
            }
        }

        int filterMode = this.filterMode;
        if (path != null) {
            if ("png".equals(this.extension)) {
                this.pngPath = path.concat(".png");
            }

            String pngPath = this.pngPath;
            if (pngPath != null) {
                TextureLoadTask pngTask = new TextureLoadTask(this.config, new StringValue(pngPath));
                pngTask.filterMode = filterMode;
                pngTask.wrapMode = this.wrapMode;
                pngTask.premultiplyAlpha = this.premultiplyAlpha;
                this.textureTask = pngTask;
                this.mainTask.add(pngTask);
            }

            // Both files share the base path: "atlas/F/ui" loads "atlas/F/ui.png" and
            // "atlas/F/ui.bin".
            String binPath = path.concat(".bin");
            StringValue binResource = new StringValue(binPath);
            FbObjectLoadRequest binTask = new FbObjectLoadRequest();
            String resourceId = "FbTextureAtlas";
            binTask.extras = new PreferenceStore();
            binTask.setName("FbObjectLoadTask, mpResourceId=".concat(resourceId));
            binTask.locator = binResource;
            // The bin file is parsed as "FbTextureAtlas", with a new PreferenceStore as extras.
            binTask.parserName = resourceId;
            this.mainTask.add(binTask);
            this.binLoadTask = binTask;
        } else if (pngResourceId != null) {
            this.setName("TextureAtlasLoadTask, pngResourceId=" + pngResourceId);
            TextureLoadTask pngTask = new TextureLoadTask(this.config, pngResourceId);
            pngTask.filterMode = filterMode;
            pngTask.wrapMode = this.wrapMode;
            // premultiplyAlpha is passed on for resource-id sources as for path sources.
            pngTask.premultiplyAlpha = this.premultiplyAlpha;
            this.textureTask = pngTask;
            this.mainTask.add(pngTask);

            Callback6 binId = this.binResourceId;
            if (binId == null) {
                ThrowHelpers.throwIllegalState("Required value was null.");
                return;
            }

            FbObjectLoadRequest binTask = new FbObjectLoadRequest();
            String resourceId = "FbTextureAtlas";
            binTask.extras = new PreferenceStore();
            binTask.setName("FbObjectLoadTask, mpResourceId=".concat(resourceId));
            binTask.locator = binId;
            binTask.parserName = resourceId;
            this.mainTask.add(binTask);
            this.binLoadTask = binTask;
        }

        Task4 mainTask = this.mainTask;
        // The finish callback goes on mainTask, not on this task, and mainTask is added last so it
        // already holds both subtasks.
        mainTask.onFinishCallback = this.finishCallback;
        this.add(mainTask);
    }

    /**
     * Fails through throwIllegalState until the texture has been set.
     */
    public final TickerDialogHost getTexture() {
        TickerDialogHost texture = this.texture;
        if (texture != null) {
            return texture;
        } else {
            ThrowHelpers.throwIllegalState("Required value was null.");
            return null;
        }
    }
}
