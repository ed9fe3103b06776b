package unnamed;

/**
 * The current weather shown in a location list row: the temperature text, the weather icon
 * index, and whether the cached weather is up to date.
 */
public final class WeatherInfo {
    public final String temperature;
    public final int iconIndex;
    public final boolean isUpdated;

    public WeatherInfo(String temperature, int iconIndex, boolean isUpdated) {
        this.temperature = temperature;
        this.iconIndex = iconIndex;
        this.isUpdated = isUpdated;
    }
}
