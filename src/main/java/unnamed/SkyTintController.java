/*
 * Works out two sky tint colors for a landscape scene from the sun's elevation, the light rig
 * color and the sky weather, and flags the scene's render state when either changes.
 * updateBaseColor looks up the four fixed stops and stores targetColor. updateColorLayer looks up
 * the curve built from the shared defaults, mixes it with targetColor by a haze alpha taken from
 * density, and stores currentColor. computeAlpha and applyTintTo turn density and a distance into
 * an exponential fog alpha.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Objects;

public final class SkyTintController {
    /**
     * Decay rate that halves over 7000 units: exp(-HALF_LIFE_DECAY * 7000) is 0.5, so the rate is
     * about 0.000099 per unit.
     */
    public static final float HALF_LIFE_DECAY = (float) -Math.log(0.5) / 7000.0f;
    public final LookupCurve curveStops;
    /**
     * Starts as 0xFFFFFF and is set by updateColorLayer.
     */
    public int currentColor;
    /**
     * Starts as 0xFFFFFF, is set by updateBaseColor and is read by the layer mix and applyTintTo.
     */
    public int targetColor;
    /**
     * Defaults to 0; no method in this class sets it.
     */
    public float density;
    public final LookupCurve fixedStops;
    public final LandscapeContext sceneHost;

    public SkyTintController(LandscapeContext sceneHost) {
        this.sceneHost = sceneHost;
        this.currentColor = 0xFFFFFF;
        this.targetColor = 0xFFFFFF;
        final FloatAndSerializable stop1 = new FloatAndSerializable(-12.0f, 0x202020);
        final FloatAndSerializable stop2 = new FloatAndSerializable(-5.0f, 0x404040);
        final FloatAndSerializable stop3 = new FloatAndSerializable(0.0f, 0x808080);
        final FloatAndSerializable stop4 = new FloatAndSerializable(5.0f, 0xACC3D6);
        final FloatAndSerializable[] stops = new FloatAndSerializable[]{stop1, stop2, stop3, stop4};
        this.fixedStops = new LookupCurve(stops);
        final ColorAnimation defaults = SharedDefaults.instance;
        final ArrayList times = defaults.getPositions();
        final ArrayList palettes = defaults.getColorLists();

        // Positions and palettes are paired by index, so palettes needs at least as many entries
        // as positions. An empty palette makes size() - 1 equal -1, and the get throws.
        int n = times.size();
        ArrayList<FloatAndSerializable> stopList = new ArrayList<>();

        // Each position takes the last color of its palette
        for (int idx = 0; idx < n; idx++) {
            final float t = ((Number) times.get(idx)).floatValue();
            final ArrayList palette = (ArrayList) palettes.get(idx);
            final Integer color = ((ColorStop) palette.get(palette.size() - 1)).color;
            stopList.add(new FloatAndSerializable(t, color));
        }

        FloatAndSerializable[] finalStops = new FloatAndSerializable[0];
        FloatAndSerializable[] result = stopList.toArray(finalStops);
        final FloatAndSerializable[] castStops = Objects.requireNonNull(result);
        this.curveStops = new LookupCurve(castStops);
    }

    public final float computeAlpha(float d) {
        // Density is floored at HALF_LIFE_DECAY, so at density 0 and distance 7000 the alpha is
        // 0.5 rather than 0.
        return (float) (1.0 - Math.exp(-((this.density > HALF_LIFE_DECAY) ? this.density : HALF_LIFE_DECAY) * d));
    }

    public final void applyTintTo(float distance, HexColor colorOut) {
        // Same curve as computeAlpha but without the floor, so density 0 gives alpha 0 at any
        // distance; the color written is the current targetColor.
        float alpha = (float) (1.0 - Math.exp(-this.density * distance));
        colorOut.color = this.targetColor;
        colorOut.alpha = alpha;
    }

    public final void updateColorLayer() {
        final int lightColor = this.sceneHost.lightRig.getColor();
        // The fixed ambient color is tinted by the light rig color before the final blend.
        int ambientMixed = InputStreamSource.tint(0x9DAAB2, lightColor);
        final LiveMomentModel model = this.sceneHost.liveModel;
        final double sunheight = model.astroModel.getState().sun.elevation;
        final Integer sunColorObj = (Integer) this.curveStops.evaluate((float) sunheight);
        final int sunColorInt = sunColorObj.intValue();

        float opacity = this.density;
        // Haze alpha over 7000 units: at density HALF_LIFE_DECAY the exponential is 0.5 and
        // combineAlpha is (int) 127.5 = 127. The clamps keep negative or overflowing results
        // within 0..255.
        double haze = -opacity * 7000.0f;
        haze = Math.exp(haze);
        double fadeAmount = 1.0 - haze;
        int combineAlpha = (int) (255.0 * fadeAmount);
        if (combineAlpha < 0) combineAlpha = 0;
        if (combineAlpha > 255) combineAlpha = 255;

        // Reads targetColor as updateBaseColor last left it, so calling updateBaseColor first
        // makes this mix use the fresh target.
        int skyColor = this.targetColor;
        // The haze alpha goes into the top byte and is read back as skyA below; the target's low
        // three bytes come out as skyR, skyG and skyB.
        int skyFull = skyColor + (combineAlpha << 24);

        int skyA = (skyFull >> 24) & 0xff;
        int skyR = (skyFull >> 16) & 0xff;
        int skyG = (skyFull >> 8) & 0xff;
        int skyB = skyFull & 0xff;

        int outA = 255 - skyA;

        int sunR = (sunColorInt >> 16) & 0xff;
        int sunG = (sunColorInt >> 8) & 0xff;
        int sunB = sunColorInt & 0xff;

        // Weighted mix by skyA: with skyA 127, a sun red of 255 and a sky red of 0 give (255 * 128
        // + 0) / 255 = 128.
        int newR = (sunR * outA + skyR * skyA) / 255;
        int newG = (sunG * outA + skyG * skyA) / 255;
        int newB = (sunB * outA + skyB * skyA) / 255;

        // The packed result carries a zero top byte.
        int blendedColor = (0 << 24) + (newR << 16) + (newG << 8) + newB;

        final MomentModel moment = model.momentModel;
        final WeatherConditions currentMoment = this.sceneHost.model.weather.sky;
        final float momentColor = currentMoment.computeOvercastBlend();
        // The curve mix and the ambient color are combined using the factor that
        // computeOvercastBlend returns.
        int fullyMixed = InputStreamSource.blend(momentColor, blendedColor, ambientMixed);

        int oldColor = this.currentColor;
        // Only an actual change sets lightChanged and airChanged; an unchanged color leaves the
        // render flags untouched.
        if (oldColor != fullyMixed) {
            this.currentColor = fullyMixed;
            final LandscapeContext scene = this.sceneHost;
            final WeatherChangeFlags dirty = scene.getRenderState();
            dirty.lightChanged = true;
            dirty.airChanged = true;
        }
    }

    public final void updateBaseColor() {
        final int lightColor = this.sceneHost.lightRig.getColor();
        int ambientMixed = InputStreamSource.tint(0x9DAAB2, lightColor);
        final LiveMomentModel model = this.sceneHost.liveModel;
        final double sunheight = model.astroModel.getState().sun.elevation;
        final Integer sunColorObj = (Integer) this.fixedStops.evaluate((float) sunheight);
        final int sunColorInt = sunColorObj.intValue();
        final MomentModel moment = model.momentModel;
        final WeatherConditions currentMoment = this.sceneHost.model.weather.sky;
        final float momentColor = currentMoment.computeOvercastBlend();
        // The fixed-stop color and the ambient color are combined by the same weather factor as in
        // updateColorLayer.
        int targetFinal = InputStreamSource.blend(momentColor, sunColorInt, ambientMixed);

        int oldTarget = this.targetColor;
        // An unchanged target returns before any render flag is touched.
        if (oldTarget == targetFinal) return;

        this.targetColor = targetFinal;
        final LandscapeContext scene = this.sceneHost;
        scene.getRenderState().lightChanged = true;
        scene.getRenderState().airChanged = true;
    }
}
