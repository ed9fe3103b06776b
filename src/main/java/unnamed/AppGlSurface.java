/*
 * Hosts the app's GL renderer in an Android GLSurfaceView. The constructor wires the gesture
 * detectors, picks the EGL context and config, and subscribes two actions to the renderer's paused
 * and surface signals. Touches are copied and queued to the GL thread, fed to the gesture
 * detectors, then broadcast on onTouch from the UI thread. Pausing has two flags: isPaused records
 * the app state, while isSuperPause records whether the parent view was really paused, which debug
 * builds leave to pauseSuperOnce. dispose undoes the signal subscriptions and frees the renderer's
 * resources.
 */
package unnamed;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import java.util.Objects;

import rs.core.MpLogger;
import rs.core.MpLoggerKt;

public abstract class AppGlSurface extends BaseGlSurfaceView {
    private final NoArgAction onPausedRender;
    private boolean isPaused;
    private boolean isSuperPause;
    public final Signal onTouch = new Signal(false);
    private GestureDetectorHolder simpleGestureDetector;
    private ScaleGestureDetector scaleGestureDetector;
    public final AndroidPixiRenderer renderer;
    private final NoArgAction onGlSurfaceCreatedHandler;
    TouchEvent currentGlEvent;
    private final Signal onKeyDown = new Signal(false);
    public boolean isSurfaceCreated;
    public final Signal onSurfaceCreated = new Signal(false);

    public AppGlSurface(Context context) {
        super(context);
        GestureCallback gestureCallback = new GestureCallback(this, 1);
        this.simpleGestureDetector = new GestureDetectorHolder(context, gestureCallback);
        ScaleGestureDetector.OnScaleGestureListener listener = new GlScaleListener(this);
        this.scaleGestureDetector = new ScaleGestureDetector(context, listener);
        this.renderer = new AndroidPixiRenderer("app", this, new TileProcessor(10));
        this.onGlSurfaceCreatedHandler = new SurfaceAction(this, 0);
        this.onPausedRender = new SurfaceAction(this, 1);
        // GLSurfaceView needs the client version, context factory and config chooser set before
        // setRenderer below, hence this order.
        this.setEGLContextClientVersion(2);
        setEGLContextFactory(new EglContextFactory(this.renderer));

        if (MpLogger.INSTANCE.getRd()) {
            setDebugFlags(GLSurfaceView.DEBUG_CHECK_GL_ERROR | GLSurfaceView.DEBUG_LOG_GL_CALLS);
        }
        this.renderer.pausedSignal.add(this.onPausedRender);
        this.renderer.surfaceSignal.add(this.onGlSurfaceCreatedHandler);
        // Two device models get a 16-bit depth buffer, one of them also 8 stencil bits; every
        // other device gets no depth buffer and 1 stencil bit. A failure is logged and the view
        // keeps its default config.
        try {
            if (Checks.equalsNullSafe(Build.MODEL, "Impress Cube")) {
                super.setEGLConfigChooser(8, 8, 8, 8, 16, 1);
            } else if (StringSearch.contains(Build.MODEL, "TB-X605")) {
                super.setEGLConfigChooser(8, 8, 8, 8, 16, 8);
            } else {
                super.setEGLConfigChooser(8, 8, 8, 8, 0, 1);
            }
        } catch (Exception exception) {
            MpLoggerKt.severe(exception);
        }
        this.setRenderer(this.renderer);
        this.setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY);
        // Asks GLSurfaceView to keep the EGL context, and with it uploaded textures, across
        // onPause.
        this.setPreserveEGLContextOnPause(true);
        if (!MpLogger.INSTANCE.getRd()) {
            // Outside rd mode the double-tap-and-drag zoom is turned off, so only two-finger
            // pinches scale.
            this.scaleGestureDetector.setQuickScaleEnabled(false);
        }
    }

    public static final UnitValue pauseSuperOnce(AppGlSurface appGlSurface) {
        // Pauses the parent at most once per pause: only after onPause set isPaused, and only
        // while the parent is still running; onResume clears isSuperPause again.
        if (appGlSurface.isPaused && !appGlSurface.isSuperPause) {
            appGlSurface.isSuperPause = true;
            appGlSurface.superOnPause();
        }
        return UnitValue.INSTANCE;
    }

    public final void dispose() {
        // The thread controller flag is set only when a surface exists; doDispose runs before the
        // renderer's resources are disposed.
        if (this.isSurfaceCreated) {
            this.renderer.getThreadController().setFlag();
        }
        this.doDispose();
        this.renderer.pausedSignal.remove(this.onPausedRender);
        this.renderer.surfaceSignal.remove(this.onGlSurfaceCreatedHandler);
        this.renderer.disposeResources();
    }

    public void doDispose() {
    }

    public abstract void doGlSurfaceCreated();

    public final Stage getStage() {
        return renderer.getStage();
    }

    public final ThreadBoundObject getThreadController() {
        return renderer.getThreadController();
    }

    public boolean doTouchEvent(MotionEvent e) {
        return true;
    }

    /**
     * Indicates if game is on paused.
     *
     * @return boolean
     */
    public final boolean isPaused() {
        return this.isPaused;
    }

    public final void onAppActivityResume() {
        MpLoggerKt.print("AppGlSurface.onAppActivityResume()");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        onKeyDown.dispatch(keyCode);
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        this.isPaused = true;
        // In debug mode the GL thread keeps running after a pause; pauseSuperOnce can pause the
        // parent later.
        if (!Debug.enabled) {
            super.onPause();
        }
    }

    @Override
    public void onResume() {
        if (this.isPaused) {
            this.isPaused = false;
        }
        // The parent is resumed only if it was paused: always outside debug mode, and in debug
        // mode only after pauseSuperOnce ran.
        if (Debug.enabled && !this.isSuperPause) {
            return;
        }
        super.onResume();
        this.isSuperPause = false;
    }


    @Override
    public boolean onTouchEvent(MotionEvent e) {
        EngineLocator.main().checkThread();
        long timestamp = System.currentTimeMillis();
        // The framework reuses the MotionEvent after dispatch, so the GL thread gets its own copy,
        // wrapped and queued to run there.
        MotionEvent safeEvent = Objects.requireNonNull(MotionEvent.obtain(e));
        MotionEventTouch glEvent = new MotionEventTouch(safeEvent);
        this.currentGlEvent = glEvent;
        DeferredRunnable deferredRunnable1 = new DeferredRunnable(this, glEvent, timestamp);
        this.queueEvent(deferredRunnable1);
        // The gesture detectors and subclasses see the original event on the UI thread; the return
        // value is doTouchEvent's, which is true by default.
        this.simpleGestureDetector.detector.onTouchEvent(e);
        this.scaleGestureDetector.onTouchEvent(e);
        boolean handled = doTouchEvent(e);
        timestamp = System.currentTimeMillis();
        glEvent = new MotionEventTouch(e);
        onTouch.dispatch(glEvent);
        return handled;
    }

    public final Signal getOnKeyDown() {
        return this.onKeyDown;
    }

    // Lets the static pauseSuperOnce reach the parent's onPause.
    private void superOnPause() {
        super.onPause();
    }
}
