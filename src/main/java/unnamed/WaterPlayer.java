/*
 * Defines an abstract landscape scene that owns a water view and keeps its ice, waves, background
 * and overlay colours in step with weather, light and sky. onAttachShallow creates the water, lets
 * the subclass fill it through initWater, looks up an optional child named ice, runs updateIce and
 * subscribes changeListener to sky changes. onDetachHook reverses this. updateIce runs again
 * whenever a landscape update reports a full, weather or light change. Subclasses supply
 * prepareFrame, which each updateIce calls first, and updateWave for the moon waves.
 */
package unnamed;

public abstract class WaterPlayer extends BaseScene {
    public final boolean supportsIce = true;
    /**
     * Chooses how isIceActive decides: by a temperature below -2 or by the season id being winter.
     */
    public IcePolicy icePolicy = IcePolicy.TEMPERATURE;
    public WaterView water;
    public CurveBase colorScale = GradientRamp.DEFAULT_RAMP;
    /**
     * NaN means unset; a set value replaces the derived value used for the final overlay colour
     * fill.
     */
    public float iceAlpha = Float.NaN;
    public DisplayObject iceLayer;
    /**
     * targetTemp sets the fog alpha of background vertices 2 and 3, while currentTemp sets
     * vertices 0 and 1; both also feed remapLinear.
     */
    public float targetTemp;
    public float currentTemp;

    public abstract void initWater();

    public abstract void updateWave(WaveSheet thisWave);

    public abstract void prepareFrame();

    public WaterPlayer(String id, String landscapeDirName) {
        super(null, id, landscapeDirName);
    }

    @Override
    public final void onLandscapeUpdate(WeatherChangeFlags li) {
        if (li.allChanged || li.weatherChanged || li.lightChanged) {
            updateIce();
        }
    }

    /**
     * water is assigned only in onAttachShallow, so reading it earlier throws the
     * uninitialized-property error.
     */
    public final WaterView getWater() {
        WaterView v = this.water;
        if (v != null) {
            return v;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("water");
            throw null;
        }
    }

    @Override
    public void onVisibilityChanged(boolean z) {
        getWater().setPlay(z);
    }

    /**
     * A NaN temperature counts as not freezing, and the test is strict, so -2 exactly is not
     * freezing while -2.5 is.
     */
    public final boolean isFreezing() {
        float temp = getContext2().model.weather.temperature.value;
        return !Float.isNaN(temp) && temp < -2.0f;
    }

    /**
     * Any policy other than these two is passed to AssertUtils.fail and counts as no ice.
     */
    public final boolean isIceActive() {
        IcePolicy policy = icePolicy;
        if (policy == IcePolicy.TEMPERATURE) {
            float temp = getContext2().model.weather.temperature.value;
            return !Float.isNaN(temp) && temp < -2.0f;
        } else if (policy == IcePolicy.WINTER) {
            return Intrinsics.areEqual(getContext2().model.season.getSeasonId(), "winter");
        } else {
            AssertUtils.fail(policy, "Unexpected icePolicy=");
            return false;
        }
    }


    public final void updateIce() {
        prepareFrame();

        // Moon waves sit under the projected sky body and hide when it is covered.
        WaveSheet moonWaves = this.getWater().moonWaves;
        if (moonWaves != null) {
            // The screenshot point is used while the sun's elevation is above 0 and the sun point
            // otherwise; the point is then converted from stage-local to global coordinates.
            SkyModel skyRenderState = this.getView().getSkyRenderState();
            double sunElevation = this.getContext2().model.astro.getSunMoonState().sun.elevation;
            Vector2 sunPointGlobal = new Vector2();
            if (sunElevation > 0.0d) {
                skyRenderState.fillScaledScreenshotPoint(sunPointGlobal);
            } else {
                skyRenderState.fillScaledSunPoint(sunPointGlobal);
            }

            this.getStage2().localToGlobal(sunPointGlobal, sunPointGlobal);
            DisplayObject stage = this.getStage2();
            float effectiveSunElevation = skyRenderState.getEffectiveSunElevation();
            // The radius is the sun size curve at the effective elevation times 66, halved, then
            // turned into a global distance. For example, a curve value of 1.5 gives 49.5 local
            // units.
            float radius1Global = stage.distanceLocalToGlobal((Float) skyRenderState.sunSizeCurve.evaluate(effectiveSunElevation) * 66.0f / 2.0f);
            LandscapeView2 landscapeView = this.getView();
            float[] coords = sunPointGlobal.coords;
            // If no sky is visible within that radius, the moon waves are hidden; otherwise the
            // point is moved into the water's local space and its x positions the waves.
            if (landscapeView.sampleSkyVisibility(coords[0], coords[1], radius1Global) == 0.0f) {
                moonWaves.setVisible(false);
            } else {
                this.getWater().globalToLocal(sunPointGlobal, sunPointGlobal);
                float sunPointLocalX = coords[0];
                boolean wavesMoonVisible = true;

                // The waves hide at -2 or below, which includes -2 unlike isFreezing's strict
                // test, and under mostlyCloudy or overcast clouds. A NaN temperature fails the
                // comparison and leaves them visible.
                if (this.getContext2().model.weather.temperature.value <= -2.0f) {
                    wavesMoonVisible = false;
                }

                String condition = (String) this.getContext2().model.weather.sky.clouds.value;

                if (Intrinsics.areEqual(condition, "mostlyCloudy") || Intrinsics.areEqual(condition, "overcast")) {
                    wavesMoonVisible = false;
                }

                moonWaves.setVisible(wavesMoonVisible);
                if (wavesMoonVisible) {
                    moonWaves.setX(sunPointLocalX);
                    this.updateWave(moonWaves);
                    // updateWave runs first, then the colour pair is set to 16777215 (0xFFFFFF)
                    // and 0, and updateColor applies it.
                    Constants2.setBlendedColorPair(moonWaves.translation, 16777215, 0);
                    moonWaves.updateColor();
                }
            }
        }

        float temperature = this.getContext2().model.weather.temperature.value;
        // The wind speed is signed, and both the colour scale and the wind branch of the overlay
        // alpha use its absolute value.
        float windSpeed = this.getContext2().signedWindSpeed();
        float fadeInfoTargetTemp = MathUtils.remapLinear(this.currentTemp, this.targetTemp, 2.0f, this.targetTemp);
        boolean iceActive = this.isIceActive();
        DisplayObject overlayIce = this.iceLayer;
        // When the ice layer exists, it is shown exactly while ice is active and is recoloured
        // with the sky colours for fadeInfoTargetTemp.
        if (overlayIce != null) {
            overlayIce.setVisible(iceActive);
            float[] transform = overlayIce.requestColorTransform();
            LandscapeContext.fillSkyColors$default(this.getContext2(), transform, fadeInfoTargetTemp, null, 12);
            overlayIce.applyColorTransform();
        }

        // The background hides only when ice is active and an ice layer exists.
        this.getWater().background.setVisible(!iceActive || this.iceLayer == null);

        WaveSheet v = this.getWater().waveSheet;
        if (v != null) {
            String surface;
            // Overcast clouds pass ground as the surface and anything else passes snow; the wave
            // sheet is hidden while ice is active and is recoloured only when visible.
            if (Intrinsics.areEqual((String) this.getContext2().model.weather.sky.clouds.value, "overcast")) {
                surface = "ground";
            } else {
                surface = "snow";
            }

            LandscapeContext.fillSkyColors$default(this.getContext2(), v.translation, fadeInfoTargetTemp, surface, 8);
            boolean iceActiveNow = this.isIceActive();
            v.setVisible(!iceActiveNow);
            if (!iceActiveNow) {
                v.updateColor();
            }
        }

        if (this.getWater().background.isVisible()) {
            // The colour-scale value at the absolute wind speed is blended fully toward 0xFFFFFF
            // when the temperature is known and ice is active, so iceIntensity is only 0 or 1. It
            // is then multiplied by the applied light colour, pushed toward 0xFFFFFF by any storm
            // intensity, and finally mixed with the fog colour.
            float iceIntensity = 0.0f;

            if (!Float.isNaN(temperature)) {
                if (this.isIceActive()) {
                    iceIntensity = 1.0f;
                }
            }

            int origin = (Integer) this.colorScale.evaluate(Math.abs(windSpeed));

            int color = InputStreamSource.multiply(iceIntensity != 0.0f ? ColorUtils.blend(origin, 16777215, iceIntensity) : origin, this.getContext2().lightRig.appliedColor);
            int fogColor = getContext2().fogState.currentColor;

            if (getContext2().stormState.intensity > 0.0f) {
                float stormIntensity = getContext2().stormState.getIntensity();
                color = ColorUtils.blend(color, 0xFFFFFF, stormIntensity);
                fogColor = ColorUtils.blend(fogColor, 0xFFFFFF, stormIntensity);
            }

            // Each vertex pair gets its own fog alpha, so the two halves of the background can
            // differ in colour.
            int color1 = ColorUtils.blend(color, fogColor, getContext2().fogState.computeAlpha(this.targetTemp));
            int color2 = ColorUtils.blend(color, fogColor, getContext2().fogState.computeAlpha(this.currentTemp));
            BackgroundImage background = this.getWater().background;
            background.setIndexedRgb(0, color2);
            background.setIndexedRgb(1, color2);
            background.setIndexedRgb(2, color1);
            background.setIndexedRgb(3, color1);
        }

        // A set iceAlpha overrides only the overlay fill below; the ice layer and waves were
        // already coloured with the derived value.
        float alpha = this.iceAlpha;
        if (!Float.isNaN(alpha)) {
            fadeInfoTargetTemp = alpha;
        }

        // At a known temperature below -2, the alpha comes from the temperature over -10 to -2
        // with both outputs 0.2. Otherwise the absolute wind speed is mapped over 4 to 10 onto 1
        // to 0.
        float overlayAlpha = !Float.isNaN(temperature) && temperature < -2.0f
                ? AnalyticsHolder.mapRange(temperature, -10.0f, -2.0f, 0.2f, 0.2f)
                : AnalyticsHolder.mapRange(Math.abs(windSpeed), 4.0f, 10.0f, 1.0f, 0.0f);
        // The stage's colour matrix is reused here: it is filled with sky colours, given the
        // overlay alpha and then applied to the water overlay.
        float[] content = this.getStage2().colorMatrix;
        LandscapeContext.fillSkyColors$default(this.getContext2(), content, fadeInfoTargetTemp, null, 12);
        Constants2.copyWithAlpha(overlayAlpha, content, null);
        DisplayUtil.applyLight(this.getWater().overlay, content);
    }

    @Override
    public final boolean matchesPath(String durationAlias) {
        // Only the path waterSwitchVisible is handled: it flips the water's visibility and returns
        // true, and every other path returns false.
        if (Intrinsics.areEqual(durationAlias, "waterSwitchVisible")) {
            getWater().setVisible(!getWater().isVisible());
            return true;
        }

        return false;
    }


    @Override
    public final void onStartShallow() {
    }

    @Override
    public void onAttachShallow() {
        // The order matters: water must be assigned before getWater is used, initWater fills it
        // before it is added, and iceLayer must be looked up before updateIce reads it. The play
        // state is synced and the sky listener is added last.
        this.water = new WaterView();
        this.getWater().setName("water_mc");
        this.initWater();
        this.getContainer2().addChild(this.getWater());
        this.iceLayer = this.getContainer2().getChildByNameOrNull("ice");
        this.updateIce();
        this.getWater().setPlay(this.isPlay());
        this.getView().getSkyRenderState().onChange.addListener(this.changeListener);
    }

    @Override
    public final void onDetachHook() {
        // This reverses attach and removes the same changeListener instance that attach added; the
        // water field still refers to the disposed view afterwards.
        this.getContainer2().removeChild(this.getWater());
        this.getWater().dispose();
        LandscapeView2 landscapeView = this.getView();
        SkyModel skyRenderState = landscapeView.getSkyRenderState();
        skyRenderState.onChange.removeListener(this.changeListener);
    }


    /**
     * There is a single listener instance per scene, so the removal in onDetachHook matches the
     * listener added in onAttachShallow.
     */
    public final TaskEventHandler2 changeListener = new TaskEventHandler2(this, 12);


    @Override
    public void onDispose() {
    }

    /**
     * Builds a new wave sheet named moonWaves_mc from the stage atlas metrics and copies the
     * amplitude, period, shift diameter, tilt, horizon, wave minimum, max y and density from the
     * given sheet.
     */
    public final WaveSheet copyMoonWaves(WaveSheet waveSheet) {
        Metrics metrics = getStage().getAtlas().getMetrics();
        WaveSheet w = new WaveSheet(metrics);
        w.setName("moonWaves_mc");
        w.setAmplitude(waveSheet.amplitude);
        w.periodMs = waveSheet.periodMs;
        w.waveShiftDiameter = waveSheet.waveShiftDiameter;
        w.setTilt(waveSheet.tilt);
        w.setHorizon(waveSheet.horizon);
        w.setWaveMin(waveSheet.waveMin);
        w.setMaxY(waveSheet.maxY);
        w.setDensity(waveSheet.density);
        return w;
    }

}
