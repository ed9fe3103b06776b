/*
 * Shows wind as a column holding a speed text, a rotating arrow and a compass-direction text.
 * onAttach builds the column once. update reads the host's weather info, decides visibility, fills
 * the texts and turns the arrow. applyColors tints all three with the host's color and alpha.
 * update, applyColors and getView rely on the fields onAttach sets, so onAttach has to run first.
 */
package unnamed;

import java.util.HashMap;
import java.util.Locale;

public final class WindWidget extends WidgetItem {
    public LayoutContainer container;
    public TextField txt;
    public RotatingSprite arrow;
    public boolean initialized;
    public TextField stateTxt;

    @Override
    public final void onAttach() {
        // Guards against rebuilding; detach does not reset it, so a later attach reuses the same
        // views.
        if (this.initialized) {
            return;
        } else {
            this.initialized = true;
        }

        HashMap registry = Stage.instancesByThread;
        float scale = AngleMath.getInstance().getScreen().getDpiScale();
        ColumnLayout l = new ColumnLayout();
        // Spacing scales with screen density, e.g. a dpiScale of 2 gives 15.
        l.setItemSpacing(scale * 7.5f);
        l.setAlignmentCenter();
        this.container = new LayoutContainer(l);

        TextStyle fontStyle = getHost().getTextStyle();
        var txt = this.txt = new TextField(AngleMath.getInstance().getFont(), fontStyle);
        txt.alignment = 0;
        this.container.addChild(txt);

        int appState = ResourceIds.ICON_ID;
        // arrow
        ScalableDisplayObject arrowImage = Assets.getInstance().getUiAtlas().createImage("arrow1");
        arrowImage.pivotMode = 2;
        RotatingSprite arrow = new RotatingSprite(arrowImage);
        this.arrow = arrow;
        // The arrow gets a rotation of π/6 (30°) before any wind direction is known.
        this.arrow.rotate((float) (Math.PI / 6.0));
        this.container.addChild(this.arrow);

        fontStyle = getHost().getTextStyle();
        txt = this.stateTxt = new TextField(AngleMath.getInstance().getFont(), fontStyle);
        txt.alignment = 0;
        this.container.addChild(txt);
    }

    @Override
    public final void detach() {
    }

    @Override
    public final DisplayObject getView() {
        return this.container;
    }

    @Override
    public final void updateColors() {
        this.applyColors();
    }

    /**
     * Update UI using current model state.
     */
    @Override
    public final void update() {
        int appState = ResourceIds.value;
        NotProvidedInfo notProvidedInfo = (NotProvidedInfo) AppContainer.getInstance().notProvided.getValue();
        float speed;

        String opstr = LocaleManager.translate("Wind");
        String text = "";
        String warning = null;

        boolean setArrowVisibility = false;
        LandscapeInfoHolder weatherDataModel = getHost().infoHolder;
        WeatherInfo2 info = weatherDataModel.weather;
        WindState wind = info.wind;
        WindComponent wspeed = wind.speed;
        WindComponent dir = wind.direction;
        speed = wspeed.value;
        // Without weather data the whole widget is hidden.
        boolean visible = info.hasData;
        if (visible) {
            warning = wind.error;
            if (warning != null) {
                // A "notProvided" error hides the widget unless allowNotProvided is set, in which
                // case it shows the label plus "?". Any other error shows the label alone.
                if (!warning.equals("notProvided") || notProvidedInfo.allowNotProvided) {
                    text = opstr;
                    if (warning.equals("notProvided")) text += ":  ?";
                } else {
                    visible = false;
                }
            }
        }
        container.setVisible(visible);
        if (!visible) return;
        // Speed and direction are filled only when there is no error; on the error path
        // setArrowVisibility stays false, so the arrow is hidden.
        if (warning == null) {
            // A special speed shows "Calm" and leaves the arrow hidden.
            if (wspeed.special) {
                text = opstr + ":  " + LocaleManager.translate("Calm");
            } else {
                String winds = TemperatureFormatter.format("wind_speed", Math.abs(speed), false, null);
                speed = wind.gusts.value;
                // Gusts form a range only when present and more than 0.01 away from the speed,
                // e.g. speed 5 and gusts 9 give "5-9".
                if (!Float.isNaN(speed)) {
                    double d = Math.abs(Math.abs(wspeed.value) - Math.abs(speed));
                    if (d > 0.01) {
                        winds += "-" + TemperatureFormatter.format("wind_speed", Math.abs(speed), false, null);
                    }
                }
                String postfix = TemperatureFormatter.getUnits().findUnit("wind_speed");
                if (postfix == null) {
                    ThrowHelpers.throwIllegalState("Required value was null.");
                    return;
                }
                // Label, speed and unit postfix, e.g. "Wind  5-9 " plus the postfix. The compass
                // text stays hidden unless the direction is known.
                text = opstr + "  " + winds + " " + UnitPostfixes.getPostfix(postfix);
                (this.stateTxt).setVisible(false);
                // A variable direction appends the lowercased translation and keeps the arrow
                // hidden.
                if (dir.special) {
                    String string = LocaleManager.translate("Variable");
                    string = string.toLowerCase(Locale.ROOT);
                    text += " " + string;
                } else {
                    (this.stateTxt).setVisible(true);
                    speed = dir.value;
                    if (visible) {
                        // Degrees to radians, e.g. 90 gives π/2.
                        float radians = (float) (speed * Math.PI / 180.0);
                        (this.arrow).rotate(radians);
                    }
                    // With a known direction the label is dropped: the text is only speed and
                    // unit, and the compass text and arrow carry the direction.
                    text = winds;
                    text += " " + UnitPostfixes.getPostfix(postfix);
                    (this.stateTxt).setText(WeatherUtils.getCompassDirection(speed));
                    setArrowVisibility = visible;
                }
            }
        }
        (this.txt).setText(text);
        (this.container).invalidate();
        (this.arrow).setVisible(setArrowVisibility);
        // Colors are reapplied after each update.
        this.applyColors();
    }

    public final void applyColors() {
        // The arrow image is always set to white and only takes the host's alpha; the two texts
        // take both the host's color and its alpha.
        int mult = getHost().color;
        float alpha = getHost().alpha;
        (this.arrow).image.setColor(0xFFFFFF);
        (this.arrow).image.setAlpha(alpha);
        (this.txt).setMultColor(mult);
        (this.txt).setAlpha(alpha);
        (this.stateTxt).setMultColor(mult);
        (this.stateTxt).setAlpha(alpha);
    }
}
