/*
 * Holds one weather snapshot as mutable component objects, filled from JSON by updateFromJson,
 * from another snapshot by copyFrom, or cleared by reset. Each of those marks the snapshot as not
 * calculated, and computeDerived then fills the feels-like and dew-point values from the shared
 * temperature, humidity and wind objects, refreshes the visibility colour temperature and notifies
 * the updater listeners. The instance initializer wires these objects together, so feelsLike,
 * details, dewPoint and visibility.sky refer to parts this snapshot owns. writeToMap serializes
 * the sections back under the keys updateFromJson reads, and the boolean queries classify the
 * weather from the same fields.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.regex.Pattern;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;
import rs.core.MpLoggerKt;
import rs.core.RsError;

/**
 * If you will add a new field, don't forget to update `clone` method, `copyFrom` method, `toString` method, `writeToMap` method.
 * */
public final class WeatherInfo2 {

    /**
     * Listener hub notified by computeDerived each time the derived values are recomputed.
     */
    public final ActionDispatcher updater = new ActionDispatcher(false);

    /**
     * Air temperature; feelsLike and dewPoint keep a reference to this object, so assigning a new
     * object to the field later does not retarget them.
     */
    public ErrorableFloatValue temperature = new ErrorableFloatValue(1);

    /**
     * Derived apparent temperature; its feelsLikeValue holds the provider's value from JSON, which
     * computeDerived prefers over its own formulas.
     */
    public FeelsLikeValue feelsLike;
    /** The feels-like value as the notification's details line reads it (the same instance). */
    public FeelsLikeValue details;

    public WeatherConditions sky = new WeatherConditions(1);

    public WindState wind = new WindState(1);

    public SerializableParams water = new SerializableParams(3);

    public ErrorableFloatValue humidity = new ErrorableFloatValue(1);

    public PressureValue pressure = new PressureValue(1);

    /**
     * Dew point derived by computeDerived from temperature (first) and humidity (second).
     */
    public PairedLayout dewPoint;

    public WeatherSkyController visibility = new WeatherSkyController();

    public IntValueProperty uv = new IntValueProperty(1);

    public String source;

    public DurationValue updateTime = new DurationValue(1);

    public HourMinuteFormat link;

    public String providerId;

    public String stationId;

    /**
     * True when the last JSON held content beyond a bare error; copied by copyFrom and cleared by
     * reset.
     */
    public boolean hasData;

    /**
     * Fetch progress; a non-null message is what isLoading reports. clone gives the copy its own
     * instance.
     */
    public ErrorSnapshot fetchState = new ErrorSnapshot();

    public RsError error;

    /**
     * Guard for computeDerived: it starts true, so a fresh instance computes nothing until
     * updateFromJson, reset, copyFrom or apply clears it.
     */
    public boolean calculated = true;

    /**
     * Mirrored into sky.blendFactor by setIntensity; write it only through that setter to keep the
     * two equal.
     */
    public float intensity;

    // The weather is expired (too old to show as current); read as ready / isExpired / stale.
    public boolean ready;

    // Which request the weather came from: "current", "forecast" or "nowcasting" (set by
    // MomentWeatherController; WeatherUtils.getUpdatedText picks its label by it).
    public String requestId;

    // Set false by MomentWeatherController once the weather is chosen; nothing reads it.
    public boolean pending;

    // Whether this weather still follows automatic updates; the debug sliders (VisibilitySlider)
    // turn it off once they edit the debug weather by hand. A property of this instance, not of
    // the weather data, so clone and copyFrom leave it alone.
    public boolean autoUpdate = true;

    {
        // Fills every nested part so later methods can dereference them without null checks; NaN
        // stands for an unknown number and "notProvided" for an absent source.
        sky.description = new NoTranslateParams(1);
        sky.clouds = new SerializableParams(1);
        sky.secondaryClouds = new SerializableParams(1);
        Precipitation precipitation = new Precipitation(1);
        precipitation.density = Float.NaN;
        ErrorableFloatValue precipitationAmount = new ErrorableFloatValue(0);
        precipitationAmount.value = Float.NaN;
        // Snow depth lives in this value; isSnowCovered reads it, and its NaN start makes that
        // test false.
        precipitation.snow = precipitationAmount;
        precipitation.probability = Float.NaN;
        precipitation.error = "notProvided";
        sky.precipitation = precipitation;
        sky.cloudCoverage = 1.0F;
        SerializableParams mist = new SerializableParams(0);
        mist.source = "notProvided";
        sky.mist = mist;
        ThunderstormParams thunderstorm = new ThunderstormParams(1);
        thunderstorm.value = Float.NaN;
        thunderstorm.source = "notProvided";
        sky.thunderstorm = thunderstorm;
        wind.speed = new WindComponent(1);
        wind.direction = new WindComponent(1);
        WindComponent gust = new WindComponent(0);
        gust.error = "notProvided";
        wind.gusts = gust;
        wind.source = "notProvided";
        // water.value must stay an ErrorableFloatValue, because copyFrom and isHeatWarning cast
        // it.
        water.value = new ErrorableFloatValue(1);
        // Built here, after every field above is set, so feels-like and dew point read this
        // instance's own temperature, humidity and wind objects.
        feelsLike = new FeelsLikeValue(temperature, humidity, wind);
        details = feelsLike;
        dewPoint = new PairedLayout(temperature, humidity);
        pressure.minimum = Float.NaN;
        pressure.maximum = Float.NaN;
        pressure.average = Float.NaN;
        (visibility.currentWeather = new LimitValue()).reset();
        visibility.source = "notProvided";
        (visibility.nextWeather = new LimitValue()).reset();
        visibility.sky = sky;
    }

    public void setIntensity(final float value) {
        // Skips the write when unchanged; NaN never equals itself, so a NaN intensity is written
        // on every call.
        if (intensity == value) return;
        intensity = value;
        sky.blendFactor = value;
    }

    public void updateFromJson(JsonObject json) {
        // Any new input invalidates the derived values, the null case included.
        calculated = false;
        if (json == null) {
            // A null object clears the whole snapshot instead of keeping old readings.
            reset();
            return;
        }

        temperature.readFrom(JsonUtils.getJsonObject(json, "temperature"));
        // The provider's feels-like goes into feelsLikeValue, not the derived value;
        // computeDerived uses it when it is provided.
        feelsLike.feelsLikeValue.readFrom(JsonUtils.getJsonObject(json, "feelsLike"));
        sky.readFrom(JsonUtils.getJsonObject(json, "sky"));
        wind.readFrom(JsonUtils.getJsonObject(json, "wind"));
        water.readFrom(JsonUtils.getJsonObject(json, "water"));
        humidity.readFrom(JsonUtils.getJsonObject(json, "humidity"));
        pressure.readFrom(JsonUtils.getJsonObject(json, "pressure"));
        // Only the current visibility is read; nextWeather is left as it was.
        visibility.currentWeather.readFrom(JsonUtils.getJsonObject(json, "visibility"));
        uv.readFrom(JsonUtils.getJsonObject(json, "ultraVioletIndex"));
        updateTime.readFrom(JsonUtils.getJsonObject(json, "updateTime"));
        providerId = JsonUtils.getJsonString(JsonUtils.getJsonObject(json, "provider"), "id");
        stationId = JsonUtils.getJsonString(JsonUtils.getJsonObject(json, "station"), "id");
        // Any content at all counts as data at first; the error branch below narrows this.
        hasData = !JsonElements.getJsonContent(json).isEmpty();
        JsonElement errorElement = json.get("error");
        // Cleared first so an earlier error does not survive a response without one.
        error = null;
        if (errorElement != null && JsonElements.getJsonContent(errorElement) != null) {
            // An object holding only the error key has size 1 and so has no data; any further key
            // makes hasData true.
            hasData = json.size() > 1;
            JsonObject errorJson = JsonUtils.getJsonObject(json, "error");
            String id = JsonUtils.getJsonString(errorJson, "id");
            if (id == null) {
                // An error without an id leaves error null after reporting the failure.
                Checks.failWithMessage("id is null");
                return;
            }
            error = new RsError(
                    id,
                    JsonUtils.getJsonString(errorJson, "message"),
                    (String) null);
        }
    }

    public void reset() {
        // Clears readings, sources and fetch state but leaves requestId, link, ready, pending and
        // autoUpdate untouched.
        source = null;
        providerId = null;
        stationId = null;
        error = null;
        temperature.reset();
        feelsLike.reset();
        sky.reset();
        wind.reset();
        water.reset();
        humidity.reset();
        pressure.reset();
        visibility.currentWeather.reset();
        uv.reset();
        updateTime.reset();
        hasData = false;
        fetchState.message = null;
        fetchState.active = false;
        fetchState.timestamp = 0L;
        fetchState.error = null;
        calculated = false;
        // Goes through the setter so sky.blendFactor follows the intensity.
        setIntensity(0F);
    }

    public void writeToMap(final LinkedHashMap<String, JsonElement> map) {
        // link is written only when set; the remaining sections go through toJsonIfPresent.
        if (link != null) {
            map.put("link", link.toJsonObject());
        }
        JsonUtils.putJsonObject(map, "sky", sky.toJsonIfPresent());
        JsonUtils.putJsonObject(map, "temperature", temperature.toJsonIfPresent());
        JsonUtils.putJsonObject(map, "wind", wind.toJsonIfPresent());
        JsonUtils.putJsonObject(map, "water", water.toJsonIfPresent());
        JsonUtils.putJsonObject(map, "humidity", humidity.toJsonIfPresent());
        JsonUtils.putJsonObject(map, "pressure", pressure.toJsonIfPresent());
        JsonUtils.putJsonObject(map, "visibility", visibility.currentWeather.toJsonIfPresent());
        JsonUtils.putJsonObject(map, "ultraVioletIndex", uv.toJsonIfPresent());
        JsonUtils.putJsonObject(map, "updateTime", updateTime.toJsonIfPresent());
        // Provider and station ids are wrapped in SerializableParams so they are written as JSON
        // objects under "provider" and "station".
        JsonUtils.putJsonObject(map, "provider", new SerializableParams(providerId).toJsonIfPresent());
        JsonUtils.putJsonObject(map, "station", new SerializableParams(stationId).toJsonIfPresent());
    }

    public void copyFrom(WeatherInfo2 other) {
        // Copies into this instance's existing objects rather than taking over other's, so the
        // links made in the initializer keep working; derived values are marked stale.
        calculated = false;

        temperature.copyFrom(other.temperature);
        feelsLike.copyFrom(other.feelsLike);
        // After each parent's copyFrom, nested parts and extra fields (provided feels-like, sky
        // parts, wind components, water value, pressure extremes) are copied one by one.
        feelsLike.feelsLikeValue.copyFrom(other.feelsLike.feelsLikeValue);
        // The sky's source is cleared rather than copied.
        sky.source = null;
        sky.description.copyFrom(other.sky.description);
        sky.description.noTranslate = other.sky.description.noTranslate;
        sky.clouds.copyFrom(other.sky.clouds);
        sky.secondaryClouds.copyFrom(other.sky.secondaryClouds);
        sky.precipitation.copyFrom(other.sky.precipitation);
        sky.cloudCoverage = other.sky.cloudCoverage;
        sky.mist.copyFrom(other.sky.mist);
        sky.mist.value = (String) other.sky.mist.value;
        sky.thunderstorm.copyFrom(other.sky.thunderstorm);
        sky.thunderstorm.active = other.sky.thunderstorm.active;
        sky.thunderstorm.value = other.sky.thunderstorm.value;
        wind.copyFrom(other.wind);
        wind.speed.copyFrom(other.wind.speed);
        wind.speed.special = other.wind.speed.special;
        wind.direction.copyFrom(other.wind.direction);
        wind.gusts.copyFrom(other.wind.gusts);
        wind.gusts.special = other.wind.gusts.special;
        water.copyFrom(other.water);
        ((ErrorableFloatValue) water.value).copyFrom((ErrorableFloatValue) other.water.value);
        humidity.copyFrom(other.humidity);
        pressure.copyFrom(other.pressure);
        pressure.minimum = other.pressure.minimum;
        pressure.maximum = other.pressure.maximum;
        pressure.average = other.pressure.average;
        // Visibility is reset, takes the other's current reading, then recomputes its colour
        // temperature from it.
        visibility.reset();
        visibility.currentWeather.copyFrom(other.visibility.currentWeather);
        visibility.updateColorTemperature();
        // uv and updateTime are copied field by field.
        uv.intValue = other.uv.intValue;
        uv.source = other.uv.source;
        uv.sourceDetails = other.uv.sourceDetails;
        source = other.source;
        providerId = other.providerId;
        stationId = other.stationId;
        updateTime.duration = other.updateTime.duration;
        updateTime.source = other.updateTime.source;
        updateTime.sourceDetails = other.updateTime.sourceDetails;
        hasData = other.hasData;
        requestId = other.requestId;
        // Through the setter so sky.blendFactor follows the copied intensity.
        setIntensity(other.intensity);
        // RsError's copy constructor gives this snapshot its own error object.
        error = other.error != null ? new RsError(other.error) : null;
    }

    /**
     * Announces a change made from outside (copyFrom, an override or a debug edit): the derived
     * values (feels-like, dew point, colour temperature) are computed again and the updater
     * listeners are told, as computeDerived does after new data. It is the same
     * "calculated = false; computeDerived()" pair the debug visibility slider's listener runs.
     */
    public void apply() {
        calculated = false;
        computeDerived();
    }

    public void computeDerived() {
        // Runs at most once per invalidation; further calls return at once without notifying
        // listeners.
        if (calculated) return;
        calculated = true;

        // Starts as unknown; a branch that finds usable inputs replaces it and sets a null source,
        // which marks a computed value. A missing input leaves feels-like unknown.
        feelsLike.source = "notProvided";
        feelsLike.setValue(Float.NaN);
        ErrorableFloatValue providedFeelsLike = feelsLike.feelsLikeValue;
        if (providedFeelsLike.isProvided()) {
            feelsLike.setValue(providedFeelsLike.value);
            feelsLike.source = providedFeelsLike.source;
            feelsLike.sourceDetails = providedFeelsLike.sourceDetails;
        } else {
            ErrorableFloatValue airTemperature = feelsLike.temperature;
            // A null source on an input marks a usable reading here.
            if (airTemperature.source == null) {
                float value = airTemperature.value;
                // computedValue takes the air temperature first, so it holds that value even when
                // the wind is unusable below.
                feelsLike.computedValue = value;
                // Three bands: at or below 10 °C wind chill may apply, between 10 and 20 °C
                // feels-like equals the air temperature, and from 20 °C humidity may raise it.
                if (value <= 10.0F) {
                    WindState windState = feelsLike.wind;
                    WindComponent speed = windState.speed;
                    if (speed.source == null) {
                        // Gusts are used when known, falling back to the sustained speed when
                        // gusts are NaN.
                        float windValue = windState.gusts.value;
                        // m/s to km/h
                        float speedKmh = Math.abs(Float.isNaN(windValue) ? speed.value : windValue) / 1000.0F * 3600.0F;
                        // Wind chill applies only above 4.8 km/h; slower wind keeps the air
                        // temperature. E.g. 0 °C with 5 m/s (18 km/h): 18^0.16 ≈ 1.588, partial =
                        // 13.12 − 18.06 = −4.94, result ≈ −4.9 °C.
                        if (!(value > 10.0F) && !(speedKmh <= 4.8F)) {
                            // wind chill index
                            double celsius = value;
                            double windSpeed = speedKmh;
                            double partial = 0.6215 * celsius + 13.12 - Math.pow(windSpeed, 0.16) * 11.37;
                            value = (float) (Math.pow(windSpeed, 0.16) * (celsius * 0.3965) + partial);
                        }
                        feelsLike.setValue(value);
                        feelsLike.computedValue = value;
                        feelsLike.source = null;
                    }
                } else if (!(value >= 20.0F)) {
                    feelsLike.setValue(value);
                    feelsLike.computedValue = value;
                    feelsLike.source = null;
                } else {
                    // Needs a usable humidity, stored as a fraction, so 0.5 means 50 %.
                    ErrorableFloatValue relativeHumidity = feelsLike.humidity;
                    if (relativeHumidity.source == null) {
                        float humidityFraction = relativeHumidity.value;
                        float humidityPercent = 100.0F * humidityFraction;
                        // Below 40 % humidity the air temperature is kept.
                        if (!(value < 20.0F) && !(humidityPercent < 40.0F)) {
                            // From 27 °C the Fahrenheit polynomial is used, below it the
                            // vapour-pressure formula.
                            if (!(value < 27.0F)) {
                                // heat index, computed in Fahrenheit and converted back to Celsius
                                double fahrenheit = (float) (value * 1.8 + 32.0);
                                double rh = humidityPercent;
                                double coefficient6 = Math.pow(10.0, -3.0) * 6.83783;
                                double sum1 = 10.14333127 * rh + (2.04901523 * fahrenheit + -42.379) - 0.22475541 * fahrenheit * rh
                                        - Math.pow(fahrenheit, 2.0) * coefficient6;
                                double coefficient7 = Math.pow(10.0, -2.0) * 5.481717;
                                double sum2 = sum1 - Math.pow(rh, 2.0) * coefficient7;
                                double coefficient8 = Math.pow(10.0, -3.0) * 1.22874;
                                double sum3 = Math.pow(fahrenheit, 2.0) * coefficient8 * rh + sum2;
                                double coefficient9 = Math.pow(10.0, -4.0) * 8.5282 * fahrenheit;
                                double sum4 = Math.pow(rh, 2.0) * coefficient9 + sum3;
                                double coefficient10 = Math.pow(10.0, -6.0) * 1.99;
                                double coefficient11 = Math.pow(fahrenheit, 2.0) * coefficient10;
                                value = (float) (((float) (sum4 - Math.pow(rh, 2.0) * coefficient11) - 32.0F) / 1.8);
                            } else {
                                // apparent temperature from vapour pressure
                                double celsius = value;
                                value = (float) ((float) (Math.exp(17.27 * celsius / (237.7 + celsius)) * (humidityFraction * 6.105)) * 0.393
                                        + celsius * 0.567 + 3.94);
                            }
                        }
                        feelsLike.setValue(value);
                        feelsLike.computedValue = value;
                        feelsLike.source = null;
                    }
                }
            }
        }

        // Colour temperature is refreshed on every recomputation, whatever the feels-like outcome.
        visibility.updateColorTemperature();

        // Dew point needs both inputs usable; otherwise it stays marked not provided and keeps its
        // previous value.
        dewPoint.source = "notProvided";
        ErrorableFloatValue dewTemperature = dewPoint.first;
        if (dewTemperature.source == null) {
            ErrorableFloatValue dewHumidity = dewPoint.second;
            if (dewHumidity.source == null) {
                // Magnus formula
                float celsius = dewTemperature.value;
                // Uses the natural log of the humidity fraction. E.g. 20 °C at 0.5: gamma = −0.693
                // + 1.340 = 0.647, dew point = 237.7·0.647 / 16.62 ≈ 9.3 °C. A humidity of 0 gives
                // log −∞ and a NaN result.
                float gamma = (float) (Math.log(dewHumidity.value) + celsius * 17.271F / (celsius + 237.7F));
                dewPoint.setValue(237.7F * gamma / (17.271F - gamma));
                dewPoint.source = null;
                dewPoint.sourceDetails = dewTemperature.sourceDetails;
            }
        }

        // Listeners are told only after all derived values are in place.
        updater.fireEmpty();
    }

    public float getSkyMultiplier() {
        // 1 without precipitation; with it, 0.6 during a thunderstorm (checked first), 1 for snow
        // or hail, and 0.8 for any other mode, a null mode included.
        float multiplier = 1F;
        Precipitation precipitation = sky.precipitation;
        if (precipitation.hasPrecipitation()) {
            String mode = precipitation.mode;
            if (sky.thunderstorm.active) {
                multiplier = 0.6F;
            } else if ("snow".equals(mode) || "hail".equals(mode)) {
                multiplier = 1F;
            } else {
                multiplier = 0.8F;
            }
        }
        return multiplier;
    }

    @Override
    public Object clone() {
        // The copy shares this instance's component objects, so edits through either show in both;
        // only fetchState is cloned, and intensity, pending and autoUpdate are not carried over.
        WeatherInfo2 result = new WeatherInfo2();
        result.temperature = temperature;
        result.feelsLike = feelsLike;
        result.details = details;
        result.sky = sky;
        result.wind = wind;
        result.water = water;
        result.humidity = humidity;
        result.pressure = pressure;
        result.dewPoint = dewPoint;
        result.visibility = visibility;
        result.uv = uv;
        result.source = source;
        result.updateTime = updateTime;
        result.error = error;
        result.providerId = providerId;
        result.stationId = stationId;
        result.link = link;
        result.hasData = hasData;
        result.requestId = requestId;
        result.ready = ready;
        result.calculated = calculated;
        result.fetchState = (ErrorSnapshot) fetchState.clone();
        return result;
    }

    public boolean isHot() {
        // A NaN temperature compares false, so unknown weather is never hot.
        return temperature.value > 25F;
    }

    public boolean isStormy() {
        // Either liquid precipitation or a sustained wind speed of 12 or more.
        return sky.precipitation.isLiquid() || wind.speed.value >= 12F;
    }

    public boolean isFair() {
        return !sky.precipitation.isLiquid() && wind.isCalm();
    }

    /**
     * Weather that leaves the village's people free for their outdoor pastimes (the swings, the
     * road, grandpa's actions in the yard): fair weather (isFair).
     */
    public boolean isFree() {
        return isFair();
    }

    /** Weather for sitting out with a cup (the coffee breaks): nothing falls from the sky. */
    public boolean isActive() {
        return !hasPrecipitation();
    }

    /** The pond is frozen for skating: the air is below zero. */
    public boolean isFrozen() {
        // A NaN temperature is not frozen.
        return temperature.value < 0F;
    }

    /** Skating is held off: something falls from the sky. */
    public boolean isBlocked() {
        return hasPrecipitation();
    }

    public boolean hasPrecipitation() {
        return sky.precipitation.hasPrecipitation();
    }

    /**
     * Snow lies on the ground: a positive snow depth (sky.precipitation.snow), the test
     * MomentWeather picks winter by; an unknown (NaN) depth is not snow.
     */
    public boolean isSnowCovered() {
        return sky.precipitation.snow.value > 0F;
    }

    public boolean isLoading() {
        // Loading is signalled only by a non-null fetch message, not by the active flag.
        return fetchState.message != null;
    }

    public boolean isHeatWarning() {
        // Water above 20 or air above 25; NaN readings count as no warning.
        return ((ErrorableFloatValue) water.value).value > 20 || temperature.value > 25;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // "no weather" is only a header; provided sections are still listed after it.
        if (!hasData) {
            builder.append("no weather\n");
        }
        if (temperature.isProvided()) {
            // A provided temperature that is NaN is logged as severe but still printed.
            if (Float.isNaN(temperature.value)) {
                MpLoggerKt.severe("nan");
            }
            builder.append("temperature: " + CollectionUtils2.formatFloat(temperature.value));
            builder.append("\n");
        }
        if (feelsLike.isProvided()) {
            builder.append("feels like: " + CollectionUtils2.formatFloat(feelsLike.value));
            builder.append("\n");
        }
        if (sky.isProvided()) {
            // Multi-line nested output gets four spaces after each newline so it stays under its
            // heading.
            String string = Pattern.compile("\\n").matcher(sky.toString()).replaceAll("\n    ");
            builder.append("sky:\n" + "    " + string);
            builder.append("\n");
        }
        if (wind.isProvided()) {
            String string = Pattern.compile("\\n").matcher(wind.toString()).replaceAll("\n    ");
            builder.append("wind:\n" + "    " + string);
            builder.append("\n");
        }
        if (water.isProvided()) {
            builder.append("water: " + water.toString());
            builder.append("\n");
        }
        if (humidity.isProvided()) {
            builder.append("humidity: " + humidity.toString());
            builder.append("\n");
        }
        if (pressure.isProvided()) {
            builder.append("pressure: " + pressure.toString());
            builder.append("\n");
        }
        if (dewPoint.isProvided()) {
            builder.append("dew point: " + dewPoint.toString());
            builder.append("\n");
        }
        if (visibility.currentWeather.isProvided()) {
            builder.append("visibility: " + visibility.currentWeather.toString());
            builder.append("\n");
        }
        if (uv.isProvided()) {
            builder.append("uv:" + uv.toString());
            builder.append("\n");
        }
        if (error != null) {
            builder.append("error: " + error.toString());
            builder.append("\n");
        }
        if (source != null) {
            builder.append("source: " + source);
            builder.append("\n");
        }
        if (updateTime.isProvided()) {
            builder.append("update time:" + updateTime.toString());
            builder.append("\n");
        }

        // The output ends with an empty line.
        builder.append("\n");
        return builder.toString();
    }
}
