/*
 * Decides when clouds appear for a landscape actor. A one-shot random timer runs only while the
 * controller is both enabled, mirroring the context's valid flag, and shown; updateTimerState
 * starts or stops it when that pair changes. The clouds texture atlas is loaded on demand through
 * runWhenReady.
 */
package unnamed;

import yo.lib.mp.gl.landscape.actor.LandscapeActor;

public final class CloudsController {
    public final LandscapeActor host;
    public final RsTimer timer;
    public final CloudsListener onStageChange;
    public final CloudsListener onVisibilityChange;
    public boolean isEnabled;
    public boolean isShown;
    public final WeatherUpdateTask cloudsStartHandler;
    public final WeatherUpdateTask cloudsStopHandler;
    public final WeatherUpdateTask onCloudsFinished;
    public TextureAtlasLoadTask clouds;
    public Task2 pendingCallback;

    public CloudsController(LandscapeActor host) {
        this.host = host;
        this.timer = new RsTimer(1000L, 0);
        this.onStageChange = new CloudsListener(this, 0);
        this.onVisibilityChange = new CloudsListener(this, 1);
        this.timer.tickSignal.addListener(this.onVisibilityChange);
        LandscapeContext context = this.host.getContext();
        context.fogVisible.addListener(this.onStageChange);
        boolean valid = context.valid;
        // isEnabled starts false, so the timer is considered here only when the context is already
        // valid.
        if (this.isEnabled != valid) {
            this.isEnabled = valid;
            updateTimerState();
        }
        this.cloudsStartHandler = new WeatherUpdateTask(this, 2);
        this.cloudsStopHandler = new WeatherUpdateTask(this, 1);
        this.onCloudsFinished = new WeatherUpdateTask(this, 0);
    }

    public final void runWhenReady(Task2 callback) {
        TextureAtlasLoadTask current = this.clouds;
        // The first call stores the callback and starts loading the clouds atlas; a later call
        // runs its callback at once only if the load finished without error, and does nothing
        // while the load runs or after it failed.
        if (current == null) {
            if (current == null) {
                this.pendingCallback = callback;
                AndroidPixiRenderer renderer = host.requireStage().renderer;

                TextureAtlasLoadTask task = new TextureAtlasLoadTask(renderer, "landscape/sky/amelie_clouds", 4);
                task.onFinishCallback = this.onCloudsFinished;
                task.start();
                this.clouds = task;
            }
        } else if (!current.isRunning() && current.getError() == null) {
            callback.run();
        }

    }

    public final void restartTimer() {
        // Float.isNaN(Float.NaN) is always true, so the delay is a uniform draw in [0, 2400)
        // seconds: nextFloat 0.25 gives 600000 ms.
        long l = (long) ((2400.0F * (Float.isNaN(Float.NaN) ? RandomGenerator.defaultSource.nextFloat() : Float.NaN) + 0.0F) * 1000.0F);
        timer.setDelay(l);
        timer.start();
    }

    public final void updateTimerState() {
        boolean it = this.isEnabled && this.isShown;
        // Only a change in the wanted state restarts or stops the timer, so repeated calls don't
        // reset a running delay.
        if (timer.running != it) {
            if (it) {
                this.restartTimer();
            } else {
                timer.stop();
            }

        }
    }
}
