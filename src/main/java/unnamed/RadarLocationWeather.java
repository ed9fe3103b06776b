package unnamed;

/**
 * The radar location's weather: the nowcasting and the forecast, and the state that marks the
 * forecast invalid after its provider changed (refresh then gives it a new request).
 */
public final class RadarLocationWeather {
    public final RadarLocation location;
    public final NowcastingModel nowcasting;
    public final ForecastModel forecast;
    public final RadarWeatherState state = new RadarWeatherState();

    public RadarLocationWeather(RadarLocation location) {
        this.location = location;
        this.nowcasting = new NowcastingModel(this);
        this.forecast = new ForecastModel(this);
    }

    public RadarWeatherState getState() {
        return this.state;
    }

    public void refresh() {
        if (this.state.invalid) {
            this.state.invalid = false;
            this.forecast.currentRequest.setValue(this.forecast.createRequest());
        }
    }
}
