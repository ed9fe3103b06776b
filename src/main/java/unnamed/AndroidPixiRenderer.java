/*
 * Connects a GLSurfaceView to the engine renderer it extends and reacts to the surface lifecycle.
 * onSurfaceCreated records the GL context and creates the GL thread controller the first time. It
 * moves thread bindings when the GL thread has changed, and it writes the device's GL limits into
 * Platform. It also sets needsReload, which the next onSurfaceChanged consumes: that call
 * re-creates every texture and the render batch, resizes, and fires the reload and surface
 * signals. Later size changes only resize. release tears everything down once, guarded by
 * disposed, and clears hasGlThreadController so a later surface builds a fresh controller.
 */
package unnamed;

import android.opengl.EGL14;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;

import java.util.ArrayList;
import java.util.HashMap;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import rs.core.MpLoggerKt;
import rs.lib.mp.pixi.MpTextureManager;

public final class AndroidPixiRenderer extends Renderer2 implements GLSurfaceView.Renderer {
    public GL10 gl;
    public final ObjectFactory glThreadFactory;
    /**
     * Starts true and is set again by every onSurfaceCreated; only the first onSurfaceChanged
     * after that clears it and runs the full reload.
     */
    public boolean needsReload;
    public final GLSurfaceView surfaceView;

    public AndroidPixiRenderer(String str, GLSurfaceView gLSurfaceView, ObjectFactory objectFactory) {
        super(str);
        this.surfaceView = gLSurfaceView;
        this.glThreadFactory = objectFactory;
        this.needsReload = true;
    }

    public final void redraw() {
        this.surfaceView.requestRender();
    }

    @Override
    public final void requestRedraw() {
        redraw();
    }

    @Override
    public final boolean isOnDemandRendering() {
        // Reports on-demand rendering when the surface view's render mode equals 0.
        return this.surfaceView.getRenderMode() == 0;
    }

    public final void release() {
        // Returns at once if already released, so a second call does nothing.
        if (this.disposed) {
            return;
        }
        stagesContainer.clear();
        stagesAwaitingDispose.clear();
        // Stops the frame scheduler's timer and cancels its pending job before anything is
        // disposed, then drops the job reference.
        FrameScheduler frameScheduler = this.frameScheduler;
        RsTimer timer = frameScheduler.timer;
        if (timer != null) {
            timer.stop();
        }
        FrameJob frameJob = frameScheduler.frameJob;
        if (frameJob != null) {
            frameJob.cancel();
        }
        frameScheduler.frameJob = null;
        this.disposed = true;
        ((RsTimer) tickTimer.getValue()).tickSignal.removeListener(tickListener);
        disposeQueue.items.clear();
        // GL-side objects are disposed only while a context exists. If the batch is already
        // disposed, the check fails and the return skips the texture and thread teardown below.
        if (hasGlContext) {
            getStage().dispose();
            if (getRenderBatch().disposed) {
                Checks.fail("Check failed.");
                return;
            }
            MpLoggerKt.log("before renderBatch.dispose()");
            RenderBatch renderBatch = getRenderBatch();
            renderBatch.buffers.release();
            renderBatch.disposed = true;
        }
        MpTextureManager mpTextureManager = getTextureManager();
        ArrayList textures = mpTextureManager.textures;
        // Iterates a copy of the texture list, then clears the original. Any texture still present
        // here is reported as an exception before it is force-disposed.
        ArrayList arrayList = new ArrayList(textures);
        int size = arrayList.size();
        for (int index = 0; index < size; index++) {
            Metrics texture = (Metrics) arrayList.get(index);
            CrashReporter.setCustomKey("texture", texture.toString());
            CrashReporter.logException(new IllegalStateException("Texture has not been disposed naturally"));
            MpLoggerKt.severe("MpTexture.disposeUnsafe(), " + texture);
            texture.disposeUnsafe();
        }
        textures.clear();
        mpTextureManager.textureCache.clear();
        mpTextureManager.textureLoader = null;
        // Pauses and empties the controller's queues and unregisters its thread. Clearing the flag
        // makes the next onSurfaceCreated create a new controller.
        if (hasGlThreadController) {
            DelayedCallbackQueue delayedCallbackQueue = (DelayedCallbackQueue) getThreadController();
            delayedCallbackQueue.dispose();
            DeferredQueue deferredQueue = delayedCallbackQueue.handler;
            deferredQueue.isPaused = true;
            deferredQueue.queued.clear();
            delayedCallbackQueue.callbackTimes.clear();
            delayedCallbackQueue.callbacks.clear();
            EngineLocator.unregisterThread(delayedCallbackQueue.thread);
            hasGlThreadController = false;
        }
    }

    @Override // android.opengl.GLSurfaceView.Renderer
    public final void onSurfaceChanged(GL10 gl, int width, int height) {
        MpLoggerKt.log("onSurfaceChanged()");
        // When the surface was just created, the old context's GL objects are gone, so the
        // textures and the batch are rebuilt before the size is applied.
        if (this.needsReload) {
            this.needsReload = false;
            MpTextureManager mpTextureManager = getTextureManager();
            // Resets the manager's version and installs a new composite task as the loader. The
            // composite collects one reload task per texture that has a frame source.
            mpTextureManager.version = 0;
            CompositeTask compositeTask = new CompositeTask();
            compositeTask.setName("TextureManager.ReloadTask");
            mpTextureManager.textureLoader = compositeTask;
            ArrayList arrayList = mpTextureManager.textures;
            int size = arrayList.size();
            for (int index = 0; index < size; index++) {
                Object obj = arrayList.get(index);
                Metrics texture = (Metrics) obj;
                // -1 clears the texture id from the previous context; textures without a frame
                // source get no reload task.
                texture.glTextureId = -1;
                FrameSource source = texture.frameSource;
                if (source != null) {
                    ReloadTask reloadTask = source.createReloadTask();
                    ((ThreadBoundObject) reloadTask.getThreadController()).checkThread();
                    compositeTask.add(reloadTask, true);
                }
            }
            // The manager's dispatcher fires before the composite starts, and beforeReload fires
            // after the start.
            mpTextureManager.dispatcher.dispatch(null);
            compositeTask.start();
            this.beforeReload.fireEmpty();
            // Queued disposals refer to objects of the old context, so they are dropped rather
            // than run. The old batch's buffers are then released and a new batch replaces it.
            disposeQueue.items.clear();
            RenderBatch renderBatch = getRenderBatch();
            renderBatch.buffers.release();
            renderBatch.disposed = true;
            this.currentBatch = new RenderBatch(this);
            resize(width, height);
            afterReload.fireEmpty();
            // The new surface is ready with its size: its views set up their engine on it.
            this.surfaceSignal.fire();
            return;
        }
        resize(width, height);
    }

    @Override // android.opengl.GLSurfaceView.Renderer
    public final void onSurfaceCreated(GL10 gl, EGLConfig eGLConfig) {
        MpLoggerKt.log("AndroidPixiRenderer.onSurfaceCreated()");
        // A new render batch is created for every surface, including the first one.
        this.currentBatch = new RenderBatch(this);
        // gl is already set only if a surface existed before, so this branch reports a lost
        // context.
        if (this.gl != null) {
            RsFirebaseAnalytics tracker = AnalyticsHolder.analytics;
            if (tracker != null) {
                tracker.logEvent("gl_context_lost", null);
            }
            DebugLog.report("glContext lost");
        }
        this.gl = gl;
        this.needsReload = true;
        this.glContext = EGL14.eglGetCurrentContext();
        this.glState = new GlStateCache(19);
        // The thread controller and the worker from glThreadFactory are created only once and
        // survive surface re-creation until release clears the flag.
        if (!hasGlThreadController) {
            glThreadController = new GlSurfaceEventQueue(this.surfaceView);
            CallbackScheduler controller = getThreadController();
            String currentThreadName = Thread.currentThread().toString();
            MpLoggerKt.log("GL threadController created, value=" + controller + ", currentThreadName=" + currentThreadName);
            hasGlThreadController = true;
            glWorker = this.glThreadFactory.create(this);
        }
        hasGlContext = true;
        Thread currentThread = Thread.currentThread();
        GlSurfaceEventQueue glSurfaceEventQueue = (GlSurfaceEventQueue) getThreadController();
        // the GL thread can change when the surface is recreated; move all thread bindings over
        if (!glSurfaceEventQueue.thread.equals(currentThread)) {
            RsFirebaseAnalytics tracker = AnalyticsHolder.analytics;
            if (tracker != null) {
                tracker.logEvent("gl_thread_change", null);
            }
            CrashReporter.logException(new IllegalStateException("glSurfaceTc.thread != currentThread()"));
            EngineLocator.unregisterThread(glSurfaceEventQueue.thread);
            EngineLocator.registerThread(getThreadController(), currentThread);
            Stage stage = getStage();
            HashMap stagesByThread = Stage.instancesByThread;
            // The stage must be registered in Stage.instancesByThread under its current threadId;
            // otherwise the check fails. The entry is then moved to the current thread's id.
            if (!AppUtilsKt.equalsNullSafe(stagesByThread.get(Long.valueOf(stage.threadId)), stage)) {
                Checks.fail("Check failed.");
                return;
            }
            stagesByThread.remove(Long.valueOf(stage.threadId));
            stage.threadId = -1L;
            Stage newStage = getStage();
            long threadId = currentThread.getId();
            stagesByThread.put(Long.valueOf(threadId), newStage);
            newStage.threadId = threadId;
            DelayedCallbackQueue delayedCallbackQueue = (DelayedCallbackQueue) getThreadController();
            // If the queue still names another thread, it is pointed at the current one. Its
            // pending events are snapshotted, cleared and then run in order, so events added while
            // they run stay queued.
            if (!delayedCallbackQueue.thread.equals(currentThread)) {
                delayedCallbackQueue.thread = currentThread;
                ArrayList arrayList = ((GlSurfaceEventQueue) delayedCallbackQueue).pendingEvents;
                NoArgAction[] noArgActionArr = (NoArgAction[]) arrayList.toArray(new NoArgAction[0]);
                arrayList.clear();
                for (NoArgAction noArgAction : noArgActionArr) {
                    noArgAction.invoke();
                }
            }
        }
        float[] floatValues = new float[1];
        int[] intValues = new int[1];
        // The first string is required and is searched for extension names below; a missing
        // version string falls back to "2.0".
        String extensions = GLES20.glGetString(7939);
        if (extensions == null) {
            Checks.fail("Required value was null.");
            return;
        }
        String version = GLES20.glGetString(7938);
        if (version == null) {
            version = "2.0";
        }
        // The version counts as 3 only if its string contains "OpenGL ES 3."; any other string
        // gives 2.
        Platform.glVersion = SerialNames.contains(version, "OpenGL ES 3.") ? 3 : 2;
        MpLoggerKt.log("glVersion=" + Platform.glVersion);
        int maxAnisotropy;
        if (SerialNames.contains(extensions, "filter_anisotropic")) {
            GLES20.glGetFloatv(34047, floatValues, 0);
            // Anisotropy is capped at 8 (a reported 16 becomes 8) and is 0 without the extension.
            maxAnisotropy = Math.min((int) floatValues[0], 8);
        } else {
            maxAnisotropy = 0;
        }
        Platform.maxAnisotropy = maxAnisotropy;
        GLES20.glGetIntegerv(3379, intValues, 0);
        Platform.maxTextureSize = intValues[0];
        // GL 3 implies both features; on GL 2 each needs one of the listed extension names.
        Platform.supportsHalfFloatColorBuffer = Platform.glVersion >= 3 || SerialNames.contains(extensions, "color_buffer_half_float");
        Platform.supportsVertexArrayObjects = Platform.glVersion >= 3 || SerialNames.contains(extensions, "OES_vertex_array_object") || SerialNames.contains(extensions, "ARB_vertex_array_object") || SerialNames.contains(extensions, "APPLE_vertex_array_object");
        frameCounter = 0;
    }
}
