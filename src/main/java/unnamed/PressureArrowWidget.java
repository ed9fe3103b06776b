/*
 * Shows a pressure reading as a text label with an arrow beneath it in a column layout; the
 * arrow's angle and tint reflect the pressure trend. onAttach builds the views once. update reads
 * the host's weather on each call and sets visibility, text and arrow angle, and then applyColors
 * combines the arrow's own color and alpha with the host's. update and applyColors use label and
 * arrow, so onAttach must run first.
 */
package unnamed;

import java.util.HashMap;
import java.util.Objects;

import rs.core.MpLoggerKt;

public final class PressureArrowWidget extends WidgetItem {
    public RotatingSprite arrow;
    public int arrowColor;
    public float arrowAlpha;
    public LayoutContainer container;
    public TextField label;
    public boolean initialized;

    @Override
    public final void onAttach() {
        // Guards against building a second set of views when the widget is attached again.
        if (initialized) return;

        initialized = true;
        HashMap registry = Stage.instancesByThread;
        float scale = AngleMath.getInstance().getMetrics().getScale();

        ColumnLayout layout = new ColumnLayout();
        layout.setItemSpacing(7.5F * scale);
        container = new LayoutContainer(layout);

        TextStyle format = getHost().getTextStyle();
        TextField txt = new TextField(AngleMath.getInstance().getFont(), format);
        label = txt;
        txt.alignment = 0;
        txt.setWidth(200.0F * scale);
        container.addChild(label);

        int level = ResourceIds.ICON_ID;
        ScalableDisplayObject arrow1 = Assets.getInstance().getUiAtlas().createImage("arrow1");
        arrow1.pivotMode = 2;
        RotatingSprite rotatingSprite = new RotatingSprite(arrow1);
        arrow = rotatingSprite;
        // Starts the arrow at 30 degrees, converted to radians. update later sets the real angle.
        rotatingSprite.rotate((float) (30.0 * 0.017453292519943295));
        container.addChild(arrow);
    }

    @Override
    public final void detach() {
    }

    @Override
    public final DisplayObject getView() {
        return container;
    }

    @Override
    public final void updateColors() {
        applyColors();
    }

    @Override
    public final void update() {
        int level = ResourceIds.value;
        NotProvidedInfo options = (NotProvidedInfo) AppContainer.getInstance().notProvided.getValue();
        WeatherInfo2 weather = getHost().infoHolder.weather;
        DataEntity pressure = weather.pressure;
        final String pressureLabel = LocaleManager.translate("Pressure");
        boolean show = weather.hasData;
        // Arrow color and alpha restart from the host's values on every update, so a tint from an
        // earlier strong trend does not carry over.
        arrowColor = getHost().color;
        arrowAlpha = getHost().alpha;
        boolean arrowVisible = false;
        String strValue = "";
        String errorValue;
        boolean trendAvailable;

        if (show) {
            errorValue = pressure.error;
            if (errorValue != null) {
                // A notProvided error hides the whole widget unless the options allow it, in which
                // case the label reads "Pressure:  ?". Any other error shows only the word. With
                // any error the arrow stays hidden.
                if (errorValue.equals("notProvided") && !options.allowNotProvided) {
                    show = false;
                } else {
                    strValue = errorValue.equals("notProvided")
                            ? pressureLabel + ":  ?"
                            : pressureLabel;
                }
                trendAvailable = false;
            } else {
                trendAvailable = show;
            }
        } else {
            trendAvailable = show;
            errorValue = null;
        }

        // Visibility is set before the early return, so a widget that should hide is actually
        // hidden rather than left as it was.
        this.container.setVisible(show);
        if (!show) {
            return;
        }

        if (errorValue == null) {
            strValue = StringConcat.concat(pressureLabel, " ", WeatherUtils.getPressureText(weather));
            arrowAlpha = 1.0F;
            PressureValue pressureEntity = weather.pressure;
            float trend;
            // The sea-level trend is used when the pressure units are set to "sea"; otherwise the
            // plain trend is used.
            if (Objects.equals(TemperatureFormatter.getUnits().pressureLevel, "sea")) {
                trend = pressureEntity.seaLevelTrend;
            } else {
                trend = pressureEntity.trend;
            }

            // A NaN trend leaves the arrow hidden and at its previous angle.
            if (!Float.isNaN(trend)) {
                // A strong trend tints the arrow
                int trendColor;
                // Only trends whose magnitude exceeds 0.6666667 get the fixed tint color and an
                // alpha of 0.7. Smaller trends keep the host color at full alpha.
                if (Math.abs(trend) > 0.6666667F) {
                    trendColor = 16535634;
                } else {
                    trendColor = -1;
                }
                if (trendColor != -1) {
                    arrowColor = trendColor;
                    arrowAlpha = 0.7F;
                }

                float angle;
                if (Float.isNaN(trend)) {
                    MpLoggerKt.severe("PressureArrow, trend is Float.NaN, trend=" + trend);
                    angle = Float.NaN;
                } else {
                    float abs = Math.abs(trend);
                    float step;
                    if (abs > 0.6666667F) {
                        step = 70.0F;
                    } else if (abs > 0.23333333F) {
                        step = 25.0F;
                    } else {
                        step = 0.0F;
                    }
                    // Rising pressure tilts the arrow by -step and falling pressure by +step,
                    // around -90 degrees. Trend 0.5 gives step 25 and angle -115, trend -1 gives
                    // step 70 and angle -20, and trend 0.1 gives -90.
                    angle = (trend > 0.0F ? -step : step) - 90.0F;
                }

                arrow.rotate((float) (angle * 0.017453292519943295));
                arrowVisible = trendAvailable;
            }
        } else {
            arrowVisible = trendAvailable;
        }

        TextField label = this.label;

        label.setText(strValue);
        this.container.scheduleValidation();

        RotatingSprite arrowVisual = this.arrow;
        arrowVisual.setVisible(arrowVisible);
        this.applyColors();
    }

    public final void applyColors() {
        DisplayObject label = this.label;

        label.setMultColor(getHost().color);

        DisplayObject label2 = this.label;
        label2.setAlpha(getHost().alpha);

        ScalableDisplayObject sprite1 = this.arrow.image;
        sprite1.setColor(this.arrowColor);

        ScalableDisplayObject sprite2 = this.arrow.image;

        // The arrow's own alpha is multiplied by the host's, so a tinted arrow at 0.7 under a host
        // alpha of 0.5 draws at 0.35.
        sprite2.setAlpha(this.arrowAlpha * getHost().alpha);
    }
}
