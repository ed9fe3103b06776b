package unnamed;

/**
 * The radar's first look at the map: the loading overlay's tile provider reports each requested
 * zoom (CallbackDispatcher2 case 26); on the main scope the first request after showOverlays runs
 * the controller's start task (TileOverlayTask kind 0: the capabilities, then the overlays) once.
 */
public final class TileRefreshCoroutine extends LambdaImpl implements BinaryFunction {
    public final int zoom;
    public final RadarTileOverlayController controller;
    public final TileOverlayTask task;

    public TileRefreshCoroutine(int zoom, RadarTileOverlayController controller, TileOverlayTask task, Continuation2 completion) {
        super(2, completion);
        this.zoom = zoom;
        this.controller = controller;
        this.task = task;
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 completion) {
        return new TileRefreshCoroutine(this.zoom, this.controller, this.task, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        UnitValue unit = UnitValue.INSTANCE;
        ((TileRefreshCoroutine) create(p1, (Continuation2) p2)).invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultUtils.throwOnFailure(result);
        RadarTileOverlayController controller = this.controller;
        // Later tile requests of the loading overlay find the flag cleared and do nothing.
        if (controller.overlaysShown) {
            controller.overlaysShown = false;
            ViewBridge.logDebug("TileOverlayController", "onLoadingTileRequested: zoom=%d", this.zoom);
            this.task.invoke();
        }
        return UnitValue.INSTANCE;
    }
}
