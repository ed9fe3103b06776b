/*
 * Hands out texture holders by URL and reuses finished or running work where it can. loadTexture
 * first looks in textureCache for a finished texture, then in loadingTextures for a load already
 * in flight, and only otherwise creates a new TextureLoadTask, records it under its URL and hooks
 * its finish signal. The caller gets a BitmapTextureLoadWatcherTask in the first two cases and the
 * load task itself in the third. registerTexture separately keeps the list of registered textures,
 * and only on the renderer's thread.
 */
package rs.lib.mp.pixi;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import unnamed.ActionDispatcher5;
import unnamed.BaseWidget;
import unnamed.BitmapTextureLoadWatcherTask;
import unnamed.CompositeTask;
import unnamed.DebugLog;
import unnamed.Log3;
import unnamed.Metrics;
import unnamed.ProfileInstallerCallback;
import unnamed.Registry;
import unnamed.BitmapTexture;
import unnamed.Renderer2;
import unnamed.Signal;
import unnamed.SignalDispatcher;
import unnamed.Task4;
import unnamed.TextureHolder;
import unnamed.TextureLoadTask;
import unnamed.ThreadBoundObject;
import unnamed.ValueHolder3;

public class MpTextureManager {
    public int version;
    public CompositeTask textureLoader;
    public final Renderer2 renderer;
    /** The renderer that textures are loaded for (the same as renderer), as load requests name it. */
    public final Renderer2 context;
    public final Signal dispatcher;
    /**
     * Loads still running, keyed by URL; a second request for the same URL attaches a watcher to
     * the task stored here instead of starting another load.
     */
    public final LinkedHashMap<String, BaseWidget> loadingTextures;
    public final ArrayList<Metrics> textures;
    public final LinkedHashMap<String, Metrics> textureCache;

    public MpTextureManager(Renderer2 renderer) {
        this.renderer = renderer;
        this.context = renderer;
        this.dispatcher = new Signal(false);
        this.loadingTextures = new LinkedHashMap<>();
        this.textures = new ArrayList<>();
        this.textureCache = new LinkedHashMap<>();
    }

    /**
     * A new TextureLoadTask is built for the renderer argument, not this.renderer. priority is
     * used only when a new load is created; it is ignored on a cache hit or when joining a running
     * load.
     */
    public final TextureHolder loadTexture(final Renderer2 renderer, final String url, int priority) {
        Task4 loadDispatcher;
        Metrics value = this.textureCache.get(url);

        if (value != null) {
            BitmapTextureLoadWatcherTask watcher = new BitmapTextureLoadWatcherTask();

            // The watcher takes a reference on the cached texture and records this in retained; it
            // is returned without being started.
            value.retain();
            watcher.retained = true;
            watcher.texture = value;
            watcher.resource = value instanceof BitmapTexture ? ((BitmapTexture) value).resource : null;
            return watcher;
        } else {
            // The same holder is given to the finish listener below, so that listener sees the
            // object this method returns.
            final ValueHolder3 holder = new ValueHolder3();
            holder.value = this.loadingTextures.get(url);
            if (holder.value != null) {
                BaseWidget task = (BaseWidget) holder.value;
                BitmapTextureLoadWatcherTask watcher = new BitmapTextureLoadWatcherTask();
                watcher.loadTask = task;
                Metrics texture = task.texture;
                // A running load may not have a texture yet, so retain is called only when one
                // exists; otherwise retained stays false.
                if (texture != null) {
                    texture.retain();
                    watcher.retained = true;
                }

                holder.value = watcher;
            } else {
                TextureLoadTask loadTask = new TextureLoadTask(renderer, url, null);
                holder.value = loadTask;
                loadTask.priority = priority;
                this.loadingTextures.put(url, loadTask);
                SignalDispatcher onFinishSignal = ((BaseWidget) holder.value).onFinishSignal;
                onFinishSignal.add(new ActionDispatcher5(this, 23, url, holder));
            }

            loadDispatcher = (BaseWidget) holder.value;
            // Whatever is in the holder, a watcher or the new load task, is started here before it
            // is returned.
            loadDispatcher.start();
            return (TextureHolder) holder.value;
        }
    }

    public void onInit() {
    }

    public final void registerTexture(Metrics image) {
        if (!this.renderer.disposed) {
            this.renderer.getThreadController().checkThread();
            // contains is a linear scan of the list, so registering the same texture twice only
            // logs a report and leaves a single entry.
            if (!textures.contains(image)) {
                textures.add(image);
            } else {
                DebugLog.report("Texture is already registered");
            }
        } else {
            DebugLog.log("PixiRenderer is already disposed, skipped");
        }
    }
}
