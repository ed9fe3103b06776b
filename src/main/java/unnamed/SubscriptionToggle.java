/*
 * Attaches or detaches a weather forecast's three handlers on the weather cache signals. Kind 0
 * subscribes them; any other kind cancels the pending refresh timer and unsubscribes the same
 * three handler-and-signal pairs.
 */
package unnamed;

public final class SubscriptionToggle implements NoArgAction {
    public final int kind;
    public final WeatherForecast owner;

    public SubscriptionToggle(WeatherForecast weatherForecast, int i) {
        this.kind = i;
        this.owner = weatherForecast;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        WeatherForecast weatherForecast = this.owner;
        UnitValue unit = UnitValue.INSTANCE;
        switch (i) {
            case 0:
                WeatherRequestCache.currentChangeSignal.subscribe(weatherForecast.onRefresh);

                // onExpire is registered on the signal reached through the cache returned by
                // getCache().
                WeatherRequestCache.getCache().currentChangeSignal.subscribe(weatherForecast.onExpire);
                WeatherRequestCache.weatherChangeSignal.subscribe(weatherForecast.onUpdate);
                break;
            default:
                Task4 task4 = weatherForecast.refreshTimer;
                // The timer is cancelled and cleared before unsubscribing; a null timer is simply
                // skipped.
                if (task4 != null) {
                    task4.cancel();
                    weatherForecast.refreshTimer = null;
                }
                WeatherRequestCache.currentChangeSignal.unsubscribe(weatherForecast.onRefresh);
                WeatherRequestCache.getCache().currentChangeSignal.unsubscribe(weatherForecast.onExpire);
                WeatherRequestCache.weatherChangeSignal.unsubscribe(weatherForecast.onUpdate);
        }
        return unit;
    }
}
