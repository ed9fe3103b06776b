/*
 * Sets up the pond water layer: scaled bounds, a main wave sheet and, when ice is supported, a
 * narrower moon-wave sheet. Wind speed drives the waves. computeWaterOffset reads the amplitude
 * curve at the absolute wind speed and returns 0 when freezing. prepareFrame applies that offset
 * to the main sheet's density, and updateWave applies 2.5 times it to a given sheet.
 */
package unnamed;

public final class PondWaterPart extends WaterPlayer {
    public static final FloatRect BOUNDS;

    static {
        // Unscaled pond rectangle of 330 by 40 units at the origin; initWater multiplies each of
        // its coordinates by the view scale.
        BOUNDS = new FloatRect(0.0f, 0.0f, 330.0f, 40.0f);
    }

    public final CurveFunction waterAmplitudeCurve;

    public PondWaterPart() {
        super("pond_water/water_part", null);
        // Control points give amplitude 0.002 at wind speed 0, 0.004 at 10 and 0.001 at 15.
        this.waterAmplitudeCurve = new CurveFunction(new CurvePoint[]{new CurvePoint(0.0f, Float.valueOf(0.002f)), new CurvePoint(10.0f, Float.valueOf(0.004f)), new CurvePoint(15.0f, Float.valueOf(0.001f))}, 0);
        ColorRamp ramp = ColorRamp.DEFAULT_RAMP;
        ramp.getClass();
        this.colorScale = ramp;
    }

    @Override
    public final void initWater() {
        float scale = this.getView().scale;
        this.getWater().setBounds(new FloatRect(PondWaterPart.BOUNDS.getX2() * scale, PondWaterPart.BOUNDS.getY2() * scale, PondWaterPart.BOUNDS.getWidth2() * scale, PondWaterPart.BOUNDS.getHeight2() * scale));
        this.currentTemp = 1040.0f;
        this.targetTemp = 1140.0f;
        Metrics metrics = this.getStage().getAtlas().getMetrics();
        WaveSheet sheet = new WaveSheet(metrics);
        this.getWater().addSheet(sheet);
        sheet.setAmplitude(scale * 5.0f);
        sheet.periodMs = 1800L;
        sheet.waveShiftDiameter = 120.0f;
        sheet.setHorizon(120.0f);
        sheet.setTilt(scale * 210.0f);
        sheet.setX(165.0f * scale);
        sheet.setBaseWidth(330.0f * scale);
        sheet.setWaveMin(300.0f);
        sheet.setMaxY(920.0f);
        if (this.supportsIce) {
            WaveSheet moonSheet = this.copyMoonWaves(sheet);
            moonSheet.setBaseWidth(scale * 40.0f);
            moonSheet.setMaxY(920.0f);
            moonSheet.waveShiftDiameter = 20.0f;
            this.getWater().addSheet(moonSheet);
        }
    }

    @Override
    public final void updateWave(WaveSheet sheet) {
        sheet.getClass();
        sheet.setDensity(this.computeWaterOffset() * 2.5f);
        // mapRange turns a wind speed between 0 and 20 into a wave scale between 0.4 and 0.7.
        sheet.setScale2(AnalyticsHolder.mapRange(this.getContext2().getWindSpeed(), 0.0f, 20.0f, 0.4f, 0.7f));
    }

    @Override
    public final void prepareFrame() {
        WaveSheet sheet = this.getWater().mainSheet;
        if (sheet != null) {
            sheet.setDensity(this.computeWaterOffset());
            sheet.setScale2(AnalyticsHolder.mapRange(this.getContext2().getWindSpeed(), 0.0f, 20.0f, 0.4f, 0.7f));
            return;
        }
        ThrowHelpers.throwIllegalState("Required value was null.");
    }

    public final float computeWaterOffset() {
        float value = this.getContext2().getWindSpeed();
        // Example: a wind speed of 10 or -10 evaluates the curve at 10, giving 0.004 × 0.03 =
        // 0.00012; freezing forces 0.
        float offset = this.isFreezing() ? 0.0f : (Float) this.waterAmplitudeCurve.evaluate(Math.abs(value)) * 0.03f;
        return offset;
    }

    @Override
    public final void onAttachShallow() {
        super.onAttachShallow();
        DisplayObject dob = this.dob;
        if (dob != null) {
            // The reflection is looked up by name among the parent's children; if it is absent,
            // the water gets no reflection and iceAlpha is left as it was.
            DisplayObject reflection = dob.requireParent().getChildByNameOrNull("topReflection");
            if (reflection != null) {
                this.getWater().setReflection(reflection);
                this.iceAlpha = 1140.0f;
            }
            return;
        }
        ThrowHelpers.throwIllegalState("Required value was null.");
    }
}
