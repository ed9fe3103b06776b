/*
 * Groups weather parts (a description, primary and secondary clouds, precipitation, mist and a
 * thunderstorm) with a cloud coverage and a blend factor, and converts them to and from JSON.
 * readFrom reads description and clouds first, then the remaining parts only when clouds is not
 * "2"; an active thunderstorm then forces clouds to "overcast". writeTo always writes description,
 * clouds and precipitation, and adds mist and thunderstorm only when set. toString lists only the
 * parts that are set.
 */
package unnamed;

import java.util.Map;
import java.util.regex.Pattern;

public final class WeatherConditions extends DataEntity {
    public Precipitation precipitation;
    public NoTranslateParams description;
    public SerializableParams clouds;
    public SerializableParams mist;
    public ThunderstormParams thunderstorm;
    public SerializableParams secondaryClouds;
    public float cloudCoverage;
    public float blendFactor;

    public WeatherConditions(int id) {
        super(id);
    }

    /**
     * Each part is reset and cloudCoverage returns to 1. blendFactor is left unchanged.
     */
    @Override
    public final void reset() {
        super.reset();
        this.description.reset();
        this.clouds.reset();
        this.secondaryClouds.reset();
        this.precipitation.reset();
        this.cloudCoverage = 1.0F;
        this.mist.reset();
        this.thunderstorm.reset();
    }

    @Override
    public final void writeTo(Map map) {
        ThunderstormParams thunderstorm = this.thunderstorm;
        super.writeTo(map);
        JsonUtils.putJsonObject(map, "description", this.description.toJson());
        JsonUtils.putJsonObject(map, "clouds", this.clouds.toJson());
        JsonUtils.putJsonObject(map, "precipitation", this.precipitation.toJson());
        SerializableParams mist = this.mist;
        // Mist is written only when it is set and its value is non-null.
        if (mist.isSet() && (String) mist.value != null) {
            JsonUtils.putJsonObject(map, "mist", mist.toJson());
        }

        // Thunderstorm is written only when it is set and active.
        if (thunderstorm.isSet() && thunderstorm.active) {
            JsonUtils.putJsonObject(map, "thunderstorm", thunderstorm.toJson());
        }
    }

    @Override
    public final void readFrom(kotlinx.serialization.json.JsonObject json) {
        ThunderstormParams thunderstorm = this.thunderstorm;
        super.readFrom(json);
        this.description.readFrom(JsonUtils.getJsonObject(json, "description"));
        SerializableParams clouds = this.clouds;
        clouds.readFrom(JsonUtils.getJsonObject(json, "clouds"));
        // When clouds holds "2", precipitation, mist and thunderstorm are not read and keep
        // whatever values they had before this call. The clouds value is reported through DebugLog
        // instead.
        if (!"2".equals((String) clouds.value)) {
            this.precipitation.readFrom(JsonUtils.getJsonObject(json, "precipitation"));
            this.mist.readFrom(JsonUtils.getJsonObject(json, "mist"));
            thunderstorm.readFrom(JsonUtils.getJsonObject(json, "thunderstorm"));
            // An active thunderstorm overrides whatever clouds value was read, so isOvercast then
            // returns true.
            if (thunderstorm.active) {
                clouds.setValue("overcast");
            }
        } else {
            DebugLog.report(StringConcat.concat2("unexpected clouds value, value=", (String) clouds.value));
        }
    }

    /**
     * Overcast weight between primary and secondary clouds. With blend 0 only primary counts;
     * otherwise both overcast give 1, secondary overcast alone gives blend, else 1 - blend. E.g.
     * blend 0.3 with only primary overcast gives 0.7; with both overcast, 1.
     */
    public final float computeOvercastBlend() {
        String primary = (String) this.clouds.value;
        String secondary = (String) this.secondaryClouds.value;
        boolean primaryOvercast = Intrinsics.areEqual(primary, "overcast");
        boolean secondaryOvercast = Intrinsics.areEqual(secondary, "overcast");
        float blend = this.blendFactor;
        if (blend == 0.0F) {
            return primaryOvercast ? 1.0F : 0.0F;
        }

        // With a nonzero blend and neither value overcast the result is 0. 1 - blend is returned
        // only when the primary alone is overcast.
        if (!primaryOvercast && !secondaryOvercast) {
            return 0.0F;
        }

        float inverse = 1.0F - blend;
        return primaryOvercast && secondaryOvercast ? 1.0F : secondaryOvercast ? blend : inverse;
    }

    /**
     * Intrinsics.areEqual is null-safe, so an unset clouds value gives false rather than throwing.
     */
    public final boolean isOvercast() {
        return Intrinsics.areEqual((String) this.clouds.value, "overcast");
    }

    /** Whether the cloud cover is "clear" (the first of WeatherIconPicker.CLOUDS), as isOvercast tests "overcast". */
    public final boolean isClear() {
        return Intrinsics.areEqual((String) this.clouds.value, "clear");
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        SerializableParams description = this.description;
        if (description.isSet()) {
            builder.append("description  ");
            builder.append(description);
            builder.append("\n");
        }

        SerializableParams clouds = this.clouds;
        if (clouds.isSet()) {
            builder.append("clouds  ");
            builder.append(clouds);
            builder.append("\n");
        }

        Precipitation precipitation = this.precipitation;
        if (precipitation.isSet()) {
            builder.append("precipitation \n");
            String text = precipitation.toString();
            // Every newline gains four spaces and the whole text gets a four-space prefix, so each
            // line is indented: "a\nb" becomes "    a\n    b".
            String indented = Pattern.compile("\\n").matcher(text).replaceAll("\n    ");
            builder.append("    ".concat(indented));
            builder.append("\n");
        }

        SerializableParams mist = this.mist;
        if (mist.isSet()) {
            builder.append("mist  ");
            builder.append(mist.toString());
            builder.append("\n");
        }

        ThunderstormParams thunderstorm = this.thunderstorm;
        if (thunderstorm.isSet()) {
            builder.append("thunderstorm  ");
            builder.append(thunderstorm.toString());
            builder.append("\n");
        }

        return builder.toString();
    }
}
