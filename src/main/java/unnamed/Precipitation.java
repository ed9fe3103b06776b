/*
 * Holds one precipitation record, with NaN and null meaning not set, and converts it to and from
 * JSON. The mode string drives the is* predicates, and getDensity combines mode, an explicit
 * density and an intensity lookup into a value from 0 to 1. reset, validate and copyFrom store
 * density through setDensity, which enforces that range.
 */
package unnamed;

import java.util.Map;

public final class Precipitation extends DataEntity {
	public String mode;
	public float probability;
	public String intensity;
	public float rate;
	public float dailyTotal;
	public ErrorableFloatValue snow;
	// Cleared by the weather report dialog; nothing reads it.
	public ErrorableFloatValue amount;
	/**
	 * NaN means no explicit density, so getDensity derives one from intensity.
	 */
	public float density;

	public Precipitation(int kind) {
		super(kind);
	}

	@Override
	public final void reset() {
		super.reset();
		mode = null;
		probability = Float.NaN;
		intensity = null;
		rate = Float.NaN;
		dailyTotal = Float.NaN;
		setDensity(Float.NaN);
		snow.reset();
	}

	@Override
	public final void writeTo(Map json) {
		super.writeTo(json);

		JsonUtils.putString(json, "mode", mode);
		JsonUtils.putDouble(json, "probability", probability);
		JsonUtils.putString(json, "intensity", intensity);
		JsonUtils.putDouble(json, "rate", rate);
		JsonUtils.putDouble(json, "daily_total", dailyTotal);
		ErrorableFloatValue snow = this.snow;
		// snow is written only when it is set and holds a number; a set NaN value is left out.
		if (snow.isSet() && !Float.isNaN(snow.value)) {
			JsonUtils.putJsonObject(json, "snow", snow.toJson());
		}
	}

	@Override
	public final void readFrom(kotlinx.serialization.json.JsonObject jo) {
		super.readFrom(jo);

		// A null object gives a null mode but "regular" intensity.
		mode = jo != null ? JsonUtils.getJsonString(jo, "mode") : null;
		probability = JsonUtils.getJsonFloat(jo, "probability");
		intensity = jo != null ? JsonUtils.getJsonString(jo, "intensity") : "regular";
		rate = JsonUtils.getJsonFloat(jo, "rate");
		dailyTotal = JsonUtils.getJsonFloat(jo, "daily_total");
		snow.readFrom(JsonUtils.getJsonObject(jo, "snow"));
	}

	public final boolean hasPrecipitation() {
		// A null mode and "no" both count as no precipitation; any other string, even an unknown
		// one, counts as some.
		if (mode == null) return false;

		return !Checks.equalsNullSafe(mode, "no");
	}

	public final boolean isHail() {
		return Checks.equalsNullSafe(this.mode, "hail");
	}

	public final boolean hasWetPrecipitation() {
		return this.isRain() || this.isSnow() || this.isSnowAndRain() || this.isHail();
	}

	public final boolean isRain() {
		return Checks.equalsNullSafe(mode, "rain");
	}

	public final boolean isLiquid() {
		return this.isRain() || this.isSnowAndRain() || this.isHail();
	}

	public final boolean isSnow() {
		return Checks.equalsNullSafe(mode, "snow");
	}

	public final boolean isSnowAndRain() {
		return Checks.equalsNullSafe(mode, "snowAndRain");
	}

	/**
	 * Order: "no" gives 0, an explicit density wins, a null intensity gives 0.5, then rain and
	 * snowAndRain use profile.x while snow and hail use a factor. For example, "snow" with a NaN
	 * density returns WindProfiles.factors for its intensity, or 0.5 with a non-fatal report when
	 * it is missing.
	 */
	public final float getDensity() {
		if (Checks.equalsNullSafe(mode, "no")) return 0;
		if (!Float.isNaN(density)) return density;
		if (intensity == null) return 0.5F;

		FloatPair profile;
		if (this.isRain() || this.isSnowAndRain()) {
			profile = (FloatPair) WindProfiles.profiles.get(intensity);
			if (profile == null) {
				DebugLog.reportNonFatal(new IllegalStateException("Rain style not found, intensity=" + intensity));
				return 0.5F;
			}

			return profile.x;
		}

		if (this.isSnow() || this.isHail()) {
			Float factor = (Float) WindProfiles.factors.get(intensity);
			if (factor == null) {
				DebugLog.reportNonFatal(new IllegalStateException("Snow density not found, intensity=" + intensity));
				return 0.5F;
			}

			return factor;
		}

		// Any other mode, including null with an intensity set, ends here at 0.5.
		DebugLog.reportNonFatal(new IllegalStateException("Unexpected precipitation, mode=" + mode));
		return 0.5F;
	}

	/** Checks the held density as setDensity does (0 to 1, or NaN) before the value is read. */
	public final void validate() {
		setDensity(this.density);
	}

	public final void copyFrom(Precipitation source) {
		super.copyFrom(source);

		mode = source.mode;
		probability = !Float.isNaN(source.probability) ? source.probability : Float.NaN;
		// Intensity defaults to "regular" and rate to 0 when the source lacks them, while a NaN
		// source dailyTotal keeps this object's own value.
		intensity = "regular";

		if (source.intensity != null)
			intensity = source.intensity;
		rate = 0;
		if (!Float.isNaN(source.rate)) rate = source.rate;
		// An out-of-range source density throws here, after mode, probability, intensity and rate
		// have already been copied.
		setDensity(source.density);
		if (!Float.isNaN(source.dailyTotal)) dailyTotal = source.dailyTotal;
		snow.copyFrom(source.snow);
		snow.value = source.snow.value;
	}

	public final void setDensity(float value) {
		// NaN passes because both comparisons are false; values such as -0.1 or 1.5 are logged and
		// throw.
		if (value < 0 || value > 1) {
			DebugLog.logValue("value", value);
			throw new IllegalStateException("density must be within [0..1] range");
		}

		density = value;
	}

	@Override
	public final String toString() {
		StringBuilder builder = new StringBuilder();

		builder.append("mode " + " " + mode + "\n");
		if (!Float.isNaN(probability)) builder.append("probability " + " " + probability + "\n");
		if (intensity != null) builder.append("intensity " + " " + intensity + "\n");
		if (!Float.isNaN(rate)) builder.append("rate " + " " + rate + "\n");
		if (!Float.isNaN(dailyTotal)) builder.append("dailyTotal " + " " + dailyTotal + "\n");
		if (!Float.isNaN(density)) builder.append("density " + " " + density + "\n");
		if (snow.isSet()) builder.append("snow " + " " + snow.toString());

		return builder.toString();
	}
}
