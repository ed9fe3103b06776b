/*
 * Landscape layer that draws falling snow through one SnowSheet, created on the first
 * onActiveChanged(true) from the shared snow texture and added as a child. Activation and weather
 * events (bindTarget) refresh the sheet from the host's precipitation: visibility, intensity
 * factor, particle mode and signed wind speed, after which applyWind copies a computed wind vector
 * into the sheet's color. onValidate sizes the sheet to the layer's diagonal and centres it, and
 * visibility changes set the sheet's real-time clock. The other methods that touch the sheet fail
 * through throwUninitialized if it has not been created yet.
 */
package unnamed;

import java.util.HashMap;

import rs.core.MpLoggerKt;

public final class SnowEffect extends LandscapeHolder2 {
    public SnowSheet sheet;
    /**
     * Three components filled by computeWindVector in applyWind and copied into the sheet's color.
     */
    public final float[] windVector;

    public SnowEffect(LandscapeContext landscapeContext) {
        super(landscapeContext);
        this.windVector = Constants2.createColorArray(0.0F, 3);
    }

    @Override
    public final void doDispose() {
        // A never-created sheet is skipped, and an already-disposed one is not disposed again.
        if (this.sheet != null) {
            DisplayObject sheet = this.sheet;
            if (sheet == null) {
                AppUtilsKt.throwUninitialized("sheet");
                throw null;
            }

            if (!sheet.isDisposed()) {
                sheet = this.sheet;
                if (sheet == null) {
                    AppUtilsKt.throwUninitialized("sheet");
                    throw null;
                }

                sheet.dispose();
            }
        }

        this.setActive(false);
    }

    @Override
    public final void onVisibilityChanged(boolean paramBoolean) {
        SnowSheet sheet = this.sheet;
        if (sheet == null) {
            AppUtilsKt.throwUninitialized("sheet");
            throw null;
        }

        sheet.realTimeClock = paramBoolean;
    }

    @Override
    public final void onActiveChanged(boolean paramBoolean) {
        DisplayObject sheet = this.sheet;

        if (!paramBoolean) {
            if (sheet == null) {
                AppUtilsKt.throwUninitialized("sheet");
                throw null;
            }

            sheet.setEnabled(false);

        } else {

            // First activation: the sheet is created hidden so nothing shows before
            // updateFromWeather decides visibility, and it takes the layer's current active and
            // visible states before joining the display list.
            if (sheet == null) {
                TextureHolder holder = AppContainer.getInstance().textures.snowTextureTask;
                if (holder == null) {
                    AppUtilsKt.throwUninitialized("snowTextureTask");
                    throw null;
                }

                Metrics texture = holder.getTexture();
                (this.sheet = new SnowSheet(texture)).setVisible(false);

                sheet = this.sheet;
                if (sheet == null) {
                    AppUtilsKt.throwUninitialized("sheet");
                    throw null;
                }

                sheet.setEnabled(this.active);

                SnowSheet snowSheet = this.sheet;
                if (snowSheet == null) {
                    AppUtilsKt.throwUninitialized("sheet");
                    throw null;
                }

                snowSheet.realTimeClock = this.effectiveVisible;
                this.addChild(snowSheet);
            }

            // Each activation, not only the first, re-reads the weather before enabling the sheet.
            this.updateFromWeather();
            sheet = this.sheet;

            if (sheet == null) {
                AppUtilsKt.throwUninitialized("sheet");
                throw null;
            }

            sheet.setEnabled(true);
        }
    }

    @Override
    public final void onValidate() {
        SnowSheet sheet = this.sheet;
        if (sheet == null) {
            AppUtilsKt.throwUninitialized("sheet");
            throw null;
        }

        double width = this.width;
        double height = this.height;
        // the sheet covers the whole diagonal so it can be rotated by the wind
        int diagonal = (int) Math.sqrt((int) height * (int) height + (int) width * (int) width);
        // E.g. a 300 × 400 layer gives sqrt(90000 + 160000) = 500; width and height are truncated
        // to int first, and buffers are rebuilt only when the value changes.
        if (sheet.density != diagonal) {
            sheet.density = diagonal;
            sheet.resetBuffers();
        }

        sheet = this.sheet;
        if (sheet == null) {
            AppUtilsKt.throwUninitialized("sheet");
            throw null;
        }

        // Centres the sheet on the layer, e.g. at (150, 200) for that layer.
        sheet.setX(this.width / 2.0F);
        sheet = this.sheet;
        if (sheet == null) {
            AppUtilsKt.throwUninitialized("sheet");
            throw null;
        }

        sheet.setY(this.height / 2.0F);
    }

    @Override
    public final void bindTarget(Event paramEvent) {
        Object data = paramEvent.data;
        WeatherChangeFlags flags = (WeatherChangeFlags) data;
        // A full or weather change refreshes everything, wind included; a light-only change just
        // recomputes the wind color; any other change is ignored.
        if (!flags.allChanged && !flags.weatherChanged) {
            if (flags.lightChanged) {
                this.applyWind();
            }
            return;
        }

        this.updateFromWeather();
    }

    public final void applyWind() {
        // computeWindVector fills windVec in place, and only its first three entries are copied
        // into the sheet's color.
        LandscapeContext host = (LandscapeContext) this.host;
        float[] windVec = this.windVector;
        LandscapeContext.computeWindVector(host, windVec, 0.0F, "air_snow", 8);
        SnowSheet sheet = this.sheet;
        if (sheet == null) {
            AppUtilsKt.throwUninitialized("sheet");
            throw null;
        }

        float[] buffer = sheet.color;
        buffer[0] = windVec[0];
        buffer[1] = windVec[1];
        buffer[2] = windVec[2];

    }

    public final void updateFromWeather() {
        LandscapeContext host = (LandscapeContext) this.host;
        Precipitation precipitation = host.model.weather.sky.precipitation;
        // Snow, snow with rain and hail show the sheet; any other precipitation hides it and
        // leaves the other settings unchanged.
        boolean isSnow = precipitation.isSnow() || precipitation.isSnowAndRain() || precipitation.isHail();

        SnowSheet sheet = this.sheet;

        if (sheet == null) {
            AppUtilsKt.throwUninitialized("sheet");
            throw null;
        }

        sheet.setVisible(isSnow);

        if (!isSnow) {
            return;
        }

        String k = precipitation.intensity;
        String tmpIntensity = "regular";
        // A missing or "unknown" intensity falls back to "regular"; tmpIntensity only records
        // which key was used, for the NaN log below.
        if (k == null) {
            MpLoggerKt.severe("Snow intensity is missing");
            k = "regular";
        }

        if (k.equals("unknown")) {
            k = "regular";
        }

        HashMap t = WindProfiles.factors;
        Float tmp = (Float) t.get(k);

        // A key absent from WindProfiles.factors is reported and the "regular" factor used
        // instead; if that is missing too, the update stops with an illegal-state error.
        if (tmp == null) {
            DebugLog.report(new IllegalStateException("Unexpected intensity, intensity=".concat(k)));
            Object v = t.get("regular");
            if (v == null) {
                Checks.throwIllegalState("Required value was null.");
                return;
            }

            tmp = (Float) v;
        } else {
            tmpIntensity = k;
        }

        // A NaN factor becomes 0.5.
        if (Float.isNaN(tmp)) {
            MpLoggerKt.severe("SnowBox.update(), invalid intensity. intensity = \"" + tmpIntensity + "\"");
            tmp = 0.5F;
        }


        SnowSheet sheet2 = this.sheet;

        if (sheet2 == null) {
            AppUtilsKt.throwUninitialized("sheet");
            throw null;
        }

        // speedScale and particleType each rebuild the sheet buffers only when they change, so
        // repeated updates with the same weather leave the buffers alone.
        boolean condRes = sheet2.speedScale != (float) tmp;

        if (condRes) {
            sheet2.speedScale = (float) tmp;
            sheet2.resetBuffers();
        }

        sheet2 = this.sheet;

        if (sheet2 == null) {
            AppUtilsKt.throwUninitialized("sheet");
            throw null;
        }

        String mode = precipitation.mode;
        String particleType = sheet2.particleType;
        boolean particleTypeCond = !AppUtilsKt.equalsNullSafe(particleType, mode);

        if (particleTypeCond) {
            sheet2.particleType = mode;
            sheet2.resetBuffers();
        }

        float windSpeed = host.signedWindSpeed();

        // An unknown (NaN) signed wind speed defaults to 5.
        if (Float.isNaN(windSpeed)) {
            MpLoggerKt.severe("SnowView.findSnowWindSpeed(), wind speed is unknown.");
            windSpeed = 5.0F;
        }

        sheet2 = this.sheet;

        if (sheet2 == null) {
            AppUtilsKt.throwUninitialized("sheet");
            throw null;
        }

        sheet2.windSpeed = windSpeed;
        // The wind color is recomputed after every update that shows the sheet.
        this.applyWind();

    }
}
