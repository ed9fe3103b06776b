package unnamed;

/**
 * A scene weather model's listener on its weather source: the first update after update() asked
 * for weather takes the loader's current weather and forecast, ends the load and detaches itself.
 */
public final class UpdateListener implements NoArgAction {
    public final WeatherModel model;

    public UpdateListener(WeatherModel model) {
        this.model = model;
    }

    @Override
    public final Object invoke() {
        WeatherModel model = this.model;
        WeatherLocationLoader loader = model.loader;
        WeatherRequestState state = model.requestState;
        if (state.needsCurrent) {
            model.currentWeather = loader.current.weather;
            state.needsCurrent = false;
        }
        if (state.needsForecast) {
            model.forecastWeather = loader.forecast;
            state.needsForecast = false;
        }
        model.request = null;
        model.loaded = true;
        model.loading = false;
        model.weatherSource.onUpdate.detach(this);
        return UnitValue.INSTANCE;
    }
}
