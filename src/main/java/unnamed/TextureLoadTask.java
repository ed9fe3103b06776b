/*
 * Loads the bitmap of a BitmapTexture for a renderer, as a child task. The texture can come from
 * an existing BitmapTexture, a resource locator or an asset path, and the locator and path
 * constructors must run on the thread controller's thread. doInit creates the texture if needed
 * and, on that thread, starts a LoadTask3 unless the texture already has a source. It hears the
 * load's finish through finishHandler, and doCancel detaches that listener and cancels the load.
 */
package unnamed;

import android.content.Context;

import java.util.Objects;

import rs.lib.mp.pixi.MpTextureManager;

public final class TextureLoadTask extends BaseWidget {
    public LoadTask3 loadTask;
    /**
     * Registered on the load task's finish signal in doInit and removed again in doCancel.
     */
    public final TaskEventHandler2 finishHandler = new TaskEventHandler2(this, 5);
    public String path;
    public final Renderer2 renderer;
    public Callback6 locator;
    /**
     * The new texture's flags and height; loadOptions asks the bitmap load to extract the photo's
     * colours, copyFormat takes the loaded bitmap's pixel format into the texture.
     */
    public int width;
    /**
     * Copied into each new texture's height, while width goes to the BitmapTexture constructor.
     */
    public int height;
    /**
     * Copied into the load task's loadOptions when the load starts.
     */
    public boolean loadOptions;
    public boolean copyFormat;
    /** The load priority the texture manager asks for; kept with the task, the bitmap load does not read it. */
    public int priority;

    public TextureLoadTask(Renderer2 textureContext, Callback6 resourceLocator) {
        Objects.requireNonNull(textureContext);
        Objects.requireNonNull(resourceLocator);
        this.locator = resourceLocator;
        setName("resource:" + resourceLocator);
        this.renderer = textureContext;
        if (!((ThreadBoundObject) getThreadController()).isOnThread()) {
            Checks.throwIllegalStateWithMessage(resourceLocator, "main thread, resource=");
            throw null;
        }
        texture = null;
    }

    /**
     * Wraps an existing texture and takes its resource, path, renderer and transparency. The name
     * is the path, or "resource:" plus the locator when the path is null.
     */
    public TextureLoadTask(BitmapTexture texture) {
        super();
        Callback6 n = texture.resource;
        this.texture = texture;
        String s1 = texture.path;
        setName(s1 == null ? "resource:" + n : s1);
        path = s1;
        locator = n;
        renderer = texture.manager.renderer;
        transparent = texture.transparent;
    }

    public TextureLoadTask(Renderer2 textureContext, String path, Metrics metrics) {
        Objects.requireNonNull(textureContext);
        Objects.requireNonNull(path);
        this.path = path;
        setName(path);
        this.renderer = textureContext;
        if (!((ThreadBoundObject) getThreadController()).isOnThread()) {
            DebugLog.reportError("main thread, path=".concat(path));
            throw null;
        }
        this.texture = metrics;
    }

    @Override
    public final void doCancel() {
        // Removes finishHandler before cancelling, so the handler is already detached when the
        // task is cancelled. Clearing loadTask makes a second cancel do nothing.
        Task4 task = this.loadTask;
        if (task != null) {
            task.onFinishSignal.removeListener(finishHandler);
            task.cancel();
            this.loadTask = null;
        }
    }

    @Override
    public final void doFinish(PendingResponse event) {
        event.getClass();
    }

    @Override
    public final void doInit() {
        Metrics metrics = this.texture;
        String path = this.path;
        Callback6 resourceLocator = this.locator;
        Renderer2 textureContext = this.renderer;
        // With no texture yet, one is built and auto-managed. A locator takes precedence over a
        // path here, and having neither fails the state check.
        if (metrics == null) {
            BitmapTexture texture;
            if (resourceLocator != null) {
                MpTextureManager manager = textureContext.getTextureManager();
                int frameWidth = this.width;
                int frameHeight = this.height;
                texture = new BitmapTexture(Objects.requireNonNull(manager), frameWidth);
                texture.autoManaged = true;
                String s = texture.path;
                String rendererName = texture.manager.renderer.name;
                texture.description = s + resourceLocator + ", renderer=" + rendererName;
                texture.resource = resourceLocator;
                texture.height = frameHeight;
                texture.frameSource = new ModelControllerFactory(texture);
            } else {
                MpTextureManager manager = textureContext.getTextureManager();
                if (path == null) {
                    Checks.failState("Required value was null.");
                    return;
                }
                int frameWidth = this.width;
                int frameHeight = this.height;
                texture = new BitmapTexture(Objects.requireNonNull(manager), frameWidth);
                texture.autoManaged = true;
                texture.path = path;
                texture.description = StringConcat.concat(path, ", renderer=", texture.manager.renderer.name);
                texture.height = frameHeight;
                texture.frameSource = new ModelControllerFactory(texture);
            }
            texture.transparent = transparent;
            this.texture = texture;
        }
        if (((ThreadBoundObject) getThreadController()).isOnThread()) {
            Metrics metricsNow = this.texture;
            Objects.requireNonNull(metricsNow);
            // A texture that already has a source needs no load.
            if (((BitmapTexture) metricsNow).source != null) {
                return;
            }
            LoadTask3 task;
            // For the load itself the path is checked first. Failing that, a StringValue locator
            // loads its string value and a ContextHolder loads the resource id in its dimension
            // field with its own context; any other locator fails.
            if (path != null) {
                Context context = AppContextHolder.getContext();
                String rendererName = textureContext.name;
                task = new LoadTask3(context, path, rendererName);
            } else {
                if (resourceLocator == null) {
                    Checks.failState("Unexpected input");
                    return;
                }
                if (resourceLocator instanceof StringValue) {
                    Context context = AppContextHolder.getContext();
                    String value = ((StringValue) resourceLocator).value;
                    String rendererName = textureContext.name;
                    task = new LoadTask3(context, value, rendererName);
                } else {
                    if (!(resourceLocator instanceof ContextHolder)) {
                        Checks.failState("Unexpected locator");
                        return;
                    }
                    ContextHolder holder = (ContextHolder) resourceLocator;
                    Context context = holder.context;
                    int resourceId = holder.dimension;
                    String rendererName = textureContext.name;
                    task = new LoadTask3(context, resourceId, rendererName);
                }
            }
            task.fillColor = transparent ? 0 : 16777215;
            task.loadOptions = loadOptions;
            loadTask = task;
            // The listener and the child link are set up before start, so a finish signalled
            // during start still reaches finishHandler.
            task.onFinishSignal.addListener(finishHandler);
            add(task);
            task.start();
            return;
        }
        // Off the thread, doInit only reports an error and starts no load.
        DebugLog.reportError("main thread, expecting GL thread");
    }
}
