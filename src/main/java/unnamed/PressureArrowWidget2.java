/*
 * A weather tile showing a translated "Pressure" label with the current value, plus an arrow whose
 * tilt shows the pressure trend. The root, label and arrow display objects are each created lazily
 * by PressureLayerFactory on first access. update reads the host's weather, color and alpha, sets
 * the text and the arrow, then calls updateColors and invalidates the root layout. A style change
 * only reapplies colors.
 */
package unnamed;

import rs.core.MpLoggerKt;

public final class PressureArrowWidget2 extends TileBase {
    public final Lazy rootNode;
    public final Lazy labelNode;
    public final Lazy arrowNode;
    public int color;
    public float alpha;

    public PressureArrowWidget2() {
        PressureLayerFactory root = new PressureLayerFactory(this, 0);
        this.rootNode = new Lazy(root);
        PressureLayerFactory label = new PressureLayerFactory(this, 1);
        this.labelNode = new Lazy(label);
        PressureLayerFactory arrow = new PressureLayerFactory(this, 2);
        this.arrowNode = new Lazy(arrow);
        // These defaults apply until the first update: a white arrow at full opacity.
        this.color = 0xFFFFFF;
        this.alpha = 1.0f;
    }
    @Override
    public final DisplayObject getView() {
        return (LayoutContainer) this.rootNode.getValue();
    }

    @Override
    public final void onStyleChanged() {
        this.updateColors();
    }

    @Override
    public final void onAttach() {

    }

    @Override
    public final void onDetach() {

    }

    @Override
    public final void update() {
        WeatherInfo2 weatherInfo = getHost().infoHolder.weather;
        DataEntity pressure = weatherInfo.pressure;
        String text = LocaleManager.translate("Pressure") + " ";

        this.color = getHost().color;
        this.alpha = getHost().alpha;
        boolean hasPressureArrow = false;
        // With a pressure error or no weather data, the label ends in "?" and the arrow stays
        // hidden.
        if (pressure.error != null || !weatherInfo.hasData) {
            text += "?";
        } else {
            text += WeatherUtils.getPressureText(weatherInfo);
            this.alpha = 1.0f;

            PressureValue pressureData = weatherInfo.pressure;
            // The sea-level trend is used only when the pressure level setting is "sea"; any other
            // value uses the plain trend.
            String pState = TemperatureFormatter.getSettings().pressureLevel;
            float trend = AppUtilsKt.equalsNullSafe(pState, "sea") ? pressureData.seaLevelTrend : pressureData.trend;
            if (!Float.isNaN(trend)) {
                hasPressureArrow = true;
                // A strong trend, above 2/3 in magnitude, turns the arrow red at 0.7 alpha.
                // Otherwise the arrow keeps the host color and the full alpha set above.
                if (Math.abs(trend) > 2.0f / 3.0f) {
                    this.color = 0xFC5052;
                    this.alpha = 0.7f;
                }
                RotatingSprite arrow = (RotatingSprite) this.arrowNode.getValue();
                float deg;
                if (Float.isNaN(trend)) {
                    MpLoggerKt.severe("PressureArrow, trend is Float.NaN, trend=" + trend);
                    deg = Float.NaN;
                } else {
                    float absTrend = Math.abs(trend);
                    float tilt;
                    // For example, trend 0.5 falls in the middle band, so tilt is 25; because the
                    // trend is positive, deg = -25 - 90 = -115. Trend -0.1 gives tilt 0 and deg
                    // -90, so a flat arrow still rotates -90 degrees.
                    if (absTrend > 2.0f / 3.0f) {
                        tilt = 70.0f;
                    } else if (absTrend > 0.23333333f) {
                        tilt = 25.0f;
                    } else {
                        tilt = 0.0f;
                    }
                    deg = (trend > 0.0f ? -tilt : tilt) - 90.0f;
                }

                // degrees to radians
                arrow.rotate((float) (deg * 3.141592653589793 / 180.0));
            }
        }

        TextField label = (TextField) this.labelNode.getValue();
        label.setText(text);
        RotatingSprite arrow = (RotatingSprite) this.arrowNode.getValue();
        // The arrow is shown only when a non-NaN trend was found with valid data.
        arrow.setVisible(hasPressureArrow);
        this.updateColors();
        ((LayoutContainer) this.rootNode.getValue()).invalidate();
    }
    /**
     * The label takes the host's color and alpha directly. The arrow uses this widget's color and
     * multiplies its own alpha by the host's, e.g. 0.7 × 0.8 = 0.56.
     */
    public final void updateColors() {
        ((TextField) this.labelNode.getValue()).setMultColor(getHost().color);
        ((TextField) this.labelNode.getValue()).setAlpha(getHost().alpha);
        ((RotatingSprite) this.arrowNode.getValue()).image.setColor(this.color);
        ((RotatingSprite) this.arrowNode.getValue()).image.setAlpha(this.alpha * getHost().alpha);
    }
}
