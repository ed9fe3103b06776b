package unnamed;

import java.util.Map;

public abstract class WeatherLabels {
    /**
     * Maps condition keys to their English display label, e.g. "snowAndRain" to "Sleet".
     */
    public static final Map labelsByCondition = MapFactory.mapOf(new ColorWeight("rain", "Rain"), new ColorWeight("snow", "Snow"), new ColorWeight("snowAndRain", "Sleet"), new ColorWeight("overcast", "Overcast"), new ColorWeight("partlyCloudy", "Partly Cloudy"), new ColorWeight("clear", "Clear"), new ColorWeight("thunderstorm", "Thunderstorm"));
}
