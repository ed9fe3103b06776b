/*
 * Draws a horizontal time bar and converts between bar x coordinates and times, with an hour axis,
 * weather icons, temperatures and a cursor stacked in one content layer. Outside today mode one
 * whole day spreads over the padded width; in today mode the bar starts at now, and later in the
 * day tomorrow's hours are drawn narrower. Observable properties feed invalidation callbacks, and
 * onActivate lays out layers, skins, the forecast-limit button and the cursor. doStageAdded and
 * doStageRemoved attach and detach the listeners and must run as a pair.
 */
package unnamed;

public final class TimeBarView extends SizedControl {
    /**
     * Property descriptors passed to the observable setters by index: 0 isToday, 1 isDragged, 2
     * firstTabWidth, 3 minimal hours to fill the screen, 4 limited day count.
     */
    public static final KProperty[] delegatedProperties;
    public float boundaryOffset;
    public final CursorShape cursor;
    /**
     * Gap in pixels kept at both ends of the bar; every mapping uses width minus twice this value
     * as its usable span, for example 900 for width 1000 and the initial 50.
     */
    public float edgePadding;
    public final GroupActor contentLayer;

    /**
     * Yields the object whose lock texture becomes the forecast-limit button's icon; it is built
     * on first use in onActivate.
     */
    public final Lazy lockIconLazy;
    public final String name;
    public final HudScreenBase hudScreen;
    public final LandscapeController2 weatherModel;
    public final LiveMomentModel liveMomentModel;
    public Vector2 zoomController;
    public final TimeAxisLayer timeAxis;
    public final TemperatureLayer temperatureLayer;
    public final TimeState timeState;
    public long dragStartTime;
    public long dragEndTime;
    /** The swipe gesture's state (OnEventHandler): swipe locked by shift, the time under the press and the time at the press. */
    public boolean swipeLocked;
    public long startTimeMs;
    public long nowMs;
    public final WeatherLayer weatherLayer;
    /** The time axis under the names the date change refresh uses (TimeBarCallback's default kind): the bar's background and its hour grid. */
    public final TimeAxisLayer background;
    public final TimeAxisLayer hourGrid;
    /** The weather icon row, as the date change refresh updates it. */
    public final WeatherLayer flipX;
    public final Signal draggedProp;
    public boolean hasKeyListener;
    public HighlightableItem todayBackSkin;
    public final Signal draggingFlag;
    public final ObservableValue isTodayProp;
    public final ObservableValue firstTabWidthProp;
    public final ObservableValue isDraggedProp;
    public HighlightableItem todaySkin;
    public final ObservableValue minimalHoursProp;
    public final ObservableValue limitedDayCountProp;
    public HighlightableItem tomorrowSkin;
    public boolean isAttached;
    /**
     * Created on the first layout where the forecast is limited and reused afterwards; later
     * layouts only show or hide it.
     */
    public LabeledButton forecastLimitButton;
    public final RsTimer refreshTimer;
    public final TimeBarListener onTimeTick;
    public final TimeBarListener onTimeChanged;
    public final TimeBarListener onMotionChanged;
    public final TimeBarListener onStageChanged;
    /**
     * Set in doStageAdded and required by doStageRemoved, which throws if it was never set.
     */
    public DayChangeWatcher dateChangeMonitor;
    public final TimeBarCallback onDateChanged;

    public final StageRunnable onTimeZoneChanged;
    public final TimeBarListener onLandscapeChanged;


    /**
     * Builds the layer tree and the observables; onActivate places the layers later. onTimeChanged
     * and onMotionChanged are created before they are registered here. The stage-related listeners
     * are created at the end, since they are first registered in doStageAdded.
     */
    public TimeBarView(final HudScreenBase hudScreen, final LandscapeController2 weatherModel, LiveMomentModel liveMomentModel) {
        super();

        this.hudScreen = hudScreen;
        this.weatherModel = weatherModel;
        this.liveMomentModel = liveMomentModel;

        this.draggingFlag = new Signal(false);

        Boolean initialFlag = Boolean.FALSE;
        // isToday starts false, so until doStageAdded copies it from the time state the bar maps a
        // single day from the time state's start time.
        this.isTodayProp = new ObservableValue(12, initialFlag, new UnitCallbackAdapter(0, new TimeBarCallback(this, 0)));

        this.draggedProp = new Signal(false);

        this.name = "TimeBar";
        this.boundaryOffset = -31.0f;
        this.edgePadding = 50f;


        this.isDraggedProp = new ObservableValue(12, initialFlag, new UnitCallbackAdapter(0, new TimeBarCallback(this, 1)));
        // NaN marks an unknown first tab width; getMinTodayWidth then returns 0, so the today span
        // is not widened.
        this.firstTabWidthProp = new ObservableValue(12, Float.NaN, new UnitCallbackAdapter(0, new TimeBarCallback(this, 2)));


        this.lockIconLazy = new Lazy(new StageRunnable(this, 0));
        this.minimalHoursProp = new ObservableValue(12, 15.0f, new UnitCallbackAdapter(0, new TimeBarCallback(this, 3)));


        // The value -1 means no limit, and onActivate then treats the forecast as unlimited.
        this.limitedDayCountProp = new ObservableValue(12, -1, new UnitCallbackAdapter(0, new TimeBarCallback(this, 4)));


        this.onTimeChanged = new TimeBarListener(this, 1);
        this.onMotionChanged = new TimeBarListener(this, 3);

        this.setName("TimeBar");
        this.touchMode = true;

        this.timeState = new TimeState();

        this.setInteractive(true);
        this.allowHit = true;
        this.setFocusable(true);

        // refreshes the bar once a minute
        this.refreshTimer = new RsTimer(60000L, 0);
        this.refreshTimer.tickSignal.add(this.onTimeChanged);


        GroupActor dc = new GroupActor();
        this.contentLayer = new GroupActor();

        dc.addChild(contentLayer);

        this.timeAxis = new TimeAxisLayer(this);
        // Children of contentLayer are added in the order axis, weather icons, temperatures,
        // cursor; doInit later inserts three skins at index 0, below all of them.
        this.contentLayer.addChild(this.timeAxis);

        this.weatherLayer = new WeatherLayer(this);
        this.contentLayer.addChild(weatherLayer);
        this.background = this.timeAxis;
        this.hourGrid = this.timeAxis;
        this.flipX = this.weatherLayer;


        this.temperatureLayer = new TemperatureLayer(this);
        this.contentLayer.addChild(this.temperatureLayer);


        this.cursor = new CursorShape(this);
        this.contentLayer.addChild(this.cursor);


        this.getOnMotion().add(this.onMotionChanged);

        // The minute refresh runs only while the time state is live; a non-live time state leaves
        // the timer stopped.
        if (this.timeState.live) {
            this.refreshTimer.start();
        } else {
            this.refreshTimer.stop();
        }

        this.addChild(dc);

        this.onStageChanged = new TimeBarListener(this, 4);
        this.onTimeTick = new TimeBarListener(this, 2);
        this.onLandscapeChanged = new TimeBarListener(this, 0);
        this.onDateChanged = new TimeBarCallback(this, 5);
        this.onTimeZoneChanged = new StageRunnable(this, 1);
    }

    static {
        delegatedProperties = new KProperty[]{
            new ReflectedProperty(TimeBarView.class, "isToday", "isToday()Z", 0),
            new ReflectedProperty(TimeBarView.class, "isDragged", "isDragged()Z", 0),
            new ReflectedProperty(TimeBarView.class, "firstTabWidth", "getFirstTabWidth()F", 0),
            new ReflectedProperty(TimeBarView.class, "minimalHoursToFillScreen", "getMinimalHoursToFillScreen()F", 0),
            new ReflectedProperty(TimeBarView.class, "limitedDayCount", "getLimitedDayCount()I", 0)
        };
    }

    /**
     * Width in pixels of today's section. Outside today mode, or before hour 24 minus the minimal
     * hours, it is the padded width. Later in the day it shrinks with the remaining hours: width
     * 1000, padding 50, 15 minimal hours and hour 18 give 900 * 6 / 15 = 360.
     */
    public final float getTodayWidth() {
        int todayWidth;
        if (!this.isToday()) {
            todayWidth = (int) (this.width - this.edgePadding * 2.0f);
        } else {
            float currentHour = getCurrentHour();
            float fillHour = 24.0f - this.getMinimalHoursToFillScreen();
            float fullWidth = this.width;
            if (currentHour < fillHour) {
                todayWidth = (int) (fullWidth - this.edgePadding * 2.0f);
            } else {
                fullWidth -= this.edgePadding * 2.0f;
                todayWidth = (int) (fullWidth * (24.0f - getCurrentHour()) / this.getMinimalHoursToFillScreen());
            }
        }
        return todayWidth;
    }

    public final float getCurrentHour() {
        return Clock2.getHour(this.getLocalNow());
    }

    public final long getLocalNow() {
        return Clock2.getTimeAtOffset(this.timeState.timeZone);
    }

    /**
     * Lower bound for the today section's width: scale * 20 plus the first tab width minus the
     * padding. Scale 2 and tab width 200 give 40 + 150 = 190; the result is 0 while the tab width
     * is NaN.
     */
    public final float getMinTodayWidth() {
        return !Float.isNaN(((Number) this.firstTabWidthProp.value).floatValue()) ?
            this.requireStage().getScaleProvider().getScale() * 20.0f + (((Number) this.firstTabWidthProp.value).floatValue() - this.edgePadding) : 0.0f;
    }

    public final float getMinimalHoursToFillScreen() {
        return ((Number) this.minimalHoursProp.value).floatValue();
    }

    /**
     * Mirroring applies only in touch mode with a right-to-left locale; flipX then measures x from
     * the right edge.
     */
    public final boolean isMirrored() {
        return this.touchMode && LocaleManager.rtl;
    }

    // Maps an x coordinate on the bar to a time in milliseconds.
    public final long xToTime(float x) {
        long startTime = this.timeState.getStartTime();
        float todayWidth = this.getTodayWidth();
        double base;
        float offset;
        float scaled;
        double time;

        // Plain day: the padded width spans 24 hours from the start time. With width 1000 and
        // padding 50, x 500 gives 450 * 86400000 / 900, which is 12 hours after the start.
        if (!this.isToday()) {
            base = startTime;
            offset = (x - this.edgePadding) * 8.64E07F;
            scaled = offset / todayWidth;
            time = scaled + base;
        } else {
            float areaWidth = this.getTodayWidth();
            long dayStart = Clock2.getStartOfDay(this.getLocalNow());
            // Early in the day, the hours left today fill the padded width from now: at hour 6
            // with 15 minimal hours, x 500 maps to 450 * 18 / 900 = 9 hours after now.
            if (this.getCurrentHour() < 24.0f - this.getMinimalHoursToFillScreen()) {
                float hoursLeft = 24.0f - this.getCurrentHour();
                time = (x - this.edgePadding) * hoursLeft / areaWidth * 3.6E06F + (double) this.getLocalNow();
            } else {
                float padding = this.edgePadding;
                float hourWidth = (this.width - padding * 2.0f) / this.getMinimalHoursToFillScreen();
                // Past today's section, each tomorrow hour is 1/30 of the padded width, counted
                // from 24 hours after the start of today. With todayEnd 410 and 30 px per hour, x
                // 470 maps to hour 26, which is 02:00 the next day.
                if (!(x < this.getTodayHours() * hourWidth + padding)) {
                    float endPadding = this.edgePadding;
                    float endHourWidth = (this.width - endPadding * 2.0f) / this.getMinimalHoursToFillScreen();
                    float todayEnd = this.getTodayHours() * endHourWidth + endPadding;
                    base = dayStart;
                    scaled = ((x - todayEnd) / ((this.width - this.edgePadding * 2.0f) / 30.0f) + 24.0f) * 3.6E06F;
                } else {
                    // Inside today's section an hour is padded width / minimal hours wide, and now
                    // sits at todayEnd minus the width of the remaining hours. At hour 18 that is
                    // 410 - 6 * 60 = 50, so x 110 maps to one hour after now.
                    base = this.getLocalNow();
                    float endPadding = this.edgePadding;
                    float endHourWidth = (this.width - endPadding * 2.0f) / this.getMinimalHoursToFillScreen();
                    float todayEnd = this.getTodayHours() * endHourWidth + endPadding;
                    float hoursLeft = 24.0f - this.getCurrentHour();
                    float startHourWidth = (this.width - this.edgePadding * 2.0f) / this.getMinimalHoursToFillScreen();
                    offset = (x - (todayEnd - this.getTodayHours() * startHourWidth / this.getTodayHours() * hoursLeft)) * 3.6E06F;
                    float unitHourWidth = (this.width - this.edgePadding * 2.0f) / this.getMinimalHoursToFillScreen();
                    todayWidth = this.getTodayHours() * unitHourWidth / this.getTodayHours();
                    scaled = offset / todayWidth;
                }
                time = scaled + base;
            }
        }

        return (long) time;
    }

    /**
     * Hours that today's section is drawn for: the hours left until midnight, raised when their
     * width falls below getMinTodayWidth. For example, 2 hours left at 60 px per hour is 120 px,
     * below a minimum of 190, which gives 190 / 60 ≈ 3.17. The extra hours push the now position
     * to the right of the padding.
     */
    public final float getTodayHours() {
        float hoursLeft = 24.0f - this.getCurrentHour();
        return (this.width - this.edgePadding * 2.0f) / this.getMinimalHoursToFillScreen() * hoursLeft < this.getMinTodayWidth() ? this.getMinTodayWidth() / ((this.width - this.edgePadding * 2.0f) / this.getMinimalHoursToFillScreen()) :
            hoursLeft;
    }

    /**
     * todaySkin and tomorrowSkin are public fields; each getter throws
     * UninitializedPropertyAccessException when its field was not assigned before use.
     */
    public final HighlightableItem getTodaySkin() {
        HighlightableItem skin = this.todaySkin;
        if (skin == null) {
            Intrinsics.throwUninitializedPropertyAccessException("todaySkin");
            throw null;
        }

        return skin;
    }

    public final HighlightableItem getTomorrowSkin() {
        HighlightableItem skin = this.tomorrowSkin;
        if (skin == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tomorrowSkin");
            throw null;
        }

        return skin;
    }

    /**
     * Inverse of xToTime for the same three cases. In a plain day with width 1000 and padding 50,
     * a time 6 hours after the start lands at 0.25 * 900 + 50 = 275.
     */
    public final float timeToX(long time) {
        if (!this.isToday()) {
            float dayFraction = (time - this.timeState.getStartTime()) / 3.6E06F / 24.0f;
            float padding = this.edgePadding;
            return (this.width - 2.0f * padding) * dayFraction + padding;
        }

        long dayStart = Clock2.getStartOfDay(this.getLocalNow());
        float hours = (time - this.getLocalNow()) / 3.6E06F;
        float offset = this.edgePadding;
        float units;
        float unitWidth;
        if (this.getCurrentHour() < 24.0f - this.getMinimalHoursToFillScreen()) {
            // In the early-day case the bar ends at midnight, so every time from tomorrow on maps
            // to the full width.
            if (time >= dayStart + 86400000L) {
                return this.width;
            }
            units = hours / (24.0f - this.getCurrentHour());
            unitWidth = this.width - this.edgePadding * 2.0f;
        } else {
            float padding = this.edgePadding;
            // Today's hours in the late case run at 60 px per hour from the now position: at hour
            // 18, 2 hours ahead gives 50 + 120 = 170.
            if (time < dayStart + 86400000L) {
                float hourWidth = (this.width - padding * 2.0f) / this.getMinimalHoursToFillScreen();
                float todayEnd = this.getTodayHours() * hourWidth + padding;
                float hoursLeft = 24.0f - this.getCurrentHour();
                float startHourWidth = (this.width - this.edgePadding * 2.0f) / this.getMinimalHoursToFillScreen();
                float nowX = todayEnd - this.getTodayHours() * startHourWidth / this.getTodayHours() * hoursLeft;
                float unitHourWidth = (this.width - this.edgePadding * 2.0f) / this.getMinimalHoursToFillScreen();
                return this.getTodayHours() * unitHourWidth / this.getTodayHours() * hours + nowX;
            }
            // Tomorrow's hours start at todayEnd and take 1/30 of the padded width each, which is
            // 30 px at width 1000 and padding 50.
            float hourWidth = (this.width - padding * 2.0f) / this.getMinimalHoursToFillScreen();
            offset = this.getTodayHours() * hourWidth + padding;
            units = hours - (24.0f - this.getCurrentHour());
            unitWidth = (this.width - this.edgePadding * 2.0f) / 30.0f;
        }

        return unitWidth * units + offset;
    }

    public final boolean isDragged() {
        return (Boolean) this.isDraggedProp.value;
    }

    public final boolean isToday() {
        return (Boolean) this.isTodayProp.value;
    }

    // Moves the time with the left and right arrow keys.
    public final void onKey(RsKeyEventMessage message) {
        int keyCode = message.keyCode;
        // Only action 0 is handled; any other action returns without marking the message consumed.
        if (message.action == 0) {
            long step = 3600000;
            TimeState timeState = this.timeState;

            // arrow left or arrow right
            if (keyCode != 21) {
                // Key codes other than 21 and 22 return without marking the message consumed.
                if (keyCode != 22) {
                    return;
                }


                // The right arrow has no upper bound: it moves forward half an hour on the first
                // press and a full hour on repeats.
                if (message.event.getRepeatCount() == 0) {
                    step = 3600000 / 2;
                }

                timeState.setLocalTime(timeState.getLocalTime() + step);
                message.consumed = true;
                return;
            }

            // if it's the first keypress -> move by 30 mins, otherwise use 1 hour intervals
            if (message.event.getRepeatCount() == 0) {
                step = 3600000 / 2;
            }

            long newDate = timeState.getLocalTime() - step;
            // The left arrow never moves the time to or before the local now; a step that would
            // cross it takes one of the two branches below instead.
            if (newDate > this.getLocalNow()) {
                timeState.setLocalTime(newDate);
            } else if (!timeState.live || message.event.getRepeatCount() != 0) {
                timeState.resetToNow();
            } else {
                // Reaching here means the time is live and the key was freshly pressed, so the
                // time stays put and the focus owner is cleared.
                FocusState focusState = this.requireStage().getScaleProvider().focusState;
                if (focusState == null) {
                    ThrowHelpers.throwIllegalState("Required value was null.");
                    return;
                }
                focusState.setFocusOwner(null);
            }
            message.consumed = true;
        }
    }

    public final float flipX(float x) {
        return this.isMirrored() ? this.width - x : x;
    }

    /** flipX under the name the layers use: a bar x to the mirrored local x. */
    public final float toLocalX(float x) {
        return flipX(x);
    }

    /** timeToX and xToTime under the names the layers use. */
    public final float toX(long time) {
        return timeToX(time);
    }

    public final float getXForTime(long time) {
        return timeToX(time);
    }

    public final long toTime(float x) {
        return xToTime(x);
    }

    public final boolean isDragging() {
        return isDragged();
    }

    public final void setDragging(boolean dragging) {
        setDraggedFlag(dragging);
    }

    /**
     * Updates the isDragged observable through descriptor 1; the constructor registered
     * TimeBarCallback kind 1 as that observable's callback.
     */
    public final void setDraggedFlag(boolean dragged) {
        KProperty property = TimeBarView.delegatedProperties[1];
        this.isDraggedProp.setValue(property, dragged);
    }

    /**
     * Does nothing before the bar is on a stage. Temperatures use the theme's minor color and
     * weather icons a fixed color. Axis labels switch to that fixed color at full alpha while the
     * bar is focused, and the shared alpha is halved when the world is disabled.
     */
    public final void updateColors() {
        if (this.getStage() == null) {
            return;
        }


        ScaleProvider scaleProvider = this.requireStage().getScaleProvider();
        int color = scaleProvider.getColor("minorColor");
        float alpha = scaleProvider.getFloat("alpha");
        if (!this.isWorldEnabled()) {
            alpha *= 0.5f;
        }

        TemperatureLayer temperatureLayer = this.temperatureLayer;
        temperatureLayer.setColor(color);
        temperatureLayer.setAlpha(alpha);
        WeatherLayer weatherLayer = this.weatherLayer;
        weatherLayer.setColor(16777215);
        weatherLayer.setAlpha(alpha);

        DisplayObject labels = this.timeAxis.labelLayer;
        labels.setColorLight((this.isFocused() ? 16777215 : color));
        labels.setAlpha((this.isFocused() ? 1f : alpha));
    }

    /**
     * The cursor is visible only when the world is enabled and takes the live state as its
     * highlight, recoloring only on a change. It is placed at the floored x of the current time,
     * mirrored when needed.
     */
    public final void layoutCursor() {
        float scale = this.requireStage().getScaleProvider().getScale();
        boolean worldEnabled = this.isWorldEnabled();
        CursorShape cursor = this.cursor;
        cursor.setVisible(worldEnabled);

        boolean live = this.timeState.live;
        if (cursor.highlighted != live) {
            cursor.highlighted = live;
            cursor.updateColors();
        }

        cursor.validate();
        cursor.setX(this.flipX(((float) Math.floor(this.timeToX(this.timeState.getGmt())))));

        TimeAxisLayer timeAxisLayer = this.timeAxis;

        float axisY = timeAxisLayer.getY();
        // Centred vertically on the time axis, then raised by one scaled pixel: axis y 100, height
        // 40 and scale 2 give 120 - 2 = 118.
        float cursorY = ((float) Math.floor(axisY + (timeAxisLayer.height) / 2.0f)) - scale * 1.0f;
        cursor.setY(cursorY);
    }

    /**
     * Keeps one onKey listener on the stage's key signal while the bar is focused; hasKeyListener
     * records the current state, so repeated calls add or remove the listener only on a change.
     */
    public final void updateKeyListener() {
        if (this.getStage() == null) {
            return;
        }

        boolean hasControlFocus = this.isFocused();
        if (this.hasKeyListener != hasControlFocus) {
            this.hasKeyListener = hasControlFocus;

            if (hasControlFocus) {
                Signal stageKeySource = this.requireStage().keyEvent;
                ReceiverDispatchFunction keyListener = new ReceiverDispatchFunction(
                    1, this, TimeBarView.class, "onKey",
                    "onKey(Lrs/lib/mp/pixi/RsKeyEvent;)V",
                    0, 21
                );
                stageKeySource.addListener(keyListener);
            } else {
                Signal stageKeySource = this.requireStage().keyEvent;
                ReceiverDispatchFunction keyListener = new ReceiverDispatchFunction(
                    1, this, TimeBarView.class, "onKey",
                    "onKey(Lrs/lib/mp/pixi/RsKeyEvent;)V",
                    0, 22
                );
                stageKeySource.removeListener(keyListener);
            }
        }
    }

    @Override
    public final void doDispose() {
        DisplayObject cursor = this.cursor;
        if (!cursor.isDisposed()) {
            cursor.dispose();
        }

        RsTimer timer = this.refreshTimer;
        timer.tickSignal.remove(this.onTimeChanged);
        timer.stop();
        this.getOnMotion().remove(this.onMotionChanged);
        this.setDraggedFlag(false);
    }

    @Override
    public final void doInit() {
        HighlightableItem skin = this.todayBackSkin;
        if (skin == null) {
            Intrinsics.throwUninitializedPropertyAccessException("todayBackSkin");
            throw null;
        } else {
            GroupActor layer = this.contentLayer;
            layer.addChildAt(skin, 0);
            layer.addChildAt(this.getTodaySkin(), 0);
            layer.addChildAt(this.getTomorrowSkin(), 0);
        }
    }

    @Override
    public final void doStageAdded() {
        super.doStageAdded();

        ScaleProvider scaleProvider = this.requireStage().getScaleProvider();
        scaleProvider.changeSignal.add(this.onStageChanged);

        scaleProvider.focusState.visibleChange.addListener(new MethodCallback(0, this, TimeBarView.class, "onFocusVisibleChange", "onFocusVisibleChange()V", 0, 25));
        TimeState ts = this.timeState;
        DayChangeWatcher watcher = new DayChangeWatcher(ts);
        this.dateChangeMonitor = watcher;
        watcher.dayChangeSignal.subscribe(this.onDateChanged);

        KProperty property = TimeBarView.delegatedProperties[0];

        // isToday is synced from the time state here, on each attach, rather than in the
        // constructor.
        this.isTodayProp.setValue(property, ts.isToday());
        ts.onChange.add(this.onTimeTick);
        this.weatherModel.changeEvents.add(this.onLandscapeChanged);

        if (ClockFlags.debugLogged) {
            Clock2.flag.add(this.onTimeZoneChanged);
        }

        this.updateKeyListener();

        this.updateColors();
    }

    @Override
    public final void doStageRemoved() {
        ScaleProvider scaleProvider = this.requireStage().getScaleProvider();
        scaleProvider.changeSignal.remove(this.onStageChanged);
        scaleProvider.focusState.visibleChange.removeListener(new MethodCallback(0, this, TimeBarView.class, "onFocusVisibleChange", "onFocusVisibleChange()V", 0, 26));
        if (this.hasKeyListener) {
            Signal keySource = this.requireStage().keyEvent;
            ReceiverDispatchFunction keyListener = new ReceiverDispatchFunction(1, this, TimeBarView.class, "onKey", "onKey(Lrs/lib/mp/pixi/RsKeyEvent;)V", 0, 20);
            keySource.removeListener(keyListener);
            this.hasKeyListener = false;
        }

        DayChangeWatcher dateChangeMonitor = this.dateChangeMonitor;

        if (dateChangeMonitor != null) {
            dateChangeMonitor.dayChangeSignal.unsubscribe(this.onDateChanged);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("dateChangeMonitor");
            throw null;
        }


        dateChangeMonitor = this.dateChangeMonitor;
        if (dateChangeMonitor != null) {
            dateChangeMonitor.dispose();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("dateChangeMonitor");
            throw null;
        }


        this.timeState.onChange.remove(this.onTimeTick);


        // The same flag as in doStageAdded governs whether the time zone listener is removed.
        if (ClockFlags.debugLogged) {
            Clock2.flag.remove(this.onTimeZoneChanged);
        }

        this.weatherModel.changeEvents.remove(this.onLandscapeChanged);
        super.doStageRemoved();
    }

    @Override
    public final boolean isHitAllowed(TouchEvent touchEvent) {
        return this.allowHit && !this.isDragged();
    }

    @Override
    public final void onActivate() {
        Stage stage = this.getStage();
        if (stage == null) {
            return;
        }

        float scale = stage.getScaleProvider().getScale();

        if (this.layoutPending || this.validating) {
            float gap = scale * 2.0f;

            float fullWidth = this.width;
            WeatherLayer weatherLayer = this.weatherLayer;

            weatherLayer.setWidth(fullWidth);
            weatherLayer.validate();
            float todayX = 0.0f;
            weatherLayer.setX(0.0f);
            weatherLayer.setY((float) Math.floor(gap));

            float axisAlpha = this.isWorldEnabled() ? 1.0f : 0.5f;
            TimeAxisLayer timeAxis = this.timeAxis;
            timeAxis.setAlpha(axisAlpha);
            timeAxis.setWidth(this.width);
            timeAxis.validate();
            timeAxis.setX(0.0f);
            timeAxis.setY(((float) Math.floor(this.height - timeAxis.height)));

            TemperatureLayer temperatureLayer = this.temperatureLayer;
            temperatureLayer.setWidth(this.width);
            temperatureLayer.validate();
            temperatureLayer.setX(0.0f);
            temperatureLayer.setY((float) Math.floor(timeAxis.getY() - temperatureLayer.height + gap));

            TimeState timeState = this.timeState;
            long cursorTime = timeState.getGmt();
            int limitedDayCount = ((Number) this.limitedDayCountProp.value).intValue();
            boolean roundBackBottomRight = true;
            boolean forecastLimited;
            // The forecast counts as limited when a limit is set and Clock2.daysBetween counts
            // that many days or more between the cursor time and now.
            if (limitedDayCount != -1) {
                long days = Clock2.daysBetween(cursorTime, this.getLocalNow());
                forecastLimited = days >= ((Number) this.limitedDayCountProp.value).intValue();
            } else {
                forecastLimited = false;
            }

            // Outside today mode the today skin covers the full width. In today mode it ends where
            // tomorrow begins, and the tomorrow skin fills the rest, hidden once its start passes
            // the right padding.
            int todayWidth = (int) this.width;
            this.getTomorrowSkin().setVisible(timeState.isToday());
            if (this.isToday()) {
                float tomorrowX = this.timeToX(Clock2.getStartOfDay(this.getLocalNow()) + 86400000L);
                todayWidth = (int) (tomorrowX - 0.0f);
                Clock2.getStartOfDay(this.getLocalNow());
                this.getTomorrowSkin().setVisible(tomorrowX < this.width - this.edgePadding);
                int tomorrowLeft = (int) tomorrowX;
                this.getTomorrowSkin().setX(this.isMirrored() ? 0.0f : tomorrowLeft);
                this.getTomorrowSkin().setSize(this.width - tomorrowLeft, this.height);
            }

            boolean roundLeft;
            // Only the edge shared with tomorrow is squared: in today mode, the right corners in
            // left-to-right layouts and the left corners when mirrored; otherwise all four corners
            // are round.
            if (this.isMirrored() && (!this.isMirrored() || this.isToday())) {
                roundLeft = false;
            } else {
                roundLeft = true;
            }
            boolean roundRight;
            if (!this.isMirrored() && (this.isMirrored() || this.isToday())) {
                roundRight = false;
            } else {
                roundRight = true;
            }

            this.getTodaySkin().setX(this.isMirrored() ? this.width - todayWidth : todayX);
            ValidatingBox todayPanel = this.getTodaySkin();
            float todaySkinWidth = todayWidth;
            todayPanel.setSize(todaySkinWidth, this.height);
            NinePatchLayout todayLayout = (NinePatchLayout) this.getTodaySkin().target;

            Corner topLeftCorner = Corner.TOP_LEFT;
            todayLayout.setCornerRound(topLeftCorner, roundLeft);

            // Bottom corners also stay square whenever DeviceQuirks.flatBottomCorners is set.
            boolean roundBottomLeft = roundLeft && !DeviceQuirks.flatBottomCorners;
            Corner bottomLeftCorner = Corner.BOTTOM_LEFT;
            todayLayout.setCornerRound(bottomLeftCorner, roundBottomLeft);

            Corner topRightCorner = Corner.TOP_RIGHT;
            todayLayout.setCornerRound(topRightCorner, roundRight);

            boolean roundBottomRight = roundRight && !DeviceQuirks.flatBottomCorners;
            Corner bottomRightCorner = Corner.BOTTOM_RIGHT;
            todayLayout.setCornerRound(bottomRightCorner, roundBottomRight);

            DisplayObject todayBackSkin = this.todayBackSkin;
            if (todayBackSkin == null) {
                Intrinsics.throwUninitializedPropertyAccessException("todayBackSkin");
                throw null;
            }
            todayBackSkin.setX(this.getTodaySkin().getX());

            ValidatingBox todayBackPanel = this.todayBackSkin;
            if (todayBackPanel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("todayBackSkin");
                throw null;
            }
            todayBackPanel.setSize(todaySkinWidth, this.height);

            HighlightableItem todayBackItem = this.todayBackSkin;
            if (todayBackItem == null) {
                Intrinsics.throwUninitializedPropertyAccessException("todayBackSkin");
                throw null;
            }
            NinePatchLayout todayBackLayout = (NinePatchLayout) todayBackItem.target;
            // The back skin fills top-left, bottom-left and top-right wherever the today skin's
            // side is square. Bottom-right is filled unless the right side is round, or unless
            // flat bottom corners are set outside today mode.
            boolean fillLeft = !roundLeft;
            todayBackLayout.setCornerFilled(topLeftCorner, fillLeft);
            todayBackLayout.setCornerFilled(bottomLeftCorner, fillLeft);
            todayBackLayout.setCornerFilled(topRightCorner, !roundRight);
            todayBackLayout.setCornerFilled(bottomRightCorner, roundRight || DeviceQuirks.flatBottomCorners && !this.isToday() ? false : roundBackBottomRight);

            if (forecastLimited) {
                LabeledButton button = this.forecastLimitButton;
                if (button == null) {
                    float buttonScale = this.requireStage().getScaleProvider().getScale();
                    button = new LabeledButton();
                    button.setInteractive(false);
                    button.setName("RsButtonTransparent");
                    button.getLabel().setText(LocaleManager.translate("Weather forecast is limited"));
                    ScalableDisplayObject lockIcon = new ScalableDisplayObject(((TickerDialogHost) this.lockIconLazy.getValue()).getTexture("lock"), false);
                    lockIcon.setAlpha(0.2f);
                    button.setIcon(lockIcon);
                    button.setGap(5.0f * buttonScale);
                    button.setIconAlign(2);
                    this.forecastLimitButton = button;
                    this.addChild(button);
                }

                button.validate();
                button.setX(this.width / 2.0f - button.width / 2.0f);
                // Centred horizontally, and vertically within the band from the top down to the
                // temperature layer's bottom edge.
                button.setY((temperatureLayer.getY() + temperatureLayer.height) / 2.0f - button.height / 2.0f);
            }

            // Visibility is refreshed on every layout, so a button created earlier is hidden once
            // the forecast is no longer limited.
            SizedControl lockButton = this.forecastLimitButton;
            if (lockButton != null) {
                lockButton.setVisible(forecastLimited);
            }

            this.layoutCursor();
            this.updateColors();
            return;
        }
    }

    @Override
    public final String getStyleName() {
        return this.name;
    }

    @Override
    public final void invalidate() {
        this.weatherLayer.invalidate();
        this.temperatureLayer.invalidate();
        this.timeAxis.invalidate();
        super.invalidate();
    }

    @Override
    public final boolean isPressable() {
        return this.pressableFlag;
    }


    @Override
    public final void setPressable(boolean value) {
        if (this.pressableFlag == value) {
            return;
        } else {
            super.setPressable(value);
            this.cursor.updateColors();
            this.timeAxis.updateFocusColor();
            this.updateKeyListener();
            return;
        }
    }

    /** The span setting the bar shows (LanternController copies the settings' span here and calls onSpanChanged on a change). */
    public float spanValue;

    /** A new span changes the x/time mapping, so every layer is laid out again. */
    public final void onSpanChanged() {
        this.invalidate();
    }

    /** After isToday or the minimal hours change (TimeBarCallback cases 0 and 3) the x/time mapping differs: the layers are laid out again. */
    public final void n() {
        this.invalidate();
    }

    /** After the first tab width or the limited day count change (TimeBarCallback cases 2 and 4): the layers are laid out again. */
    public final void m() {
        this.invalidate();
    }

    /** Sent (with null) when a swipe gesture on the bar is cancelled (OnEventHandler kind 3). */
    public final Signal onSwipeFinish = new Signal(false);

    /**
     * A local x (mirrored in right-to-left layouts) as a bar x kept inside the padded range
     * [edgePadding, width - edgePadding] that xToTime maps (OnEventHandler's press and drag start).
     */
    public final float clampX(float localX) {
        float x = this.flipX(localX);
        float min = this.edgePadding;
        float max = this.width - this.edgePadding;
        // When the bar is narrower than both paddings together the range is empty and the left
        // padding wins: width 80 with padding 50 returns 50.
        if (max < min) {
            return min;
        }
        return Math.max(min, Math.min(max, x));
    }

    /**
     * The time bar's insets in pixels; the swipe tutorial places its label below the bar's content
     * height plus the bottom inset. Nothing in the tree sets them, so they stay zero.
     */
    public EdgeInsets insets = EdgeInsets.ZERO;

    public final EdgeInsets getInsets() {
        return this.insets;
    }
}
