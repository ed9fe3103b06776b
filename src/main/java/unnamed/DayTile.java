/*
 * Draws one day tile of a forecast strip: a title, then a row holding a weather icon, a
 * temperature label and, for non-today tiles, a lock stub. doInit builds these children once, and
 * every content change sets needsUpdate and invalidates. The next onActivate then refills texts
 * and icon from the location's forecast, and it applies device-dependent sizes and colours on
 * every pass. updateVisibilityState keeps isShown equal to "has a parent and is visible". While
 * the tile is shown it listens to its own motion, and while it is also on a stage it listens to
 * the location's change events. The pressed state is copied into ForecastPanel.keyboardFocused.
 */
package unnamed;

public final class DayTile extends SkinnedContainer {
    public final String tileName;
    /**
     * The moment this tile stands for; onActivate reads it for the forecast lookup and the title,
     * and updateColors reads it for the winter check.
     */
    public final TimeState currentTime;
    /**
     * Scratch value that onActivate overwrites with the interval's temperature and then
     * interpolates; it holds nothing between passes.
     */
    public final ErrorableFloatValue temperatureRange;
    /**
     * When set, the temperature and icon are hidden and the lock stub is shown instead.
     */
    public boolean isLimited;
    public boolean isToday;
    /** First and last tile of the forecast strip (ForecastPanel sets them; the skin rounds only their outer corners). */
    public boolean isFirst;
    public boolean isLast;
    public boolean isSelectedState;
    public boolean isHoverState;
    /**
     * Cached result of updateVisibilityState; it gates the motion subscription and the location
     * listener.
     */
    public boolean isShown;
    /** A tile hidden on purpose: ForecastPanel.updateCellsVisibility leaves its visibility alone. */
    public boolean manuallyHidden;
    /**
     * Weather of the forecast interval at currentTime, or null when no interval covers it.
     */
    public WeatherInfo2 currentIcon;
    public TextStyle smallFontStyle;
    public TextStyle mediumFontStyle;
    public TextField titleLabel;
    public TextField temperatureLabel;
    public WeatherIcon weatherIcon;
    public ScalableDisplayObject limitedWeatherStub;
    public BoundedShape selectionUnderline;
    /**
     * Together with flipped, this selects fallbackView in currentSkin.
     */
    public boolean isHighlighted;
    public ChildGroup fallbackView;
    /**
     * The row holding icon, temperature and stub; its paddings are set in onActivate.
     */
    public ColumnLayout hackContentLayout;
    /**
     * Dirty flag: onActivate rebuilds texts and icon only while it is set and then clears it.
     */
    public boolean needsUpdate;
    /** Set by the constructor; nothing reads it. */
    public boolean selectable;
    /** The tile's text colour, which the DayTile skin (SkinApplier case 4) sets. */
    public int textColor;
    public final ForecastPanel app;
    /**
     * Subscribed to getOnMotion only while isShown is true.
     */
    public final Listener2 motionListener = new Listener2(this, 1);
    /**
     * Subscribed to the scale provider's focusSignal from doStageAdded until doStageRemoved.
     */
    public final Listener2 focusListener = new Listener2(this, 2);
    /**
     * Subscribed to the location's changeEvents only while the tile is shown and on a stage; see
     * updateFocusListener.
     */
    public final Listener2 visibilityListener = new Listener2(this, 0);

    public DayTile(ForecastPanel app) {
        // createLayout is static because the layout must exist before super runs, when no instance
        // fields are set yet.
        super(new LayoutContainer(createLayout()));
        this.app = app;
        this.tileName = "DayTile";
        this.currentTime = new TimeState();
        this.temperatureRange = new ErrorableFloatValue(1);
        this.setName("dayTile");
        this.setInteractive(true);
        this.buttonMode = true;
        this.selectable = true;
    }

    private static VerticalLayout createLayout() {
        VerticalLayout dayTileLayout = new VerticalLayout();
        dayTileLayout.setAlignment(5);
        // The value is written and onChange fired only on a real change, so listeners see no
        // redundant layout events; doInit and onActivate repeat this pattern.
        if (dayTileLayout.distribution != 2) {
            dayTileLayout.distribution = 2;
            dayTileLayout.onChange.dispatch(null);
        }
        return dayTileLayout;
    }

    @Override
    public final void deactivate() {
        // A hidden tile skips the base deactivation.
        if (!super.isVisible()) {
            return;
        }

        super.deactivate();
    }

    @Override
    public final DisplayObject currentSkin() {
        // Skin priority: the override skin while pressable with visible focus, then fallbackView
        // while flipped or highlighted, then baseSkin; with none of them the check fails.
        boolean isSelected = this.flipped || this.isHighlighted;
        ValidatingBox pressedSkin = this.overrideSkin;
        if (this.pressableFlag && pressedSkin != null && getStageContext().focus.isFocusVisible()) {
            return pressedSkin;
        }

        ChildGroup fallbackView = this.fallbackView;
        if (isSelected && fallbackView != null) {
            return fallbackView;
        }

        GroupActor baseSkin = this.baseSkin;
        if (baseSkin != null) {
            return baseSkin;
        }

        Checks.fail("Required value was null.");
        return null;
    }

    public final ScaleProvider getStageContext() {
        return this.requireStage().getScaleProvider();
    }

    /** Marks the content for a rebuild; onActivate rebuilds it on the next pass. */
    public final void updateContent() {
        this.needsUpdate = true;
        this.invalidate();
    }

    public final void updateColors() {
        if (getStage() == null) {
            return;
        }

        // The title colour starts from the minorColor theme entry, and its alpha from the theme's
        // alpha value.
        long cachedTime = this.currentTime.getTime();
        TextField titleLabel = this.titleLabel;
        int titleLabelBaseColor = this.getStageContext().getColor("minorColor");
        int titleLabelBaseAlpha = this.getStageContext().getColor("backgroundColor");
        float titleLabelAlpha = this.getStageContext().getFloat("alpha");
        ForecastPanel app = this.app;
        LandscapeController2 landscapeController = app.locationData;
        MixedVector cell = app.cellPool;

        // In the winter season the title takes a fixed colour. Along the way, app.cellPool is
        // overwritten; it is the panel's shared vector, not this tile's.
        if (landscapeController.requireCurrentLandscape().isWinterSeason(cachedTime)) {
            AnimatableOps.setFromRgb(titleLabelBaseAlpha, cell);
            AnimatableOps.setFromRgb(titleLabelBaseColor, cell);
            cell.x = 0.02F;
            cell.y = 0.6F;
            cell.z = 0.9F;
            titleLabelBaseColor = 16702602;
        }

        // Visible keyboard focus overrides both the theme colour and the winter colour and forces
        // full alpha.
        if (this.pressableFlag && this.getStageContext().focus.isFocusVisible()) {
            titleLabelBaseColor = this.getStageContext().getColor("focusColor");
            titleLabelAlpha = 1.0F;
        }

        // A disabled world halves the alpha: a theme alpha of 0.8 gives 0.8 when enabled and 0.4
        // when disabled.
        float alpha = this.isWorldEnabled() ? titleLabelAlpha : 0.5F * titleLabelAlpha;
        titleLabel.setMultColor(titleLabelBaseColor);
        titleLabel.setAlpha(alpha);

        TextField temperatureLabel = this.temperatureLabel;
        int temperatureLabelBaseColor = this.getStageContext().getColor("minorColor");
        float temperatureLabelAlpha = this.getStageContext().getFloat("alpha");
        if (this.pressableFlag && this.getStageContext().focus.isFocusVisible()) {
            temperatureLabelBaseColor = this.getStageContext().getColor("focusColor");
            temperatureLabelAlpha = 1.0F;
        }

        alpha = this.isWorldEnabled() ? temperatureLabelAlpha : 0.5F * temperatureLabelAlpha;
        temperatureLabel.setMultColor(temperatureLabelBaseColor);
        temperatureLabel.setAlpha(alpha);

        // The icon uses 90% of the theme alpha, halved again when disabled: an alpha of 1.0 gives
        // 0.9, or 0.45 when disabled.
        float weatherIconOpacity = this.getStageContext().getFloat("alpha") * 0.9F;
        if (!this.isWorldEnabled()) {
            weatherIconOpacity *= 0.5F;
        }
        this.weatherIcon.setColor(16777215);
        this.weatherIcon.setAlpha(weatherIconOpacity);
    }

    public final void updateFocusListener() {
        boolean canFocusActive;
        // The listener should exist only while the tile is shown and attached to a stage.
        if (this.isShown && getStage() != null) {
            canFocusActive = true;
        } else {
            canFocusActive = false;
        }

        ForecastPanel app = this.app;
        Signal changeEvents = app.locationData.changeEvents;
        // Returning when the state already matches means the listener is never added twice and
        // never removed when absent.
        if (changeEvents.hasListener(visibilityListener) == canFocusActive) {
            return;
        }

        if (canFocusActive) {
            app.locationData.changeEvents.addListener(visibilityListener);
            return;
        }

        app.locationData.changeEvents.removeListener(visibilityListener);
    }

    public final void updateVisibilityState() {
        boolean isDrawn = false;
        // A tile counts as drawn only with a parent and its own visible flag set.
        if (this.parent != null && super.isVisible()) {
            isDrawn = true;
        }
        Signal isMoving = null;
        // Only transitions act. On becoming shown, the tile subscribes to motion and schedules a
        // rebuild, because content may have gone stale while hidden.
        if (this.isShown == isDrawn) {
            return;
        }
        this.isShown = isDrawn;
        this.updateFocusListener();
        if (isDrawn) {
            isMoving = this.getOnMotion();
            isMoving.addListener(motionListener);
            this.needsUpdate = true;
            this.invalidate();
            return;
        }

        isMoving = this.getOnMotion();
        isMoving.removeListener(motionListener);
    }

    @Override
    public final void doDispose() {
        // The motion listener is dropped and the icon reference released.
        this.getOnMotion().removeListener(motionListener);
        this.currentIcon = null;
    }

    @Override
    public final void doInit() {
        Stage stage = this.requireStage();
        float deviceScale = stage.getScaleProvider().getScale();
        // The cast holds because the constructor wraps the VerticalLayout from createLayout in a
        // LayoutContainer.
        VerticalLayout contentLayout = (VerticalLayout) ((LayoutContainer) this.content).layout;
        float defaultSpacing = this.app.defaultSpacing;
        if (contentLayout.topPadding != defaultSpacing) {
            contentLayout.topPadding = defaultSpacing;
            contentLayout.onChange.dispatch(null);
        }

        TextStyle fontStyle = this.smallFontStyle;
        // On devices flagged by DeviceQuirks the title uses the medium font too.
        if (DeviceQuirks.preferMediumFont) {
            fontStyle = this.mediumFontStyle;
        }

        SelectionHolder fontProvider = stage.getFontFace();
        TextField titleLabel = new TextField(fontProvider, fontStyle);
        titleLabel.setName("title");
        this.titleLabel = titleLabel;
        SizedControl container1 = this.content;
        if (container1 == null) {
            Checks.fail("Required value was null.");
            return;
        }
        container1.addChild(titleLabel);

        ColumnLayout horizontalLayout = new ColumnLayout();
        LayoutContainer horizontalLayoutContainer = new LayoutContainer(horizontalLayout);
        horizontalLayoutContainer.setName("hc");
        // The icon row gets zero vertical padding; the today branch of onActivate later raises
        // topPadding.
        if (horizontalLayout.topPadding != 0.0F) {
            horizontalLayout.topPadding = 0.0F;
            horizontalLayout.onChange.dispatch(null);
        }

        if (horizontalLayout.bottomPadding != 0.0F) {
            horizontalLayout.bottomPadding = 0.0F;
            horizontalLayout.onChange.dispatch(null);
        }

        horizontalLayout.setAlignmentCenter();
        this.hackContentLayout = horizontalLayout;
        container1.addChild(horizontalLayoutContainer);

        // The icon draws from the panel's shared frame cycler frames.
        WeatherIcon weatherIcon = new WeatherIcon(this.app.frameCycler.frames);
        weatherIcon.setName("sky_icon");
        this.weatherIcon = weatherIcon;
        horizontalLayoutContainer.addChild(weatherIcon);

        // The small font is only used for today's temperature.
        TextStyle fontStyle2 = this.smallFontStyle;
        if (!this.isToday || DeviceQuirks.preferMediumFont) {
            fontStyle2 = this.mediumFontStyle;
        }

        TextField label = new TextField(fontProvider, fontStyle2);
        label.setName("temperature");
        this.temperatureLabel = label;
        // The offset is rounded down to whole pixels: a scale of 2.5 gives floor(10.0) = 10, and
        // 1.3 gives floor(5.2) = 5.
        float scroll = (float) Math.floor(4.0F * deviceScale);
        label.setPivotX(scroll);
        horizontalLayoutContainer.addChild(label);

        // The underline is only created here; onActivate sets its position and width from the
        // content size on every pass.
        BoundedShape shape = new BoundedShape();
        this.selectionUnderline = shape;
        shape.setColor(16777215);
        shape.setAlpha(0.5F);
        shape.setHeight(3.0F * deviceScale);

        // The lock stub exists only on non-today tiles, which is why only the non-today branch of
        // onActivate touches limitedWeatherStub.
        if (!this.isToday) {
            Cell atlas1 = requireStage().getUiAtlas().getTexture("lock");
            ScalableDisplayObject toolTipIcon = new ScalableDisplayObject(atlas1, false);

            // This is the stage's shared array; all eight entries are rewritten before use, so no
            // values from an earlier caller carry over.
            float[] colorTransform = requireStage().colorTransform;
            colorTransform[0] = 1.0F;
            colorTransform[1] = 1.0F;
            colorTransform[2] = 1.0F;
            colorTransform[3] = 0.2F;
            colorTransform[4] = 0.0F;
            colorTransform[5] = 0.0F;
            colorTransform[6] = 0.0F;
            colorTransform[7] = 0.0F;
            toolTipIcon.setColorTransform(colorTransform);

            this.limitedWeatherStub = toolTipIcon;
            horizontalLayoutContainer.addChild(toolTipIcon);
        }

        // The first onActivate after init fills in the texts and icon.
        this.needsUpdate = true;
        this.invalidate();
    }

    @Override
    public final void doStageAdded() {
        // The base class attaches first, so requireStage works in the steps that follow.
        super.doStageAdded();
        this.updateVisibilityState();
        ScaleProvider scaleProvider = this.requireStage().getScaleProvider();
        scaleProvider.focusSignal.addListener(focusListener);
        SignalDispatcher signal = scaleProvider.focus.focusChange;
        // A new dispatcher is built here, and doStageRemoved disconnects with another one built
        // from the same receiver and method name.
        ReferenceDispatcher reference = new ReferenceDispatcher(0, this, DayTile.class, "onFocusVisibleChange", "onFocusVisibleChange()V", 0, 4);
        signal.connect(reference);
        // Runs again now that getStage is non-null, so a shown tile starts listening to location
        // changes.
        this.updateFocusListener();
    }

    @Override
    public final void doStageRemoved() {
        // The stage is still reachable because super.doStageRemoved is called last.
        ScaleProvider scaleProvider = this.requireStage().getScaleProvider();
        scaleProvider.focusSignal.removeListener(focusListener);
        SignalDispatcher signal = scaleProvider.focus.focusChange;
        ReferenceDispatcher reference = new ReferenceDispatcher(0, this, DayTile.class, "onFocusVisibleChange", "onFocusVisibleChange()V", 0, 5);
        signal.disconnect(reference);
        this.updateVisibilityState();
        // isShown is cleared explicitly because the tile may still have a parent and be visible,
        // so updateVisibilityState alone would keep the motion listener.
        if (this.isShown) {
            this.isShown = false;
            this.getOnMotion().removeListener(motionListener);
        }
        // With isShown now false, this removes the location listener.
        this.updateFocusListener();
        super.doStageRemoved();
    }

    @Override
    public final void dragged() {
        super.dragged();
        // A drag cancels the pressed state; through setPressable this also clears the panel's
        // keyboardFocused.
        this.setPressable(false);
    }

    @Override
    public final void onOtherKey(RsKeyEventMessage e) {
        RsKeyEventMessage keyEvent = e;
        // Only the first key-down of key code 20, not its repeats, hands the pressed state to the
        // time bar; consuming the event stops further handling.
        if (keyEvent.action == 0 && keyEvent.keyCode == 20 && keyEvent.event.getRepeatCount() == 0) {
            app.getTimeBar().setPressable(true);
            keyEvent.consumed = true;
        }
    }

    @Override
    public final void onActivate() {
        ForecastPanel app = this.app;
        // The text and icon rebuild runs only when dirty, but the sizing and colour code after
        // this block runs on every pass.
        if (this.needsUpdate) {
            this.needsUpdate = false;
            if (!this.isToday) {
                WeatherForecast forecast = app.locationData.sunMoonHandler.forecast;
                this.currentIcon = null;
                // The interval is looked up by GMT time. A null result hides both the temperature
                // and the icon.
                ForecastEntry interval = forecast.getIntervalAt(this.currentTime.getGmt());
                if (interval != null) {
                    this.currentIcon = interval.weather;
                }

                long timeMs = this.currentTime.getTime();
                TextField t = this.titleLabel;
                // The title shows the tile's time, formatted for the current language code.
                t.setText(MonthNames.formatTime(timeMs, LocaleManager.getLanguageCode(LocaleManager.locale)));
                t = this.temperatureLabel;
                float temperature;
                // NaN marks "no temperature", and the visibility check below treats it that way.
                if (this.isLimited || interval == null) {
                    temperature = Float.NaN;
                } else {
                    ErrorableFloatValue range = this.temperatureRange;
                    range.copyFrom(interval.weather.temperature);
                    ForecastEntry next = interval.next;
                    if (next != null) {
                        // Interpolate towards the next interval by the elapsed share of this one.
                        long czt = this.currentTime.getTimeMillis();
                        long proposed = interval.startTime;
                        // The value is the share of the interval that has elapsed: start 1000, end
                        // 5000 and now 2000 give (2000-1000)/(5000-1000) = 0.25.
                        float localTime = (float) (czt - proposed) / (interval.endTime - proposed);
                        range.interpolateFrom(next.weather.temperature, localTime);
                    }
                    temperature = range.value;
                }

                boolean showTemperature = !Float.isNaN(temperature)
                    && !this.isLimited;
                t.setVisible(showTemperature);
                if (showTemperature) {
                    String temp = TemperatureFormatter.format("temperature", temperature, false, null);
                    boolean metric = TemperatureFormatter.getUnits().isMetric;
                    // The degree sign is appended only when the units are not metric.
                    t.setText(!metric ? temp.concat("\u00b0") : temp);
                    ((SizedControl) t.parent).invalidate();
                }

                boolean showIcon = !this.isLimited && this.currentIcon != null;
                WeatherIcon weatherIcon = this.weatherIcon;
                weatherIcon.setVisible(showIcon);
                if (showIcon) {
                    WeatherInfo2 icon = this.currentIcon;
                    if (icon == null) {
                        Checks.fail("Required value was null.");
                        return;
                    }

                    weatherIcon.setInfo(icon, false);

                    // For animated icons intensity is reset to NaN. Because the value is NaN,
                    // mapRange is skipped and both images get alpha 1.0.
                    if (WeatherIconUtils.isAnimated(weatherIcon.iconCode)
                        && weatherIcon.intensity != Float.NaN) {
                        weatherIcon.intensity = Float.NaN;

                        float alpha1 = 1.0F;
                        if (!Float.isNaN(Float.NaN)) {
                            alpha1 = AnalyticsHolder.mapRange(Float.NaN, 0.35F, 0.8F, 0.5F, 1.0F);
                        }

                        ScalableDisplayObject image = weatherIcon.image;
                        if (image != null) {
                            image.setAlpha(alpha1);
                        }
                        ScalableDisplayObject secondaryImage = weatherIcon.secondaryImage;
                        if (secondaryImage != null) {
                            secondaryImage.setAlpha(alpha1);
                        }
                    }

                    ((SizedControl) weatherIcon.parent).invalidate();
                }

                ScalableDisplayObject r = this.limitedWeatherStub;
                // The lock stub is visible exactly when the tile is limited.
                r.setVisible(this.isLimited);

                SizedControl stageContext = this.content;
                if (stageContext == null) {
                    Checks.fail("Required value was null.");
                    return;
                }

                stageContext.invalidate();

                ((LayoutContainer) this.limitedWeatherStub.parent).invalidate();
            } else {
                // Today branch: the title shows a short weekday name and the day of the month, and
                // the icon is hidden.
                float scale = this.requireStage().getScaleProvider().getScale();
                long temperatureText = this.currentTime.getTime();
                TextField t = this.titleLabel;
                // The weekday index is shifted down by one, so a getDayOfWeek result of 3 selects
                // entry 2 of the short names.
                String dayName = (String) MonthNames.getShortWeekdayNames().get(Clock2.getDayOfWeek(temperatureText) - 1);
                String dayNumberString = String.valueOf(Clock2.getDayOfMonth(temperatureText));
                String languageCode = LocaleManager.getLanguageCode(LocaleManager.locale);

                // Japanese puts the day number first.
                String text = "ja".equals(languageCode) ? StringConcat.concat(dayNumberString, "\u65e5 ", dayName) : StringConcat.concat(dayName, " ", dayNumberString);
                // For fa and ar the text is set to weekday first, then the number.
                if ("fa".equals(languageCode) || "ar".equals(languageCode)) {
                    text = StringConcat.concat(dayName, " ", dayNumberString);
                }

                ColumnLayout hackContentLayout = this.hackContentLayout;
                // Today's icon row gets a top padding of 2.5 times the scale, for example 5 at
                // scale 2.
                float desiredHackLayoutPadding = scale * 2.5F;
                if (hackContentLayout.topPadding != desiredHackLayoutPadding) {
                    hackContentLayout.topPadding = desiredHackLayoutPadding;
                    hackContentLayout.onChange.dispatch(null);
                }

                // The title's x offset is reset to 0.
                t.setX(0.0F);
                t.setText(text);

                this.weatherIcon.setVisible(false);

                ((SizedControl) t.parent).invalidate();

                SizedControl stageContext = this.content;
                if (stageContext == null) {
                    Checks.fail("Required value was null.");
                    return;
                }

                stageContext.invalidate();

                t = this.temperatureLabel;
                // In this branch the temperature label is reused to show the translated word
                // "Today".
                t.setText(LocaleManager.translate("Today"));
            }
        }

        // Despite its name, localTime holds the stage scale here.
        float localTime = requireStage().getScaleProvider().getScale();
        WeatherIcon r = this.weatherIcon;
        // Phones use icon scale 0.9 and other devices 1.2. It is applied only on change, and the
        // icon is then resized to its main image.
        float iconScale = app.deviceInfo.getDeviceType() == DeviceType.PHONE ? 0.9F : 1.2F;
        if (r.iconScale != iconScale) {
            r.iconScale = iconScale;
            ScalableDisplayObject image = r.image;
            if (image != null) {
                image.setScale(iconScale);
                ScalableDisplayObject secondaryImage = r.secondaryImage;
                if (secondaryImage != null) {
                    secondaryImage.setScale(r.iconScale);
                }
                r.setSize(image.getWidth(), image.getHeight());
            }
        }

        ColumnLayout hackContentLayout = this.hackContentLayout;
        // The row padding is 7 on phones and 12 elsewhere, times the scale: at scale 2 that is 14
        // or 24.
        hackContentLayout.setPadding((app.deviceInfo.getDeviceType() == DeviceType.PHONE ? 7.0F : 12.0F) * localTime);
        BoundedShape selectionUnderline = this.selectionUnderline;
        // The underline sits on the bottom edge of the content and spans its full width.
        selectionUnderline.setY(this.contentHeight - selectionUnderline.getHeight());
        this.selectionUnderline.setWidth(this.contentWidth);

        // Colours are refreshed on every pass, so focus and enabled changes show after an
        // invalidate.
        this.updateColors();

        super.onActivate();
    }

    @Override
    public final String getStyleName() {
        return this.tileName;
    }

    @Override
    public final boolean isPressable() {
        return this.pressableFlag;
    }

    @Override
    public final void setVisible(boolean visible) {
        // Setting the same visibility does nothing; a real change recomputes isShown and its
        // listeners.
        if (super.isVisible() == visible) {
            return;
        }

        super.setVisible(visible);
        this.updateVisibilityState();
    }

    @Override
    public final void setPressable(boolean pressable) {
        // The pressed state is copied to the panel's keyboardFocused, and the panel's key listener
        // is refreshed to match.
        super.setPressable(pressable);
        ForecastPanel forecastPanel = this.app;
        forecastPanel.keyboardFocused = pressable;
        forecastPanel.updateKeyListener2();
    }
}
