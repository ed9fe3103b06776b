package unnamed;

/**
 * Weather icon checks: a precipitation icon shows its intensity as alpha.
 */
public final class WeatherIconUtils {
    public static final boolean isAnimated(int icon) {
        return IconCodes.isPrecipitation(icon);
    }
}
