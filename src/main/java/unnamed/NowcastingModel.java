package unnamed;

/**
 * The radar location's nowcasting: the provider it is asked from and its current request
 * (reset clears the request when the provider changes).
 */
public final class NowcastingModel {
    public final RadarLocationWeather owner;
    public String providerId;
    public final ObservableValue2<WeatherRequest> currentRequest = new ObservableValue2<>(null);

    public NowcastingModel(RadarLocationWeather owner) {
        this.owner = owner;
    }

    public void reset() {
        this.currentRequest.setValue(null);
    }

    /** A "nowcasting" request for the location from providerId. */
    public WeatherRequest createRequest() {
        return WeatherRequestCache.createRequest(this.owner.location.getId(), "nowcasting", this.providerId);
    }
}
