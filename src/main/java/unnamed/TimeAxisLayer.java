/*
 * Draws the hour labels, a current-time bar and a focus highlight along a time bar view. The
 * constructor creates the grid, label and extra child layers and subscribes to time-state changes,
 * day changes and a debug-gated dispatcher. It also sets up a one-minute timer that runs only for
 * live locations, then requests validation. onActivate does the layout. It reuses text fields by
 * name through obtainLabel and hideLastLabel, which move labelIndex up and down, then hides
 * leftover fields and positions the grid bar. doStageAdded and doStageRemoved pair up the
 * stage-scoped listeners, and doDispose removes the constructor's subscriptions.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

public final class TimeAxisLayer extends SizedControl {
    public final TimeBarView model;
    public final BoundedShape gridLayer;
    public final GroupActor labelLayer;
    public final GroupActor extraLayer;
    /**
     * Nothing here assigns the marker. Layout skips it while it is null, but the grid sizing and
     * updateFocusColor require it.
     */
    public BodyImage focusMarker;

    public TextStyle fontStyle;

    /**
     * Number of label fields handed out in the current layout pass. Fields are named txt_ plus an
     * index, so this value also names the next field to reuse.
     */
    public int labelIndex;
    /**
     * 1 for left-to-right and -1 for right-to-left. It flips which side of its x position a label
     * is anchored on.
     */
    public int direction;

    public final RsTimer timer;
    public final DayChangeWatcher clockSource;
    public final ThreadedCallbackTask dstListener;
    public final ViewEventListener focusListener;
    public final ViewEventListener timeListener;
    public final ViewEventListener tickListener;
    /**
     * Set by the constructor so the first onActivate positions the grid even without a pending
     * layout. It is cleared there afterwards.
     */
    public boolean initialized3;
    public final ViewEventListener focusVisibleListener;

    public TimeAxisLayer(TimeBarView model) {
        this.model = model;
        direction = 1;

        this.timeListener = new ViewEventListener(this, 1);
        this.dstListener = new ThreadedCallbackTask(this, 0);
        this.tickListener = new ViewEventListener(this, 2);
        this.focusListener = new ViewEventListener(this, 0);

        String name = "timeLayer";
        this.setName(name);
        this.gridLayer = new BoundedShape();
        this.addChild(this.gridLayer);
        this.labelLayer = new GroupActor();
        this.addChild(this.labelLayer);
        this.extraLayer = new GroupActor();
        this.addChild(this.extraLayer);

        Signal signal2 = model.timeState.onChange;
        ViewEventListener listener = this.timeListener;
        signal2.add(listener);

        LocationModel location = model.timeState;

        this.clockSource = new DayChangeWatcher(location);
        listener = this.focusListener;
        this.clockSource.dayChangeSignal.add(listener);

        if (AnalyticsAsserts.debugLogged) {
            SignalDispatcher signalDispatcher = FormatterProvider.formatLock;

            signalDispatcher.getClass();

            ThreadedCallbackTask task = this.dstListener;

            signalDispatcher.connect(task);
        }

        // The timer ticks every 60000 ms, once a minute, while it is started.
        RsTimer timer = new RsTimer(60000L, 0);

        this.timer = timer;
        Signal sig = this.timer.tickSignal;

        listener = this.tickListener;
        sig.add(listener);

        boolean enabled = location.live;

        // Only live locations need the minute ticks; for any other location the timer is kept
        // stopped.
        if (enabled) {
            timer.start();
        } else {
            timer.stop();
        }

        this.initialized3 = true;
        scheduleValidation();
        this.focusVisibleListener = new ViewEventListener(this, 3);
    }

    /**
     * Minimum gap after a label, in stage units. It is 12 × scale on phones and 100 × scale on
     * other devices, so scale 2 gives 24 or 200.
     */
    public final float computeLabelSpacing() {

        float f = requireStage().getScaleProvider().getScale() * 12.0F;

        if (model.hudScreen.getDeviceType() != DeviceType.PHONE) {
            return requireStage().getScaleProvider().getScale() * 100.0F;
        }

        return f;

    }

    /**
     * Places labels every step hours after the current hour and returns the visible ones. A label
     * is kept only if it lies between just right of the now cursor and the end of the day minus
     * the spacing. A label that does not fit is returned through hideLastLabel so its field is
     * reused.
     */
    public final ArrayList layoutLabels(int step) {
        float scale = requireStage().getScaleProvider().getScale();
        HourMinuteFormat hourMinuteFormat = FormatterProvider.getTimeFormat();
        TimeBarView model = this.model;
        long now = Clock2.getTimeAtOffset(model.timeState.timeZone);
        long dayStart = Clock2.getStartOfDay(now);
        float markerMargin = 40.0F * scale;

        BodyImage marker = this.focusMarker;
        if (marker != null) {
            marker.setX(model.edgePadding - markerMargin);
            marker.setY(0.0F);
            marker.setSize(markerMargin * 2.0F + (this.contentWidth - model.edgePadding * 2.0F), this.contentHeight - 0.5F * scale);
        }

        float nowX = model.timeToX(now);
        // minX keeps labels clear of the cursor, at half the cursor width minus 4 × scale to the
        // right of now.
        float minX = (model.cursor.contentWidth - scale * 8.0F) / 2.0F + nowX;
        float maxX = model.timeToX(86400000L + dayStart);
        ArrayList labels = new ArrayList<>();
        // Rounds the current hour down to a multiple of step. For example, hour 14 with step 5
        // starts at 10, giving labels at 15, 20 and 25, and 25 falls past the day's end and is
        // hidden.
        int hour = Clock2.getHour(now) / step * step;

        while (hour < 25) {
            hour += step;
            long time = hour * 3600000L + dayStart;
            TextField label = this.obtainLabel();
            label.setText(HourMinuteFormat.formatTime(hourMinuteFormat, time, true));
            label.setAlpha(1.0F);
            float x = model.timeToX(time);
            float dir = this.direction;
            label.setX(model.toLocalX(x - label.getWidth() * dir / 2.0F));
            label.setY(this.contentHeight / 2.0F - label.getHeight() / 2.0F);
            float right = label.getWidth() / 2.0F + x;
            // A label is visible only when its right edge plus the spacing stays before the end of
            // the day and its left edge is past minX.
            label.setVisible(this.computeLabelSpacing() + right < maxX && x - label.getWidth() / 2.0F > minX);
            if (!label.isVisible()) {
                this.hideLastLabel();
                continue;
            }
            labels.add(label);
        }

        return labels;
    }

    /**
     * Steps labelIndex back and hides the field with that name, so the next obtainLabel reuses it.
     * It must follow a matching obtainLabel, or the lookup finds nothing and the null check fails.
     */
    public final void hideLastLabel() {

        String name = StringConcat.appendInt(--this.labelIndex, "txt_");

        DisplayObject child = this.labelLayer.getChildByNameOrNull(name);

        child.getClass();
        ((TextField) child).setVisible(false);
    }

    /**
     * Returns the field named txt_ plus labelIndex. On first use it creates the field with
     * fontStyle, which must be set by then, and adds it to the label layer. Each call resets alpha
     * to 0.8, makes the field visible and advances labelIndex.
     */
    public final TextField obtainLabel() {

        String name = StringConcat.appendInt(this.labelIndex, "txt_");

        GroupActor layer = this.labelLayer;
        TextField label = (TextField) layer.getChildByNameOrNull(name);

        if (label == null) {

            TextStyle style = this.fontStyle;
            if (style == null) {
                AppUtilsKt.throwUninitialized("fontStyle");
                throw null;
            }
            HashMap registry = Stage.instancesByThread;

            SelectionHolder fontFace = AngleMath.shared().getFontFace();
            label = new TextField(fontFace, style);

            label.setName(name);
            layer.addChild(label);
        }

        label.setAlpha(0.8F);
        label.setVisible(true);
        ++this.labelIndex;

        return label;

    }

    /** Lays the axis out again: invalidate() queues the validation pass that runs onActivate. */
    public final void refresh() {
        invalidate();
    }

    /**
     * Shows the marker in the theme's focus colour at full alpha only when the bar is focused and
     * focus is visible. Otherwise alpha 0 hides it whatever the colour. A null marker is an
     * illegal state here.
     */
    public final void updateFocusColor() {

        ScaleProvider scaleProvider = this.requireStage().getScaleProvider();

        int color;
        float alpha;

        if (this.model.isFocused() && scaleProvider.focusState.isFocusVisible()) {
            color = scaleProvider.getColor("focusColor");
            alpha = 1.0F;
        } else {
            alpha = 0.0F;
            color = 16777215;
        }

        DisplayObject marker = this.focusMarker;
        if (marker != null) {
            marker.setColor(color);
            marker.setAlpha(alpha);
            return;
        }

        ThrowHelpers.throwIllegalState("Required value was null.");
    }

    /**
     * Undoes the constructor's subscriptions and stops the timer. The dispatcher is disconnected
     * under the same debug flag it was connected with.
     */
    @Override
    public final void doDispose() {

        this.model.timeState.onChange.remove(this.timeListener);
        DayChangeWatcher clockSource = this.clockSource;
        clockSource.dayChangeSignal.remove(this.focusListener);
        clockSource.dispose();

        if (AnalyticsAsserts.debugLogged) {
            FormatterProvider.formatLock.disconnect(this.dstListener);
        }

        RsTimer timer = this.timer;
        timer.tickSignal.remove(this.tickListener);
        timer.stop();

    }

    @Override
    public final void doStageAdded() {
        super.doStageAdded();

        ScaleProvider scaleProvider = this.requireStage().getScaleProvider();

        // These stage-scoped listeners are added on every stage attach, and doStageRemoved removes
        // them.
        scaleProvider.changeSignal.add(this.focusVisibleListener);

        SignalDispatcher signal = scaleProvider.focusState.visibleChanged;
        MethodCallback methodCallback = new MethodCallback(0, this, TimeAxisLayer.class, "onFocusVisibleChange", "onFocusVisibleChange()V", 0, 27);

        signal.getClass();

        signal.connect(methodCallback);
    }

    @Override
    public final void doStageRemoved() {

        ScaleProvider scaleProvider = requireStage().getScaleProvider();

        ViewEventListener listener = this.focusVisibleListener;
        // Listeners are removed before the superclass detach runs, because they are reached
        // through requireStage.
        scaleProvider.changeSignal.remove(listener);

        SignalDispatcher signalDispatcher = scaleProvider.focusState.visibleChanged;

        MethodCallback callback = new MethodCallback(0, this, TimeAxisLayer.class, "onFocusVisibleChange", "onFocusVisibleChange()V", 0, 28);
        signalDispatcher.getClass();

        signalDispatcher.disconnect(callback);

        super.doStageRemoved();
    }

    /**
     * Lays out the labels when a layout is pending or validation is running. It then positions the
     * grid under the same condition or on first activation, and finally recolours the focus marker
     * if one exists.
     */
    @Override
    public final void onActivate() {
        // Direction is refreshed on each activation, so a locale change to right-to-left mirrors
        // the label anchoring.
        this.direction = LocaleManager.rtl ? -1 : 1;
        boolean layoutPending = this.layoutPending;
        TimeBarView model = this.model;
        boolean showGrid = false;

        if (layoutPending || this.validating) {
            LocationModel location = model.timeState;
            boolean currentDay = model.isToday();
            // Restarting at 0 makes obtainLabel reuse the existing fields from the first one
            // onward.
            this.labelIndex = 0;
            // Labels for a day other than today: 5 by default, raised to 9 on non-phone stages
            // that are not in portrait.
            int labelCount = 5;

            if (currentDay) {
                float scale = requireStage().getScaleProvider().getScale();
                float markerMargin = 40.0F * scale;
                BodyImage marker = this.focusMarker;
                if (marker != null) {
                    marker.setX(model.edgePadding - markerMargin);
                    marker.setY(0.0F);
                    marker.setSize(markerMargin * 2.0F + (this.contentWidth - model.edgePadding * 2.0F), this.contentHeight - scale * 0.5F);
                }

                ArrayList ticks = this.layoutLabels(5);
                // too few labels fit with a 5 hour step, retry with 3 hours
                if (ticks.size() < 4) {
                    int size = ticks.size();
                    int tickIndex = 0;
                    while (tickIndex < size) {
                        Object tick = ticks.get(tickIndex);
                        tickIndex++;
                        ((TextField) tick).setVisible(false);
                    }
                    ticks = this.layoutLabels(3);
                }

                // still almost nothing fits: place labels backwards from the end of the day
                if (ticks.size() <= 1) {
                    int size = ticks.size();
                    int tickIndex = 0;
                    while (tickIndex < size) {
                        Object tick = ticks.get(tickIndex);
                        tickIndex++;
                        ((TextField) tick).setVisible(false);
                    }

                    float scale1 = requireStage().getScaleProvider().getScale();
                    HourMinuteFormat format = FormatterProvider.getTimeFormat();
                    long now = Clock2.getTimeAtOffset(location.timeZone);
                    long dayStart = Clock2.getStartOfDay(now);
                    float nowX = model.timeToX(now);
                    float minX = (model.cursor.contentWidth - scale1 * 8.0F) / 2.0F + nowX;
                    float maxX = model.timeToX(dayStart + 86400000L);
                    ArrayList visibleLabels = new ArrayList<>();
                    // Walks back from 22:00 in 3-hour steps (22, 19, 16 and so on). Each placed
                    // label moves maxX to its own left edge so the next one cannot overlap, and
                    // the first label that would cross minX ends the walk.
                    int hour = 22;

                    while (hour > 0) {
                        long time = hour * 3600000L + dayStart;
                        TextField label = this.obtainLabel();
                        label.setAlpha(1.0F);
                        label.setText(HourMinuteFormat.formatTime(format, time, true));
                        float x = model.timeToX(time);

                        int tooFarLeft;
                        if (x - label.getWidth() / 2.0F < minX) {
                            tooFarLeft = 1;
                        } else {
                            tooFarLeft = 0;
                        }

                        int tooFarRight;
                        if (label.getWidth() / 2.0F + x > maxX) {
                            tooFarRight = 1;
                        } else {
                            tooFarRight = 0;
                        }

                        label.setVisible(tooFarRight == 0 && tooFarLeft == 0);

                        if (tooFarLeft != 0) {
                            break;
                        }

                        // A label that runs past the end of the day is returned, and the hour one
                        // earlier is tried instead.
                        if (tooFarRight != 0) {
                            hour--;
                            this.hideLastLabel();
                            continue;
                        }

                        maxX = x - label.getWidth() / 2.0F;
                        float dir = this.direction;
                        label.setX(model.toLocalX(x - label.getWidth() * dir / 2.0F));
                        label.setY(0.0F);
                        if (label.isVisible()) {
                            visibleLabels.add(label);
                        }
                        hour -= 3;
                    }
                }

                // labels of the following day
                float scale2 = requireStage().getScaleProvider().getScale();
                HourMinuteFormat format = FormatterProvider.getTimeFormat();
                long now = Clock2.getTimeAtOffset(location.timeZone);
                float hourOfDay = Clock2.getTimeOfDayHours(now);
                long dayStart = Clock2.getStartOfDay(now);
                float gap = 30.0F * scale2;

                // Next-day labels are added only when the hours left today are fewer than the bar
                // needs to fill the screen. For example, with 6 minimal hours they appear from
                // 18:00 on.
                if (!(hourOfDay < 24.0F - model.getMinimalHoursToFillScreen())) {
                    long nextDay = dayStart + 86400000L;
                    float dayX = scale2 * 2.0F + model.timeToX(nextDay);
                    TextField dayLabel = this.obtainLabel();
                    dayLabel.setText(HourMinuteFormat.formatTime(format, nextDay, true));
                    dayLabel.setX(model.toLocalX(dayX));
                    // When mirrored, the day label is anchored by its right edge.
                    if (model.isMirrored()) {
                        dayLabel.setX(dayLabel.getX() - dayLabel.getWidth());
                    }
                    float labelEnd = dayX + gap;
                    float minX = this.computeLabelSpacing() + labelEnd;
                    float width = this.contentWidth;

                    // Next-day hours are labelled while they stay within the content width, each
                    // one at least the spacing plus the gap after the previous label.
                    for (int hour = 0; hour < 24; hour++) {
                        long time = hour * 3600000L + nextDay;
                        float x = model.timeToX(time);
                        if (x > width) {
                            break;
                        }
                        if (x - gap / 2.0F > minX) {
                            TextField label = this.obtainLabel();
                            label.setText(HourMinuteFormat.formatTime(format, time, true));
                            float dir = this.direction;
                            label.setX(model.toLocalX(x - label.getWidth() * dir / 2.0F));
                            label.setY(0.0F);
                            minX = this.computeLabelSpacing() + (x + gap);
                        }
                    }
                }
            } else {

                HourMinuteFormat format = FormatterProvider.getTimeFormat();
                long dayStart = location.getLocalDayStart();

                if (model.hudScreen.getDeviceType() != DeviceType.PHONE && !requireStage().portrait) {
                    labelCount = 9;
                }

                for (int labelNumber = 0; labelNumber < labelCount; labelNumber++) {
                    int last = labelCount - 1;
                    // Integer division spreads the labels over 24 hours. Five labels give hours 0,
                    // 6, 12, 18 and 24, and nine labels give every 3 hours.
                    long time = labelNumber * 24 / last * 3600000L + dayStart;
                    String text = HourMinuteFormat.formatTime(format, time, true);

                    if (labelNumber == last) {
                        // The last label is pulled back one second so it maps inside the same day.
                        // In 24-hour format its text reads 24:00 instead of the next day's time.
                        time -= 1000L;
                        if (format.is24HourFormat()) {
                            text = "24:00";
                        }
                    }

                    float x = model.timeToX(time);
                    TextField label = this.obtainLabel();
                    label.setText(text);
                    float dir = this.direction;
                    label.setX(model.toLocalX(x - label.getWidth() * dir / 2.0F));
                    label.setY(0.0F);
                }
            }

            // hide labels left over from a previous layout
            int childIndex = this.labelIndex;
            GroupActor labels = this.labelLayer;
            int labelsSize = labels.getChildren().size();

            for (; childIndex < labelsSize; childIndex++) {
                DisplayObject child = labels.getChildAt(childIndex);
                if (child.isVisible()) {
                    child.setVisible(false);
                }
            }

            // Every child of the extra layer is hidden on each layout pass.
            GroupActor extra = this.extraLayer;
            int extraSize = extra.getChildren().size();

            for (int extraIndex = 0; extraIndex < extraSize; extraIndex++) {
                DisplayObject child = extra.getChildAt(extraIndex);
                if (child.isVisible()) {
                    child.setVisible(false);
                }
            }
        }

        if (this.layoutPending || this.validating || this.initialized3) {
            // Cleared so that later passes run this block only when a layout is pending or
            // validation is running.
            this.initialized3 = false;

            LocationModel location = model.timeState;
            location.markDirty();
            long now = Clock2.getTimeAtOffset(location.timeZone);
            // The grid bar marks now only for today, and only when the location is not live or the
            // world is disabled.
            if (model.isToday() && (!location.live || !model.isWorldEnabled())) {
                showGrid = true;
            }

            BoundedShape grid = this.gridLayer;

            grid.setVisible(showGrid);

            if (showGrid) {

                ScaleProvider scaleProvider2 = this.requireStage().getScaleProvider();
                int minorColor = scaleProvider2.getColor("minorColor");
                float alpha = scaleProvider2.getFloat("alpha");

                grid.setColor(minorColor);
                grid.setAlpha(alpha);
                float x = model.timeToX(now);
                float dir = this.direction;

                // The bar is centred on now's x position, 6 × scale wide, and one scale unit
                // shorter than the focus marker. The marker must exist by this point.
                grid.setX(model.toLocalX(x - grid.getWidth() * dir / 2.0F));
                grid.setY(0.0F);

                grid.setWidth(this.requireStage().getScaleProvider().getScale() * 6.0F);

                ResizableElement resizableElement = this.focusMarker;

                if (resizableElement == null) {
                    ThrowHelpers.throwIllegalState("Required value was null.");
                    return;
                }

                grid.setHeight(resizableElement.height - this.requireStage().getScaleProvider().getScale() * 1.0F);
            }
        }

        // With no marker the colour update is skipped, since updateFocusColor would reject null.
        if (this.focusMarker == null) {
            return;
        }

        this.updateFocusColor();
    }


}
