/*
 * A scene layer that shows SnowEffect2 sparkles while the day weather is of type 1 and the
 * landscape context is valid, and removes them otherwise. kind picks the layout: 0 uses
 * refreshSparkles, which places four sparkles at depths projected by the overlay, and any other
 * value uses refreshSparklesLegacy, which places three sparkles at fixed scaled positions. Both
 * run on attach and after landscape updates that change the day or everything. active records
 * whether sparkles exist, so a refresh acts only when the state changes, and detaching disposes
 * the sparkles and clears active.
 */
package unnamed;

import java.util.ArrayList;

public final class SparkleLayer extends BaseScene {
    public final int kind;
    public final ArrayList sparkles;
    /**
     * True while sparkles exist; each refresh compares it with the current weather to decide
     * between creating sparkles, disposing them or doing nothing.
     */
    public boolean active;

    public SparkleLayer(int kind) {
        super(null, 3);
        this.kind = kind;
        this.sparkles = new ArrayList<>();
    }

    public void refreshSparklesLegacy() {
        LandscapeContext ctx = this.getLandscape().getContext();
        MomentWeather weather = ctx.model.day;
        boolean hasWeather = weather.isWeatherType(1) && ctx.valid;
        // Nothing happens when the state is unchanged, so repeated updates neither duplicate nor
        // drop sparkles.
        if (this.active == hasWeather) {
            return;
        }
        this.active = hasWeather;
        ArrayList sparkles = this.sparkles;
        if (hasWeather) {
            this.getView().requireOverlay();
            // All three legacy sparkles share a world depth of 790 times vectorScale; with
            // vectorScale 2 that is 1580.
            float f = this.getView().vectorScale * 790.0f;
            SnowEffect2 sy = new SnowEffect2(this.getView());
            sy.setZOrderUpdateEnabled(true);
            sy.setWorldZ(f);
            // Positions are design units multiplied by vectorScale: with vectorScale 2 the first
            // sparkle lands at screen x 566.9 and y 2322.7.
            sy.setScreenX(this.getView().vectorScale * 283.45f);
            sy.setScreenY(this.getView().vectorScale * 1161.35f);
            // The rotation comes from ArrayUtil.range over -10 to 10 degrees and is turned into
            // radians by pi/180, so 10 degrees gives about 0.1745.
            sy.setRotation((float)(ArrayUtil.range(-10.0f, 10.0f, Float.NaN) * 3.141592653589793 / 180.0));
            sy.setScale(0.6f);
            this.getContainer().addChild(sy);
            sparkles.add(sy);
            SnowEffect2 sy2 = new SnowEffect2(this.getView());
            sy2.setZOrderUpdateEnabled(true);
            sy2.setWorldZ(f);
            sy2.setScreenX(this.getView().vectorScale * 712.6f);
            sy2.setScreenY(this.getView().vectorScale * 1161.35f);
            sy2.setRotation((float)(ArrayUtil.range(-10.0f, 10.0f, Float.NaN) * 3.141592653589793 / 180.0));
            sy2.setScale(0.9f);
            this.getContainer().addChild(sy2);
            sparkles.add(sy2);
            SnowEffect2 sy3 = new SnowEffect2(this.getView());
            sy3.setZOrderUpdateEnabled(true);
            sy3.setWorldZ(f);
            sy3.setScreenX(this.getView().vectorScale * 849.25f);
            sy3.setScreenY(this.getView().vectorScale * 1135.4f);
            sy3.setRotation((float)(ArrayUtil.range(-10.0f, 10.0f, Float.NaN) * 3.141592653589793 / 180.0));
            sy3.setScale(0.8f);
            this.getContainer().addChild(sy3);
            sparkles.add(sy3);
        } else {
            // Each sparkle is disposed before the list is cleared, so the list holds no disposed
            // effects afterwards.
            int n = sparkles.size();
            for (int i = 0; i < n; ++i) {
                Object object = sparkles.get(i);
                ((SnowEffect2)object).dispose();
            }
            sparkles.clear();
        }
    }

    /**
     * Shared setup for refreshSparkles: a new effect on this view with Z-order updates enabled,
     * not yet added to the container.
     */
    public SnowEffect2 createSparkle() {
        SnowEffect2 sy = new SnowEffect2(this.getView());
        sy.setZOrderUpdateEnabled(true);
        return sy;
    }

    public void refreshSparkles() {
        LandscapeContext ctx = this.getLandscape().getContext();
        MomentWeather weather = ctx.model.day;
        boolean hasWeather = weather.isWeatherType(1) && ctx.valid;
        if (this.active == hasWeather) {
            return;
        }
        this.active = hasWeather;
        ArrayList sparkles = this.sparkles;
        if (hasWeather) {
            StageProjector projector = this.getView().requireOverlay();
            SnowEffect2 sy = this.createSparkle();
            sy.setScreenX(218.0f * this.getView().vectorScale);
            sy.setRotation((float)(ArrayUtil.range(-10.0f, 10.0f, Float.NaN) * 3.141592653589793 / 180.0));
            // The first sparkle sits 50 scaled units beyond the projected depth of 1120, and is
            // then moved 25 scaled units along y from its current y.
            float f = projector.projectZ(1120.0f * this.getView().vectorScale);
            sy.setWorldZ(this.getView().vectorScale * 50.0f + f);
            float y = sy.getY();
            sy.setY(this.getView().vectorScale * 25.0f + y);
            sy.setScale(1.2f);
            this.getContainer().addChild(sy);
            sparkles.add(sy);
            SnowEffect2 sy2 = this.createSparkle();
            // The remaining sparkles use projected depths of 1139, 1130 and 1250 and screen x
            // values of 540, 840 and 450, all scaled by vectorScale, with scales 1.2, 0.9 and 1.5.
            sy2.setScreenX(540.0f * this.getView().vectorScale);
            sy2.setRotation((float)(ArrayUtil.range(-10.0f, 10.0f, Float.NaN) * 3.141592653589793 / 180.0));
            sy2.setWorldZ(projector.projectZ(1139.0f * this.getView().vectorScale));
            sy2.setScale(1.2f);
            this.getContainer().addChild(sy2);
            sparkles.add(sy2);
            SnowEffect2 sy3 = this.createSparkle();
            sy3.setScreenX(840.0f * this.getView().vectorScale);
            sy3.setRotation((float)(ArrayUtil.range(-10.0f, 10.0f, Float.NaN) * 3.141592653589793 / 180.0));
            sy3.setWorldZ(projector.projectZ(1130.0f * this.getView().vectorScale));
            sy3.setScale(0.9f);
            this.getContainer().addChild(sy3);
            sparkles.add(sy3);
            SnowEffect2 sy4 = this.createSparkle();
            sy4.setScreenX(450.0f * this.getView().vectorScale);
            sy4.setRotation((float)(ArrayUtil.range(-10.0f, 10.0f, Float.NaN) * 3.141592653589793 / 180.0));
            sy4.setWorldZ(projector.projectZ(this.getView().vectorScale * 1250.0f));
            sy4.setScale(1.5f);
            this.getContainer().addChild(sy4);
            sparkles.add(sy4);
        } else {
            int n = sparkles.size();
            for (int i = 0; i < n; ++i) {
                Object object = sparkles.get(i);
                ((SnowEffect2)object).dispose();
            }
            sparkles.clear();
        }
    }

    @Override
    public final void onLandscapeUpdate(WeatherChangeFlags it) {
        switch (this.kind) {
            case 0:
                // Updates that change neither everything nor the day leave the sparkles untouched.
                if (it.allChanged || it.dayChanged) {
                    this.refreshSparkles();
                }
                return;
            default:
                if (it.allChanged || it.dayChanged) {
                    this.refreshSparklesLegacy();
                }
                return;
        }
    }

    /**
     * On attach, the weather is checked right away, and sparkles are created if it already
     * matches.
     */
    @Override
    public final void onAttachShallow() {
        switch (this.kind) {
            case 0:
                this.refreshSparkles();
                return;
            default:
                this.refreshSparklesLegacy();
                return;
        }
    }

    @Override
    public final void onDetachHook() {
        ArrayList sparkles = this.sparkles;
        switch (this.kind) {
            case 0: {
                // Clearing active is what lets the next attach recreate the sparkles; if it stayed
                // true and the weather still matched, refresh would see no change and add nothing.
                if (this.active) {
                    this.active = false;
                    int n = sparkles.size();
                    for (int i = 0; i < n; ++i) {
                        Object object = sparkles.get(i);
                        ((SnowEffect2)object).dispose();
                    }
                    sparkles.clear();
                }
                return;
            }
            default: {
                if (this.active) {
                    this.active = false;
                    int n = sparkles.size();
                    for (int i = 0; i < n; ++i) {
                        Object object = sparkles.get(i);
                        ((SnowEffect2)object).dispose();
                    }
                    sparkles.clear();
                }
                return;
            }
        }
    }
}
