/*
 * Load progress states for a location, and for its weather in particular.
 */
package unnamed;

public enum WeatherLoadState {
   LOADING, ERROR, LOADING_WEATHER, ERROR_LOADING_WEATHER, LOADED;
}
