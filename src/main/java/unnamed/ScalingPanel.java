/*
 * Sets up water with a density-scaled front wave, plus a narrower copied wave when ice is
 * supported. Each frame it sets the front wave's density to 0 while freezing and to 0.0025
 * otherwise. updateWave scales other waves by wind speed.
 */
package unnamed;

public final class ScalingPanel extends WaterPlayer {
    public static final FloatRect DEFAULT_RECT = new FloatRect(0.0F,  - 2.0F, 760.0F, 160.0F);

    @Override
    public final void initWater() {
        float density = this.getStage().getMetrics().getDensity();
        // Each component read from DEFAULT_RECT is multiplied by density, so the bounds keep their
        // size in density-independent units.
        FloatRect scaledWaterRect = new FloatRect(DEFAULT_RECT.getX2() * density, DEFAULT_RECT.getY2() * density, DEFAULT_RECT.getWidth2() * density, DEFAULT_RECT.getHeight2() * density);
        this.getWater().setBounds(scaledWaterRect);
        this.currentTemp = 1000.0f;
        this.targetTemp = 2000.0f;
        Metrics metrics = this.getStage().getAtlas().getMetrics();
        WaveSheet muanWave1 = new WaveSheet(metrics);
        this.getWater().setFrontWave(muanWave1);
        muanWave1.setAmplitude(1.5f * density);
        muanWave1.periodMs = 800L;
        muanWave1.waveShiftDiameter = 120.0f;
        muanWave1.setHorizon(120.0f);
        muanWave1.setTilt(density * 140.0f);

        muanWave1.setX(230.0f * density);
        muanWave1.setBaseWidth(150.0f * density);
        muanWave1.setWaveMin(100.0f);
        muanWave1.setMaxY(420.0f);

        // The second wave starts as a copy of the configured front wave, then gets a narrower base
        // and a smaller shift.
        if (supportsIce) {
            WaveSheet muanWave2 = copyMoonWaves(muanWave1);
            muanWave2.setBaseWidth(20.0f * density);
            muanWave2.setMaxY(420.0f);
            muanWave2.waveShiftDiameter = 20.0f;

            this.getWater().addWave(muanWave2);

        }

    }

    @Override
    public final void updateWave(WaveSheet wave) {
        // Dereferences the wave so that null fails here.
        wave.getClass();
        float water_temp = this.getContext().getWindSpeed();
        // Passes wind speed squared with input range 0 to 400 and output range 0.4 to 0.7. A wind
        // of 10, for example, gives input 100.
        float scale2 = AnalyticsHolder.mapRange(water_temp * water_temp, 0.0f, (float) Math.pow(20.0, 2.0), 0.4f, 0.7f);

        wave.setDensity(0.003f);

        wave.setScale2(scale2);
    }

    @Override
    public final void prepareFrame() {
        float density = isFreezing() ? 0.0f : 0.0025000002f;

        WaveSheet frontWave = this.getWater().frontWave;
        if (frontWave != null) {
            frontWave.setDensity(density);

            frontWave.setScale2(0.5f);
        } else {
            // Without a front wave, Checks.fail reports it and nothing is set.
            Checks.fail("Required value was null.");
        }
    }

    public ScalingPanel(String player, String property) {
        super(player, property);
    }
}
