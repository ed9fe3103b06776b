/*
 * A water layer that scales DEFAULT_BOUNDS by the pixel scale and builds the main wave sheet in
 * initWater. When ice is supported, it adds a narrower moon-wave copy. prepareFrame and updateWave
 * set wave density from computeWaveOffset and set the scale by mapping wind speed from 0..20 onto
 * 0.4..0.7; updateWave uses four times the density. onAttachShallow hooks up a sibling reflection
 * clip when one exists.
 */
package unnamed;

final public class WaterPart extends WaterPlayer {
    public final LerpEvaluator waterWaves;

    public static final FloatRect DEFAULT_BOUNDS = new FloatRect(330.0F, 0.0F, 690.0F, 75.0F);

    public WaterPart() {
        super("water_mc/waterPart_mc", null);

        var firstStop = new FloatAndSerializable(0.0F, 0.002F);
        var secondStop = new FloatAndSerializable(10.0F, 0.004F);
        var thirdStop = new FloatAndSerializable(15.0F, 0.001F);

        // Stops at wind 0, 10 and 15 with values 0.002, 0.004 and 0.001, so the waves peak at
        // moderate wind and calm again at high wind.
        waterWaves = new LerpEvaluator(new FloatAndSerializable[]{firstStop, secondStop, thirdStop}, 0);
        this.colorScale = GradientRamp.DEFAULT_RAMP;
    }

    @Override
    public void initWater() {
        float scale = this.getView().pixelScale;
        FloatRect bounds = DEFAULT_BOUNDS;
        // Every edge is multiplied by the pixel scale; at scale 2 the bounds become 660, 0, 1380,
        // 150.
        FloatRect scaledBounds = new FloatRect(bounds.getX2() * scale, bounds.getY2() * scale, bounds.getWidth2() * scale, bounds.getHeight2() * scale);

        this.getWater().setBounds(scaledBounds);

        this.currentTemp = 400.0F;
        this.targetTemp = 1500.0F;

        int resourceId = ResourceIds.DEFAULT_ID;
        Metrics metrics = this.getStage().getAtlas().getMetrics();
        WaveSheet waveSheet = new WaveSheet(metrics);
        this.getWater().setMainSheet(waveSheet);
        waveSheet.setAmplitude(5.0F * scale);
        waveSheet.periodMs = 1800L;
        waveSheet.waveShiftDiameter = 120.0F;
        waveSheet.setHorizon(120.0F);
        waveSheet.setTilt(210.0F * scale);
        waveSheet.setX(500.0F * scale);
        waveSheet.setBaseWidth(700.0F * scale);
        waveSheet.setWaveMin(100.0F);
        waveSheet.setMaxY(420.0F);
        if (this.supportsIce) {
            // The moon-wave copy is narrowed to 40 × scale and given a smaller shift diameter of
            // 20.
            WaveSheet moonWaves = this.copyMoonWaves(waveSheet);
            moonWaves.setBaseWidth(scale * 40.0F);
            moonWaves.setMaxY(420.0F);
            moonWaves.waveShiftDiameter = 20.0F;
            this.getWater().addSheet(moonWaves);
        }

    }

    @Override
    public void updateWave(WaveSheet waveSheet) {
        // Uses four times the density that prepareFrame sets on the main sheet.
        waveSheet.setDensity(this.computeWaveOffset() * 4.0F);
        waveSheet.setScale2(AnalyticsHolder.mapRange(getContext2().getWindSpeed(), 0.0F, 20.0F, 0.4F, 0.7F));
    }

    @Override
    public void prepareFrame() {
        WaveSheet waveSheet = this.getWater().mainSheet;
        if (waveSheet != null) {
            waveSheet.setDensity(this.computeWaveOffset());
            waveSheet.setScale2(AnalyticsHolder.mapRange(getContext2().getWindSpeed(), 0.0F, 20.0F, 0.4F, 0.7F));
        } else {
            ThrowHelpers.throwIllegalState("Required value was null.");
        }
    }

    /**
     * Returns 0 while freezing. Otherwise it evaluates the wave table at the absolute wind speed
     * and multiplies by 0.15; at wind 10 this gives 0.004 × 0.15 = 0.0006.
     */
    public final float computeWaveOffset() {
        float windSpeed = getContext2().getWindSpeed();
        if (this.isFreezing()) {
            return 0.0F;
        } else {
            return ((Float) this.waterWaves.evaluate(Math.abs(windSpeed))) * 0.15F;
        }
    }

    @Override
    public void onAttachShallow() {
        super.onAttachShallow();
        DisplayObject dob = this.dob;
        if (dob != null) {
            // The reflection is searched among the siblings of this part's display object; when
            // absent, the water gets no reflection and iceAlpha is unchanged.
            DisplayObject reflection = dob.requireParent().getChildByNameOrNull("reflection_mc");
            if (reflection != null) {
                this.getWater().setReflection(reflection);
                this.iceAlpha = 400.0F;
            }
            return;
        } else {
            ThrowHelpers.throwIllegalState("Required value was null.");
        }
    }
}
