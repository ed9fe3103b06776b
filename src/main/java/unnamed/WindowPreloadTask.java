/*
 * Runs the startup preload for the main window. It starts a watchdog timer, queues the model's
 * weather load and an idle wait as subtasks, and detaches its GL surface listener when the preload
 * finishes. The surface host must be assigned before getGlSurfaceView is called, because reading
 * it earlier throws.
 */
package unnamed;

import rs.core.MpLogger;
import rs.core.MpLoggerKt;

import yo.lib.mp.model.YoModel;

public final class WindowPreloadTask extends PreloadTask {
    public final AndroidWindow activity;

    public final TaskEventHandler2 surfaceCreatedListener;
    /** The window and the surface listener under the names that the window's surface setup (TaggedDispatcher kind 10) reads. */
    public final YoWindowApp app;
    public final TaskEventHandler2 surfaceListener;

    public WindowPreloadTask(AndroidWindow activity) {
        super(activity);
        this.activity = activity;
        setName("MainActivity.preload task");
        // Kind 11 is the listener used for surface creation. surfaceListener and
        // surfaceCreatedListener refer to the same object.
        this.surfaceCreatedListener = new TaskEventHandler2(this, 11);
        this.app = activity;
        this.surfaceListener = this.surfaceCreatedListener;
    }

    public NoOpStarter loadTask;

    public NoOpStarter afterIdleTask;

    public GlSurfaceHost glSurfaceView;

    public NoOpStarter surfaceTask;

    /** Done once the window's host (surface, banner and ad tasks) is set up (TaggedDispatcher kind 10). */
    public NoOpStarter hostLoadedTask;

    @Override
    public void doFinish(PendingResponse event) {
        super.doFinish(event);
        // The check reads the field directly, because getGlSurfaceView would throw if the surface
        // was never assigned.
        if (glSurfaceView != null) {
            getGlSurfaceView().onSurfaceCreated.remove(surfaceCreatedListener);
        }
    }

    @Override
    public void doInit() {
        YoWindowApp window = this.window;
        MpLoggerKt.p("YoWindowPreloadTask.doInit(), role=" + window.mode);
        PreloadConfig c = new PreloadConfig();
        // The watchdog timeout is 60000 by default and 25000 when the logger's getRd flag is on.
        // It is kept in a PreloadConfig so the watchdog reads the same value.
        c.value = 60000L;
        MpLogger logger = MpLogger.INSTANCE;
        if (logger.getRd()) {
            c.value = 25000L;
        }
        RsTimer stuckTimer = new RsTimer(c.value, 1);

        PreloadWatchdog awaitStarter = new PreloadWatchdog(this, stuckTimer, this, c);
        stuckTimer.tickSignal.add(awaitStarter);
        // A stopped window does not start the timer; the timer is still stored so it can be
        // started later.
        if (!window.stopped) {
            stuckTimer.start();
        }

        launchStuckTimer = stuckTimer;

        Task4 loadTask = new WeatherCacheTasks(YoModel.INSTANCE.getLoadTask());
        // When the weather cache load finishes, it runs a GeoLocationAction of kind 1 on this
        // task.
        loadTask.setOnFinishCallbackFun(new GeoLocationAction(this, 1));
        add(loadTask);

        NoOpStarter idleTask = new NoOpStarter();
        // When the idle task finishes, afterIdleWait on this task is called.
        idleTask.setOnFinishCallbackFun(new DelegatingFunction(1, this, WindowPreloadTask.class, "afterIdleWait", "afterIdleWait(Lrs/core/task/TaskEvent;)V", 0, 24));
        add(idleTask);

        // The idle task is handed to a DelayedCompletionTask posted on the main engine, so its
        // completion is driven from there rather than inside doInit.
        EngineLocator.main().post(new DelayedCompletionTask(this, idleTask, 0));

    }

    public GlSurfaceHost getGlSurface() {
        return getGlSurfaceView();
    }

    /**
     * Returns the assigned surface host. If none is assigned, it reports "glSurfaceView" as
     * uninitialized through throwUninitialized.
     */
    public GlSurfaceHost getGlSurfaceView() {

        GlSurfaceHost glSurfaceView = this.glSurfaceView;
        if (glSurfaceView != null) {
            return glSurfaceView;
        }

        AppUtilsKt.throwUninitialized("glSurfaceView");
        throw null;
    }
}
