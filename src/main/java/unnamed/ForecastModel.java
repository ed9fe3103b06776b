package unnamed;

/**
 * The radar location's forecast: the provider it is asked from and its current request; a
 * provider change marks the owner's state invalid, and the owner's refresh renews the request.
 */
public final class ForecastModel {
    public final RadarLocationWeather owner;
    public String providerId;
    public final ObservableValue2<WeatherRequest> currentRequest = new ObservableValue2<>(null);

    public ForecastModel(RadarLocationWeather owner) {
        this.owner = owner;
    }

    /** A "forecast" request for the location from providerId. */
    public WeatherRequest createRequest() {
        return WeatherRequestCache.createRequest(this.owner.location.getId(), "forecast", this.providerId);
    }
}
