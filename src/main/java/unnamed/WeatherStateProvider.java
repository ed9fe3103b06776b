/*
 * Supplies the current weather state as a LongTransform.
 */
package unnamed;

public interface WeatherStateProvider {

    LongTransform getWeatherState();
}
