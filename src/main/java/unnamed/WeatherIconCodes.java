package unnamed;

/**
 * The icon index that WeatherIconPicker gives when a record shows no weather.
 */
public final class WeatherIconCodes {
    public static final int NO_ICON = -1;
}
