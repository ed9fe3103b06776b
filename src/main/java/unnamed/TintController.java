/*
 * Computes the tint for landscape light from color and value ramps indexed by the start and end
 * longitude values of the sun and moon state, together with cloud cover, overcast blend and
 * thunderstorm weather. updateColors derives the sky and horizon colors, picks or blends the
 * applied color, and flags the render state only when that color changes; getColor, value and
 * isDark read its result. computeSkyColor combines the cached base color from computeBaseColor
 * with a storm-dependent constant and a fog ramp color. updateColors reads the sun state from
 * model, while the two compute methods read it from liveModel.
 */
package unnamed;

public final class TintController {
	public final LandscapeContext host;
	public final ActionDispatcher lighting;
	public final WeatherInfo2 weatherState;
	public final MixedVector tintFilter;
	public final ColorRamp skyRamp;
	public final ColorRamp horizonRamp;
	/**
	 * Set by the first computeBaseColor call; while it stays true, later calls return cachedColor
	 * without reading sun or weather.
	 */
	public boolean colorsComputed;
	public int cachedColor;
	public final ColorRamp fogRamp;
	public final ValueRamp temperatureRamp;
	public int horizonOverride;
	public int skyColor;
	public int horizonColor;
	public int appliedColor;
	/** appliedColor, as the sky eraser preview reads it to tint the photo. */
	public int value = 0xffffff;

	public TintController(LandscapeContext landscapeContext) {
		this.host = landscapeContext;
		this.lighting = new ActionDispatcher(false);
		skyColor = 0xffffff;
		horizonColor = 0xffffff;
		this.weatherState = landscapeContext.model.weather;
		cachedColor = 0xffffff;
		this.tintFilter = new MixedVector(1);
		appliedColor = 0xffffff;
		temperatureRamp = new ValueRamp(new RampStop[]{new RampStop(-12.0f, 0.18f), new RampStop(-5.0f, 0.20400001f),
				new RampStop(-3.0f, 0.342f), new RampStop(2.0f, 0.54f), new RampStop(5.0f, 0.9f), new RampStop(10.0f, 1.0f)}, 0);
		boolean debug = AnalyticsAsserts.debugLogged;
		skyRamp = new ColorRamp(new RampStop[]{new RampStop(-10.0f, 2709655), new RampStop(-5.0f, 5651755),
				new RampStop(-3.0f, 9529160), new RampStop(2.0f, 11303767), new RampStop(4.0f, 16439769),
				new RampStop(7.0f, 0xffffff), new RampStop(25.0f, 0xffffff)});
		horizonRamp = new ColorRamp(new RampStop[]{new RampStop(0.0f, 2709655), new RampStop(20.0f, 2507111)});
		fogRamp = new ColorRamp(new RampStop[]{new RampStop(-10.0f, 1519200), new RampStop(5.0f, 16439769),
				new RampStop(8.0f, 0xffffff), new RampStop(25.0f, 0xffffff)});
		// -1 means no override; any other value replaces the horizon ramp color in updateColors.
		horizonOverride = -1;
	}

	public final int computeSkyColor() {
		LiveMomentModel liveMomentModel = this.host.liveModel;
		int baseColor = computeBaseColor();
		// Only this constant depends on the storm; it is multiplied with the base color before fog
		// is mixed in.
		int skyColor = liveMomentModel.weather.sky.thunderstorm.active ? 10729932 : 12375531;
		int tinted = InputStreamSource.multiply(skyColor, baseColor);
		double doubleValue = liveMomentModel.sun.getSunMoonState().start.longitude;
		int intValue = ((Number) fogRamp.valueAt((float) doubleValue)).intValue();
		// The overcast blend from the weather's sky weights the mix between the fog ramp color and
		// the tinted color; the fog part is read fresh on each call, even when the base color
		// comes from the cache.
		return InputStreamSource.mix(this.weatherState.sky.computeOvercastBlend(), intValue, tinted);
	}

	// computed once and cached afterwards
	public final int computeBaseColor() {
		LandscapeContext landscapeContext = this.host;
		LiveMomentModel liveMomentModel = landscapeContext.liveModel;
		if (this.colorsComputed) {
			return this.cachedColor;
		}
		// The flag is set before any color is computed, so the value stored below becomes the
		// cached result for all later calls.
		this.colorsComputed = true;
		double doubleValue = liveMomentModel.sun.getSunMoonState().start.longitude;
		float floatValue = ((Number) temperatureRamp.valueAt((float) doubleValue)).floatValue();
		float f = this.weatherState.sky.cloudCoverage;
		// The darker of the ramp value and cloud coverage sets the brightness applied to white: if
		// the ramp gives 0.342 and coverage is 0.5, brightness 0.342 is used.
		int color = InputStreamSource.applyBrightness(Math.min(floatValue, f), 0xffffff);
		if (liveMomentModel.weather.sky.thunderstorm.active) {
			LightningController lightningController = landscapeContext.stormState;
			if (lightningController.intensity > 0.0f) {
				// The weight toward white is intensity plus 0.5, capped at 1: an intensity of 0.3
				// gives 0.8, and 0.7 gives 1.0. The guard reads the intensity field, while the
				// weight uses getIntensity().
				float min = Math.min(1.0f, lightningController.getIntensity() + 0.5f);
				color = InputStreamSource.interpolate(min, color, 0xffffff);
			}
		}
		this.cachedColor = color;
		return color;
	}

	public final boolean isDark() {
		// A luminance below 0.5 counts as dark; the value is read from appliedColor, so it changes
		// only after updateColors runs.
		return ((double) InputStreamSource.luminance(this.appliedColor)) < 0.5d;
	}

	public final void updateColors() {
		LandscapeContext landscapeContext = this.host;
		ValuePair2 sunPosition = landscapeContext.model.sun.getSunMoonState();
		double startValue = sunPosition.start.longitude;
		int intValue = ((Number) skyRamp.valueAt((float) startValue)).intValue();
		// The sky ramp color also goes into tintFilter, whatever the final applied color turns out
		// to be.
		AnimatableOps.setColor(intValue, this.tintFilter);
		this.skyColor = intValue;
		double endValue = sunPosition.end.longitude;
		int intValue2 = ((Number) horizonRamp.valueAt((float) endValue)).intValue();
		int override = this.horizonOverride;
		if (override != -1) {
			intValue2 = override;
		}
		this.horizonColor = intValue2;
		int color = this.skyColor;
		WeatherInfo2 weatherInfo = this.weatherState;
		String str = (String) weatherInfo.sky.clouds.value;
		// with a clear sky the brighter of sky and horizon colors wins
		if (endValue > 0.0d && (AppUtilsKt.equalsNullSafe(str, "clear") || AppUtilsKt.equalsNullSafe(str, "fair"))) {
			float u = InputStreamSource.luminance(this.skyColor);
			if (InputStreamSource.luminance(this.horizonColor) > u) {
				color = this.horizonColor;
			}
		}
		float h = weatherInfo.sky.computeOvercastBlend();
		// A blend of 0 skips the overcast step. Otherwise the overcast color takes its brightness
		// from the lower of the sky color's luminance and cloud coverage before being mixed in.
		if (h != 0.0f) {
			int overcastColor = InputStreamSource.applyBrightness(Math.min(InputStreamSource.luminance(this.skyColor), weatherInfo.sky.cloudCoverage), 15263999);
			color = InputStreamSource.mix(h, color, overcastColor);
		}
		// Returning early keeps lightChanged from being raised when the color is unchanged.
		if (this.appliedColor == color) {
			return;
		}
		this.appliedColor = color;
		this.value = color;
		// value mirrors appliedColor, and the render state is told that the light changed.
		landscapeContext.getRenderState().lightChanged = true;
	}

	/** The overall tint applied to the landscape light (appliedColor, set by updateColors). */
	public final int getColor() {
		return this.appliedColor;
	}
}
