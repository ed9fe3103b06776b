/*
 * Callback run with a PendingResponse. switchId selects which of two reactions is applied to the
 * controller, and both return UnitValue.INSTANCE.
 */
package unnamed;

import rs.core.MpLoggerKt;

public final class WeatherTaskFinishHandler implements Callback2 {
    public final int switchId;
    public final WeatherProviderListController controller;

    public WeatherTaskFinishHandler(WeatherProviderListController controller, int id) {
        switchId = id;
        this.controller = controller;
    }

    @Override
    public Object invoke(Object p1) {
        int id = switchId;
        UnitValue unit = UnitValue.INSTANCE;
        WeatherProviderListController controller = this.controller;
        PendingResponse response = (PendingResponse) p1;
        switch (id) {
            // Case 0 detaches every listener from the controller's composite task and drops the
            // reference, so a second call finds null and only logs.
            case 0: {
                response.getClass();
                MpLoggerKt.p("CurrentWeatherProviderListController", "onProvidersWeatherTaskFinish");
                Task4 task = (CompositeTask) controller.itemCallback;
                if (task != null) {
                    task.onFinishSignal.removeAll();
                    controller.itemCallback = null;
                }
                break;
            }
            default: {
                response.getClass();
                Task4 target = response.requireTarget();
                target.getClass();
                WeatherLoadTask task = (WeatherLoadTask) target;
                // Unhooks the controller's loadListener from this task's signal; the target must
                // be a WeatherLoadTask, or the cast throws.
                task.onFinishSignal.remove((WeatherTaskFinishHandler) controller.loadListener);
                WeatherRequest request = task.request;
                WeatherCache cache = WeatherRequestCache.getCache();
                WeatherCacheEntry entry = null;
                // A cache entry is fetched only when the task succeeded; on failure
                // updateItemWeather receives null along with the request's units.
                if (task.isSuccess() != false) {
                    entry = cache.getOrCreateNode(request, false);
                }
                controller.updateItemWeather(request.units, entry);
                break;
            }
        }
        return unit;
    }
}
