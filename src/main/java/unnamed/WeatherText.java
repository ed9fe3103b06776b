package unnamed;

/**
 * Texts of a weather record for the ongoing notification's title line.
 */
public final class WeatherText {
    private WeatherText() {
    }

    /** The details shown before the location's name: the feels-like temperature, as "Feels like 5°". */
    public static String formatDetails(WeatherInfo2 info) {
        return WeatherUtils.getFeelsLikeText(info);
    }
}
