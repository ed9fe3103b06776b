package unnamed;

/**
 * Picks the weather icon of a weather record: an index from the first weather icon drawable
 * (2131231623). Clear, fair, partly and mostly cloudy are 0-3 by day and 4-7 at night; overcast
 * is 8; light, regular and heavy rain are 9-11, snow 12-14; a thunderstorm is 15 and snow with
 * rain 23. -1 when the record gives no sky.
 */
public final class WeatherIconPicker {
    public static final String[] CLOUDS = {"clear", "fair", "partlyCloudy", "mostlyCloudy"};
    public static final int NIGHT_SHIFT = 4;
    public static final int OVERCAST = 8;
    public static final int RAIN = 10;
    public static final int SNOW = 13;
    public static final int THUNDERSTORM = 15;
    public static final int SNOW_AND_RAIN = 23;

    public static final int iconIndexForState(WeatherInfo2 weather, boolean isNight) {
        WeatherConditions sky = weather.sky;
        if (sky.thunderstorm.active) {
            return THUNDERSTORM;
        }
        Precipitation precipitation = sky.precipitation;
        if (precipitation.isSnowAndRain()) {
            return SNOW_AND_RAIN;
        }
        if (precipitation.isRain() || precipitation.isSnow()) {
            int icon = precipitation.isRain() ? RAIN : SNOW;
            if ("light".equals(precipitation.intensity)) {
                return icon - 1;
            }
            return "heavy".equals(precipitation.intensity) ? icon + 1 : icon;
        }
        String clouds = (String) sky.clouds.value;
        if ("overcast".equals(clouds)) {
            return OVERCAST;
        }
        for (int i = 0; i < CLOUDS.length; i++) {
            if (CLOUDS[i].equals(clouds)) {
                return isNight ? i + NIGHT_SHIFT : i;
            }
        }
        return -1;
    }
}
