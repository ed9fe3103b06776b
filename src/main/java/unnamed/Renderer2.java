package unnamed;

import android.opengl.EGL14;
import android.opengl.EGLContext;
import android.opengl.GLES20;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

import rs.core.MpLoggerKt;
import rs.lib.mp.pixi.MpTextureManager;

/**
 * Stand-in for the engine's GL renderer: the GL device itself is not rebuilt here. It keeps the
 * renderer's bookkeeping (stage, texture and shader managers, GL thread controller, signals,
 * action queues, viewport and projection) and on each frame runs the queued actions and the
 * display tree's frame update; it issues no draw calls of its own.
 */
public abstract class Renderer2 {
    public final String name;
    public boolean disposed;
    public EGLContext glContext;
    public boolean hasGlContext;
    public boolean hasGlThreadController;
    /**
     * Set for a renderer that draws a preview (a wallpaper's preview), whose landscape takes its
     * view transform at once, without the zoom-in (LandscapePresenter); nothing in the tree sets it yet.
     */
    public boolean preview;

    public final boolean isPreview() {
        return this.preview;
    }
    public ThreadBoundObject glThreadController;
    public Object glWorker;
    public GlStateCache glState;
    public RenderBatch currentBatch;
    public int currentProgram;
    public int frameCounter;
    /** The renderer revision that StageWidget compares with its own (set by no file yet). */
    public int revision;
    public long lastFrameTime;
    public long frameDeltaMs;
    public int width;
    public int height;
    public float pixelScaleX = 1.0F;
    public float pixelScaleY = 1.0F;
    /**
     * Set while a subtree is drawn into another target (see LandscapeReflection); null otherwise.
     */
    public float[] parentTransform;
    /** The clip rect and alpha of the subtree being drawn into another target; null and 1 otherwise. */
    public FloatRect clipRect;
    public float alpha = 1.0F;
    /** Set while LandscapeReflection draws the mirrored items. */
    public boolean reflecting;
    public boolean renderToTexture;
    /**
     * Render-to-texture passes (ScreenTextureObject, LandscapeReflection): each frame, before the
     * stage is drawn, every pass draws its content into its own framebuffer.
     */
    public final ArrayList<ValueCallback2> renderPasses = new ArrayList<>();
    /**
     * The 4x4 projection, column-major, mapping pixels (y down) to clip space.
     */
    public final float[] matrix = new float[16];
    public Stage stage;
    public final FrameScheduler frameScheduler = new FrameScheduler();
    public final ArrayList<Stage> stagesContainer = new ArrayList<>();
    public final ArrayList<Stage> stagesAwaitingDispose = new ArrayList<>();
    public final DisposeQueue disposeQueue = new DisposeQueue();
    /**
     * One-shot actions run on the GL thread at the start and at the end of the next frame.
     */
    public final ArrayList<NoArgAction> primaryActions = new ArrayList<>();
    public final ArrayList<NoArgAction> secondaryActions = new ArrayList<>();
    public final ActionDispatcher beforeReload = new ActionDispatcher(false);
    public final ActionDispatcher afterReload = new ActionDispatcher(false);
    /**
     * Fired when the GL surface (and with it every GL object) is gone.
     */
    public final ActionDispatcher surfaceDropped = new ActionDispatcher(false);
    public final Signal resizeSignal = new Signal(false);
    public final Signal onResize = this.resizeSignal;
    public final Signal pausedSignal = new Signal(false);
    public final Signal surfaceSignal = new Signal(false);
    public final ShaderManager shaderManager = new ShaderManager();
    public final kotlin.Lazy textureManager;
    public final kotlin.Lazy tickTimer;
    public final NoArgAction tickListener;
    /** The frame ticker: ticked once a frame with the frame's length, under its users' names. */
    public final TimingState ticker = new TimingState();
    public final TimingState timingState = this.ticker, timing = this.ticker, clock = this.ticker, frameClock = this.ticker, scheduler = this.ticker;
    /**
     * Fired on the GL thread at the end of every drawn frame (SimpleYoGlView connects its
     * onDrawFrame here and copies fps and the frame stats after it).
     */
    public final ActionDispatcher contextSignal = new ActionDispatcher(false);
    /** Frames drawn in the last whole second, counted as NanoMonitor counts them. */
    public int fps;
    public int fpsFrameCount;
    public long fpsIntervalStart;
    /** The counts of the last drawn frame, for the debug monitors. */
    public final RenderStats stats = new RenderStats();

    public Renderer2(String name) {
        this.name = name;
        this.textureManager = kotlin.LazyKt.lazy(() -> new ProviderLambda(this, 0).invoke());
        this.tickTimer = kotlin.LazyKt.lazy(() -> new RsTimer(16L, 0));
        this.tickListener = () -> {
            this.doFrame();
            return kotlin.Unit.INSTANCE;
        };
    }

    public abstract boolean isOnDemandRendering();

    /**
     * Asks the surface for a new frame (on-demand rendering draws only when asked).
     */
    public abstract void requestRedraw();

    public final RenderStats getStats() {
        return this.stats;
    }

    public final MpTextureManager getTextureManager() {
        return (MpTextureManager) this.textureManager.getValue();
    }

    public final ThreadBoundObject getThreadController() {
        return this.glThreadController;
    }

    public final Thread getThread() {
        return this.glThreadController.thread;
    }

    public final RenderBatch getRenderBatch() {
        RenderBatch batch = this.currentBatch;
        if (batch == null) {
            batch = new RenderBatch(this);
            this.currentBatch = batch;
        }
        return batch;
    }

    /**
     * The stage is the one that the renderer's factory made on the GL thread (glWorker) when the
     * surface was created; asking for it before then fails, so no second stage is made on
     * another thread.
     */
    public final Stage getStage() {
        Stage stage = this.stage;
        if (stage == null) {
            if (this.glWorker == null) {
                Checks.throwIllegalState("Required value was null.");
                throw null;
            }
            stage = (Stage) this.glWorker;
            this.stage = stage;
            this.stagesContainer.add(stage);
        }
        return stage;
    }

    public final boolean isGlEnabled() {
        return this.hasGlContext && !this.disposed;
    }

    /**
     * True when this renderer's EGL context is current on the calling thread.
     */
    public final boolean isContextBound() {
        EGLContext context = this.glContext;
        return context != null && this.hasGlContext && context.equals(EGL14.eglGetCurrentContext());
    }

    /**
     * Runs the action on the GL thread: at once when called there, else posted to it.
     */
    public final void queueEvent(NoArgAction action) {
        this.glThreadController.post(action);
    }

    public final void post(NoArgAction action) {
        queueEvent(action);
    }

    public final void enqueue(NoArgAction action) {
        queueEvent(action);
    }

    /** The app's stage, which the renderer's factory made (the HUD screens' root). */
    public final ResourceIds getRoot() {
        return (ResourceIds) getStage();
    }

    /** The GL thread's scheduler. */
    public final CallbackScheduler getScheduler() {
        return getThreadController();
    }

    /**
     * Runs the action on the GL thread at the start of the next frame.
     */
    public final void runOnRender(NoArgAction action) {
        this.queueEvent(new ListenerRegistration2(this, action, 1));
    }

    public final void markSection(String section) {
        if (AnalyticsAsserts.debugLogged) {
            int error = GLES20.glGetError();
            if (error != 0) {
                MpLoggerKt.severe(section + ": GL error " + error);
            }
        }
    }

    /**
     * Keeps the viewport size, the pixel scale and the projection, then tells the stage.
     */
    public final void resize(int width, int height) {
        this.width = width;
        this.height = height;
        float[] m = this.matrix;
        for (int i = 0; i < 16; i++) {
            m[i] = 0.0F;
        }
        m[0] = 2.0F / (float) width;
        m[5] = -2.0F / (float) height;
        m[10] = 1.0F;
        m[12] = -1.0F;
        m[13] = 1.0F;
        m[15] = 1.0F;
        Stage stage = this.getStage();
        stage.stageWidth = stage.width = width;
        stage.stageHeight = stage.height = height;
        stage.portrait = stage.isPortrait = stage.added = height > width;
        stage.stageReady = true;
        stage.resizeSignal.dispatch(null);
        this.resizeSignal.dispatch(null);
    }

    /** Set while the window's content is stopped (setPaused): frames are skipped. */
    public boolean paused;

    /** Pauses or resumes the frames; pausing fires pausedSignal, on which the surface pauses its GL thread. */
    public final void setPaused(boolean paused) {
        if (this.paused == paused) {
            return;
        }
        this.paused = paused;
        if (paused) {
            this.pausedSignal.fire();
        }
    }

    public void onDrawFrame(GL10 gl) {
        if (this.disposed || this.paused) {
            return;
        }
        this.doFrame();
    }

    /**
     * One frame: queued actions, the stage's frame update with the time since the last frame,
     * the end-of-frame actions, then the GL objects waiting to be released.
     */
    public final void doFrame() {
        // The GL thread's timers (its controller's delayed callbacks) and its animators (on its
        // clock) tick with the frames.
        if (this.glThreadController instanceof DelayedCallbackQueue) {
            ((DelayedCallbackQueue) this.glThreadController).runDue();
            ((DelayedCallbackQueue) this.glThreadController).clock.dispatch(null);
        }
        runAll(this.primaryActions);
        long now = System.currentTimeMillis();
        long last = this.lastFrameTime;
        this.frameDeltaMs = last == 0L ? 0L : now - last;
        this.lastFrameTime = now;
        this.frameCounter++;
        Stage stage = this.stage;
        if (stage != null && !stage.isDisposed()) {
            stage.frameUpdate(this.frameDeltaMs);
            this.ticker.tick(this.frameDeltaMs);
            if (this.hasGlContext) {
                if (!this.renderPasses.isEmpty() && this instanceof AndroidPixiRenderer) {
                    // A copy, so a pass may leave the list while it runs.
                    for (ValueCallback2 pass : this.renderPasses.toArray(new ValueCallback2[0])) {
                        pass.onResult((AndroidPixiRenderer) this);
                    }
                }
                this.stats.drawCount = 0;
                this.render(stage);
            }
            this.countFps(now);
            this.contextSignal.fireEmpty();
        }
        runAll(this.secondaryActions);
        runAll(this.disposeQueue.items);
    }

    /**
     * Draws the stage once now, outside the frame loop (ScreenshotSharer paints its capture frame
     * this way); nothing is drawn while there is no live stage or GL context.
     */
    public final void render() {
        Stage stage = this.stage;
        if (stage != null && !stage.isDisposed() && this.hasGlContext) {
            this.stats.drawCount = 0;
            this.render(stage);
        }
    }

    /**
     * Draws the visible subtree: each GL node draws itself with the projection. The batched
     * drawing of plain sprites is the GL device's part and is not rebuilt here.
     */
    public final void render(DisplayObject root) {
        if (!root.isVisible()) {
            return;
        }
        if (root instanceof GlRenderNode) {
            ((GlRenderNode) root).render(this, this.matrix);
            this.stats.drawCount++;
        }
        if (root instanceof GroupActor) {
            for (DisplayObject child : ((GroupActor) root).getChildren()) {
                this.render(child);
            }
        }
    }

    /**
     * Counts the frame; once a second has passed since the interval began, fps becomes the frames
     * per second of that interval and a new interval begins.
     */
    private void countFps(long now) {
        this.fpsFrameCount++;
        if (this.fpsIntervalStart == 0L) {
            this.fpsIntervalStart = now;
            this.fpsFrameCount = 0;
            return;
        }
        long elapsed = now - this.fpsIntervalStart;
        if (elapsed < 1000L) {
            return;
        }
        this.fps = Math.round(this.fpsFrameCount * 1000.0f / elapsed);
        this.fpsFrameCount = 0;
        this.fpsIntervalStart = now;
    }

    private static void runAll(ArrayList<NoArgAction> actions) {
        if (actions.isEmpty()) {
            return;
        }
        // A copy, so actions that queue new ones leave them for the next frame.
        NoArgAction[] copy = actions.toArray(new NoArgAction[0]);
        actions.clear();
        for (NoArgAction action : copy) {
            action.invoke();
        }
    }

    /**
     * A loading task that drew on the renderer lets go of it as it is disposed
     * (DisposableResource, its only caller): the renderer, shared by the whole window, goes on; it
     * is released with its surface (AndroidPixiRenderer.release).
     */
    public final void dispose() {
    }

    /**
     * Releases what needs no GL context: the tick timer and the queued actions. The GL side is
     * released on the GL thread (AndroidPixiRenderer.release).
     */
    public final void disposeResources() {
        if (this.tickTimer.isInitialized()) {
            ((RsTimer) this.tickTimer.getValue()).stop();
        }
        this.primaryActions.clear();
        this.secondaryActions.clear();
    }

    /**
     * GL objects whose release waits for the GL thread; the actions run after the next frame.
     */
    public static final class DisposeQueue {
        public final ArrayList<NoArgAction> items = new ArrayList<>();
    }
}
