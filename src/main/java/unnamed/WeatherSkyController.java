/*
 * Derives a color temperature as this LimitValue's own value. updateColorTemperature takes
 * nextWeather when it has a value, else currentWeather (capped for a mostly cloudy sky), else a
 * figure derived from the sky. reset clears this value and both sources.
 */
package unnamed;

public final class WeatherSkyController extends LimitValue {
    public LimitValue currentWeather;
    public LimitValue nextWeather;
    public WeatherConditions sky;

    @Override
    public final void reset() {
        super.reset();
        this.currentWeather.reset();
        this.nextWeather.reset();
    }

    public final WeatherConditions getSky() {
        WeatherConditions weatherConditions = this.sky;
        if (weatherConditions != null) {
            return weatherConditions;
        }
        // Throws until sky is assigned; each sky-based branch of updateColorTemperature reads the
        // sky through here.
        Checks.throwUninitialized("sky");
        throw null;
    }

    public final void updateColorTemperature() {
        LimitValue current = this.currentWeather;
        LimitValue next = this.nextWeather;
        if (next.hasValue()) {
            copyFrom(next);
            return;
        }
        if (current.hasValue()) {
            if (!"mostlyCloudy".equals(getSky().clouds.value)) {
                copyFrom(current);
                return;
            }
            float value = current.value;
            // NaN and anything above 4500 become 4500: 6000 gives 4500, while 3000 stays 3000.
            setValue((Float.isNaN(value) || value > 4500.0f) ? 4500.0f : value);
            return;
        }
        float temperature = Float.NaN;
        // A sky with an error (e.g. "notProvided") leaves the temperature NaN, so it becomes
        // undefined.
        if (getSky().error == null) {
            // precipitation first, then mist, then clouds
            Precipitation precipitation = getSky().precipitation;
            String mode = precipitation.mode;
            // Any mode other than null or "no" counts as precipitation: light gives 8000, regular
            // 4000 and heavy 1000, while an unknown intensity gives NaN and falls through to mist.
            float fromPrecipitation = (!"no".equals(mode) && mode != null) ? "light".equals(precipitation.intensity) ? 8000.0f : "regular".equals(precipitation.intensity) ? 4000.0f : "heavy".equals(precipitation.intensity) ? 1000.0f : Float.NaN : Float.NaN;
            if (Float.isNaN(fromPrecipitation)) {
                // Fog gives 500, and any other non-null mist value gives 2000.
                float fromMist = getSky().mist.value == null ? Float.NaN : "fog".equals(getSky().mist.value) ? 500.0f : 2000.0f;
                if (Float.isNaN(fromMist)) {
                    Object clouds = getSky().clouds.value;
                    if ("mostlyCloudy".equals(clouds)) {
                        temperature = 4500.0f;
                    } else if ("overcast".equals(clouds)) {
                        temperature = 8000.0f;
                    }
                } else {
                    temperature = fromMist;
                }
            } else {
                temperature = fromPrecipitation;
            }
        }
        // When no figure is found, this value is cleared instead of set.
        if (Float.isNaN(temperature)) {
            super.reset();
        } else {
            setValue(temperature);
        }
    }
}
