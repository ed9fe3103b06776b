package unnamed;

import rs.core.MpLoggerKt;

import yo.lib.mp.model.YoModel;

/**
 * The window preload's step once the app model has loaded (WindowPreloadTask.doInit sets kind 1 as
 * the finish callback of the model's load task): it finds the first location. With a home known
 * (fixed, or a found geo location) the preload goes on with the selected location
 * (PreloadTask.startWithLocation); on a first launch it asks the location tracker once, silently,
 * and the answer goes to PreloadTask.onGeoLocationDetected through the preload's geo listener
 * (LocationEventHandler kind 0). The request gives up after 20 s; without an answer the
 * preload carries on with no geo location (onFirstLocationKnown2(null)).
 */
public final class GeoLocationAction implements ScopeInitializer {
    public static final long GEO_TIMEOUT_MS = 20000L;

    public final PreloadTask task;
    public final int kind;

    public GeoLocationAction(PreloadTask task, int kind) {
        this.task = task;
        this.kind = kind;
        this.watcher = null;
    }

    /** The Halloween watcher whose zombie hand this starts (kind 3); null for the preload's step. */
    public final HalloweenWatcher watcher;

    /**
     * Kind 3: a zombie hand of the Halloween watcher has loaded and stands in the arena: its hand
     * script runs (ZombieHand, which places it, digs it out and disposes of it when it ends).
     */
    public GeoLocationAction(HalloweenWatcher watcher, int kind) {
        this.task = null;
        this.kind = kind;
        this.watcher = watcher;
    }

    @Override
    public Object invoke(Object event) {
        if (this.watcher != null) {
            ZombieActor zombie = (ZombieActor) event;
            ZombieHand hand = new ZombieHand("zombie_hand");
            hand.started4 = true;
            zombie.runScript(hand, null);
            return UnitValue.INSTANCE;
        }
        PreloadTask task = this.task;
        Task4 loadTask = ((PendingResponse) event).requireTarget();
        // A preload that is over, or a model load that was cancelled, goes no further.
        if (task.isFinished() || task.isCancelled() || loadTask.isCancelled()) {
            return UnitValue.INSTANCE;
        }
        LocationManager2 locationManager = YoModel.INSTANCE.getLocationManager();
        LocationManager2.ensureReady();
        if (locationManager.resolveHomeId() != null) {
            task.startWithLocation(locationManager.getSelectedId());
            return UnitValue.INSTANCE;
        }
        MpLoggerKt.p("PreloadTask, home is not known, detecting the geo location");
        GeoRequestTask geoTask = new GeoRequestTask(locationManager.tracker);
        geoTask.setName("Preload geo location");
        geoTask.silent = true;
        geoTask.timeoutMs = GEO_TIMEOUT_MS;
        geoTask.onFinishSignal.add(task.onOptionsChange);
        task.add(geoTask);
        geoTask.startOrContinue();
        return UnitValue.INSTANCE;
    }
}
