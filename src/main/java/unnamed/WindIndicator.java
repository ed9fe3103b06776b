/*
 * A tile whose type chooses what it shows, each type with a lazily built view. Types 0 and 1 show
 * the day's sunrise and sunset times in an OverlayContainer, type 2 a ClockWidget that update
 * leaves alone, and type 3 a WindPanel with speed or gust range, unit, compass direction and a
 * rotated arrow. update refreshes the text from the host's info holder and then the colors, while
 * updateColor only reapplies the host color and alpha.
 */
package unnamed;

import java.util.Locale;

public final class WindIndicator extends TileBase {

    /**
     * Built on the first getValue from the factory the constructor picks for the type; every view
     * access goes through it, so the view is created only when first needed.
     */
    public final LazyValue viewHolder;

    public final int type;

    public WindIndicator(int type) {
        this.type = type;

        switch (type) {
            case 1: {
                Initializer initializer = new Initializer(this, 24);
                this.viewHolder = new LazyValue(initializer);
                break;
            }
            case 2: {
                ActionRunner4 runner = new ActionRunner4(this, 3);
                this.viewHolder = new LazyValue(runner);
                break;
            }
            case 3: {
                ActionRunner4 runner = new ActionRunner4(this, 27);
                this.viewHolder = new LazyValue(runner);
                break;
            }
            default: {
                Initializer initializer = new Initializer(this, 23);
                this.viewHolder = new LazyValue(initializer);
            }
        }
    }
    private void unusedHookH() {}
    private void unusedHookI() {}
    private void unusedHookJ() {}
    private void unusedHookK() {}
    private void unusedHookL() {}
    private void unusedHookM() {}
    private void unusedHookN() {}
    private void unusedHookO() {}
    private void unusedHookQ() {}

    @Override
    public final void attach() {
        int mode = type;
    }

    @Override
    public final void detach() {
        int mode = type;
    }

    @Override
    public final DisplayObject getView() {
        switch (type) {
            case 0:
                return (OverlayContainer) this.viewHolder.getValue();
            case 1:
                return (OverlayContainer) this.viewHolder.getValue();
            case 2:
                return (ClockWidget) this.viewHolder.getValue();
        }
        // Type 3 and any other value use the WindPanel.
        return getPanel();
    }

    @Override
    public void updateColor() {
        int i = type;
        LazyValue lazy = viewHolder;

        // Overlay tiles take the color and alpha directly, type 3 recolors each wind panel part,
        // and type 2 is left unchanged.
        if (i == 0) {
            ((OverlayContainer) lazy.getValue()).setColorLight(getHost().color);
            ((OverlayContainer) lazy.getValue()).setAlpha(getHost().alpha);
            return;
        }
        if (i == 1) {
            ((OverlayContainer) lazy.getValue()).setColorLight(getHost().color);
            ((OverlayContainer) lazy.getValue()).setAlpha(getHost().alpha);
            return;
        }
        if (i == 3) {
            updateColors();
        }
    }

    @Override
    public final void update() {
        boolean showArrow;
        final int mode = type;
        final LazyValue lazy = viewHolder;

        switch (mode) {
            case 0: {
                long epochMs = getHost().infoHolder.day.getSunRiseSet().getSunrise();
                String sunriseTime;
                // A zero time is treated as no sunrise and shown as the translated 'Absent' in
                // lower case.
                if (epochMs != 0) {
                    sunriseTime = HourMinuteFormat.formatTime(FormatterProvider.getTimeFormat(), epochMs, true);
                } else {
                    sunriseTime = LocaleManager.translate("Absent").toLowerCase(Locale.ROOT);
                    sunriseTime.getClass();
                }
                ((OverlayContainer) lazy.getValue()).label.setText(sunriseTime);
                ((OverlayContainer) lazy.getValue()).setColorLight(getHost().color);
                ((OverlayContainer) lazy.getValue()).setAlpha(getHost().alpha);
                return;
            }
            case 1: {
                long epochMs = getHost().infoHolder.day.getSunRiseSet().getSunset();
                String timeText;
                if (epochMs != 0) {
                    timeText = HourMinuteFormat.formatTime(FormatterProvider.getTimeFormat(), epochMs, true);
                } else {
                    timeText = LocaleManager.translate("Absent").toLowerCase(Locale.ROOT);
                    timeText.getClass();
                }
                ((OverlayContainer) lazy.getValue()).label.setText(timeText);
                ((OverlayContainer) lazy.getValue()).setColorLight(getHost().color);
                ((OverlayContainer) lazy.getValue()).setAlpha(getHost().alpha);
                return;
            }
            // The clock tile has nothing to refresh here.
            case 2:
                return;
        }

        WeatherInfo2 weather = getHost().infoHolder.weather;

        WindState windData = weather.wind;
        WindComponent windMain = windData.speed;
        float windSpeed = windMain.value;

        // Without wind data, or with a wind error, the speed, direction and unit texts and the
        // arrow are all hidden.
        if (windData.error != null || !weather.hasData) {
            getPanel().speedText.setVisible(false);
            getPanel().directionText.setVisible(false);
            getPanel().unitText.setVisible(false);
            showArrow = false;
        } else {
            getPanel().directionText.setVisible(true);

            // A special speed value is shown as 'Calm' with no number, unit or arrow.
            if (windMain.special) {
                getPanel().speedText.setVisible(false);
                getPanel().unitText.setVisible(false);
                getPanel().directionText.setText(LocaleManager.translate("Calm"));
                showArrow = false;
            } else {
                String builder;
                // A NaN speed posts an ActionRunner4 task to the main engine and leaves the speed
                // text empty.
                if (!Float.isNaN(windSpeed)) {
                    float absWind = Math.abs(windSpeed);
                    builder = TemperatureFormatter.format("wind_speed", absWind, false, null);
                } else {
                    int zero = NumberFormats.ZERO;
                    EngineLocator.main().post(new ActionRunner4(windData, 28));
                    builder = "";
                }

                WindComponent altWindData = windData.gusts;
                float altSpeed = altWindData.value;

                // Gusts turn the speed into a range, e.g. speed 5 with gusts 9 gives '5-9' when
                // the formatter prints plain numbers. Gusts within 0.01 of the speed, or gusts
                // that format to the same text, add nothing, and a NaN speed makes the difference
                // NaN, which fails the test.
                if (!Float.isNaN(altSpeed)) {
                    float absMain = Math.abs(windSpeed);
                    float absAlt = Math.abs(altSpeed);

                    if (Math.abs(absMain - absAlt) > 0.01) {
                        String altBuilder = TemperatureFormatter.format("wind_speed", Math.abs(altSpeed), false, null);
                        if (!altBuilder.equals(builder)) {
                            builder = StringConcat.concat(builder, "-", altBuilder);
                        }
                    }
                }

                String format = TemperatureFormatter.getUnits().getUnitId("wind_speed");

                WindComponent gustData = windData.direction;

                // A regular direction rotates the arrow by the degrees converted to radians, e.g.
                // 90 becomes about 1.5708, and shows the speed, unit and compass name in separate
                // texts.
                if (!gustData.special) {
                    float windDirection = gustData.value;
                    double rotationRadians = (windDirection * 3.141592653589793) / 180.0;

                    getPanel().arrow.rotate((float) rotationRadians);
                    format.getClass();
                    getPanel().unitText.setText(UnitPostfixes.getPostfix(format));
                    getPanel().unitText.setVisible(true);
                    getPanel().directionText.setText(WeatherUtils.getCompassDirection(windDirection));
                    getPanel().speedText.setText(builder);
                    getPanel().speedText.setVisible(true);
                    showArrow = true;
                } else {
                    getPanel().speedText.setVisible(false);
                    format.getClass();
                    getPanel().unitText.setText(new StringBuilder(builder).append(" ").append(UnitPostfixes.getPostfix(format)).toString());
                    getPanel().unitText.setVisible(true);
                    getPanel().directionText.setText(LocaleManager.translate("Variable"));
                    showArrow = false;
                }
            }
        }

        // Visibility, colors and relayout come after every text is set, so the layout sees the
        // final content.
        getPanel().arrow.setVisible(showArrow);
        updateColors();
        getPanel().relayout();
    }

    /**
     * Casts the lazy view to WindPanel, creating it on first use.
     */
    public WindPanel getPanel() {
        return (WindPanel) this.viewHolder.getValue();
    }

    public void updateColors() {
        int colorLight = getHost().color;
        float alpha = getHost().alpha;

        // The arrow image gets the fixed color 16777215 (0xFFFFFF) rather than the host color, but
        // it still takes the host alpha.
        getPanel().arrow.image.setColor(16777215);
        getPanel().arrow.image.setAlpha(alpha);

        getPanel().speedText.setColor(colorLight);
        getPanel().speedText.setAlpha(alpha);

        getPanel().directionText.setColor(colorLight);
        getPanel().directionText.setAlpha(alpha);

        getPanel().unitText.setColor(colorLight);
        getPanel().unitText.setAlpha(alpha);
    }
}
