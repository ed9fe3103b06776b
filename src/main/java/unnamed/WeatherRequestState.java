package unnamed;

/**
 * What a scene's weather model asks for on its next update(): the current weather, the forecast,
 * or both.
 */
public final class WeatherRequestState {
    public boolean needsCurrent;
    public boolean needsForecast;
}
