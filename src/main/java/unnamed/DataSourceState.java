package unnamed;

/**
 * Which weather data of a moment changed: the current weather, the forecast; historical when the
 * data is of the past.
 */
public final class DataSourceState {
    public boolean currentChanged;
    public boolean forecastChanged;
    public boolean historical;
}
