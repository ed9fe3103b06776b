package unnamed;

import rs.core.MpLoggerKt;

/**
 * The forecast widget controller's model listeners: id 0 listens to the weather model's changes,
 * id 1 to the location's moment changes. Either asks the controller for an update, which it skips
 * while paused.
 */
public final class ForecastEventObserver implements ScopeInitializer {
    public final ForecastWidgetController2 controller;
    public final int id;

    public ForecastEventObserver(ForecastWidgetController2 controller, int id) {
        this.controller = controller;
        this.id = id;
    }

    @Override
    public final Object invoke(Object event) {
        if (Debug.enabled) {
            MpLoggerKt.p(this.controller.getLogTag(), this.id == 0 ? "onWeatherChange()" : "onMomentChange()");
        }
        this.controller.requestUpdate();
        return UnitValue.INSTANCE;
    }
}
