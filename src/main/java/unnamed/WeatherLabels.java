/*
 * Maps seven weather condition keys to English display labels, for example snowAndRain to Sleet
 * and partlyCloudy to Partly Cloudy.
 */
package unnamed;

import java.util.Map;

public abstract class WeatherLabels {
    public static final Map labelsByCondition = MapFactory.mapOf(new ObjectPair("rain", "Rain"), new ObjectPair("snow", "Snow"), new ObjectPair("snowAndRain", "Sleet"), new ObjectPair("overcast", "Overcast"), new ObjectPair("partlyCloudy", "Partly Cloudy"), new ObjectPair("clear", "Clear"), new ObjectPair("thunderstorm", "Thunderstorm"));
}
