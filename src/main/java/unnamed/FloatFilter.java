/*
 * Maps a float through the controller's filter function and publishes the result's sign into two
 * compose states. One state is true only for positive results, the other only for negative ones.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

public final class FloatFilter implements FloatMapper {

    public final WeatherController config;

    public FloatFilter(WeatherController config) {
        this.config = config;
    }

    @Override
    public float map(float input) {
        // NaN returns 0 without calling the filter or touching either state.
        if (Float.isNaN(input)) return 0.0f;

        WeatherController config = this.config;
        Number filtered = (Number) ((ScopeInitializer) config.eventBus).invoke(input);
        float filteredFloat = filtered.floatValue();

        MutableState forecastHighPlaying = (MutableState) config.secondTimer;
        // For a filtered value of -0.5 the first state becomes false and the second true. For
        // exactly 0, both become false.
        forecastHighPlaying.setValue(filteredFloat > 0.0f);

        MutableState forecastLowPlaying = (MutableState) config.listenerSlot;
        forecastLowPlaying.setValue(filteredFloat < 0.0f);

        return filteredFloat;
    }
}
