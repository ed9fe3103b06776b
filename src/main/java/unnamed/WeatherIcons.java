package unnamed;

/**
 * The weather icon of a weather record in two steps: a key that names the sky ("thunderstorm",
 * "snowAndRain", "rain" or "snow" with an optional "light-"/"heavy-" intensity, or the clouds
 * value such as "partlyCloudy" or "overcast"), then the index of that icon from the first weather
 * icon drawable, in WeatherIconPicker's order.
 */
public final class WeatherIcons {

    /**
     * The icon key of a record, or null when the record gives no sky.
     */
    public static String iconKey(WeatherInfo2 weather) {
        WeatherConditions sky = weather.sky;
        if (sky.thunderstorm.active) {
            return "thunderstorm";
        }
        Precipitation precipitation = sky.precipitation;
        if (precipitation.isSnowAndRain()) {
            return "snowAndRain";
        }
        if (precipitation.isRain() || precipitation.isSnow()) {
            String kind = precipitation.isRain() ? "rain" : "snow";
            if ("light".equals(precipitation.intensity) || "heavy".equals(precipitation.intensity)) {
                return precipitation.intensity + "-" + kind;
            }
            return kind;
        }
        return (String) sky.clouds.value;
    }

    /**
     * The icon index of a key: clear, fair, partly and mostly cloudy are 0-3 by day and 4-7 at
     * night, overcast 8, light, regular and heavy rain 9-11, snow 12-14, a thunderstorm 15 and
     * snow with rain 23; -1 for a key with no icon.
     */
    public static int iconIndexOf(String key, boolean isNight) {
        if (key == null) {
            return -1;
        }
        switch (key) {
            case "thunderstorm":
                return WeatherIconPicker.THUNDERSTORM;
            case "snowAndRain":
                return WeatherIconPicker.SNOW_AND_RAIN;
            case "light-rain":
                return WeatherIconPicker.RAIN - 1;
            case "rain":
                return WeatherIconPicker.RAIN;
            case "heavy-rain":
                return WeatherIconPicker.RAIN + 1;
            case "light-snow":
                return WeatherIconPicker.SNOW - 1;
            case "snow":
                return WeatherIconPicker.SNOW;
            case "heavy-snow":
                return WeatherIconPicker.SNOW + 1;
            case "overcast":
                return WeatherIconPicker.OVERCAST;
            default:
                break;
        }
        String[] clouds = WeatherIconPicker.CLOUDS;
        for (int i = 0; i < clouds.length; i++) {
            if (clouds[i].equals(key)) {
                return isNight ? i + WeatherIconPicker.NIGHT_SHIFT : i;
            }
        }
        return -1;
    }
}
