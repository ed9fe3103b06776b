/*
 * Drives the startup load as a composite task whose doInit may run only once per process, guarded
 * by a static flag. doInit ends with an error when an earlier resource load failed. Otherwise it
 * queues an options load followed by a runnable step, then a landscape migration task and, when
 * the system context exists, a read of the cached user weather.
 */
package unnamed;

import android.os.Handler;

import rs.core.RsError;

import yo.lib.mp.model.YoModel;

public final class HostLoadTask extends CompositeTask {
    /**
     * Set on the first doInit and never cleared, including when that call ends with an error.
     */
    public static boolean initialized;
    public final EditorSession sequence = new EditorSession(3, false);
    public final Cache finishListener = new Cache(this, 23);

    @Override
    public final void doChildFinish(Task4 task) {
        task.getClass();
        if (AnalyticsAsserts.debugLogged) {
            ;
        }

    }

    @Override
    public final void doInit() {
        this.setCancellable(false);
        if (!initialized) {
            initialized = true;
            // A resource that failed to load at start ends the task with an error before any child
            // task is added.
            if (Scene.loadError != null) {
                this.errorFinish(new RsError("error", LocaleManager.translate("Error"), (String) null));
                return;
            }

            CompositeTask task1 = new CompositeTask();
            this.add(task1, true);
            task1.addOrNot(YoModel.INSTANCE.getOptions().loadOperation, true);
            task1.add(new RunnableStartTask(new HostLoadRunnable(this, 0)), true, "successive");
            this.add(new LandscapeMigrationTask(2));
            RsSystemContext context = RsSystemContext.instance;
            if (context != null) {
                Handler handler = context.handler;
                handler.getClass();
                HandlerDispatcher.current = new HandlerDispatcher(1, handler);
                WeatherResponseParser weatherTask = new WeatherResponseParser("cache://weather/user_weather.json");
                weatherTask.file.enabled = true;
                this.add(weatherTask);
                return;
            }

            // Without a system context the weather task is skipped, but the children already added
            // stay queued.
            DebugLog.i("RsSystemContext is not initialized. Call RsSystemContext.initialize(Context) in main Activity.onCreate()");
            return;
        }

        // A second doInit in the same process fails here.
        ThrowHelpers.throwIllegalState("HostLoadTask.doInit() already seen");
    }
}
