/*
 * Builds a time indicator for a landscape view screen the first time it is needed. At that point
 * it hooks a motion tracker and three listeners: landscape change, widget size and HUD swipe
 * scroll. dispose removes them again. refreshState sets whether the clock shows the date and
 * whether its columns blink. These depend on the view mode, whether the moment is live, the
 * carousel selection, and whether local time has reached the sun-moon state's time.
 */
package unnamed;

public final class ViewBinder {
    public final LandscapeViewScreen parent;
    public final ArenaEventListener2 firstListener;
    public final ArenaEventListener2 secondListener;
    public final ArenaEventListener2 thirdListener;
    public final ActionTask2 updateRunnable;
    /**
     * Stays null until createView. getView throws if it is read earlier.
     */
    public TimeIndicatorWidget view;
    public MotionTracker subscription;

    public ViewBinder(LandscapeViewScreen landscapeViewScreen) {
        this.parent = landscapeViewScreen;
        this.firstListener = new ArenaEventListener2(this, 1);
        this.secondListener = new ArenaEventListener2(this, 0);
        this.thirdListener = new ArenaEventListener2(this, 2);
        this.updateRunnable = new ActionTask2(this, 11);
    }

    public final void detachListeners() {
        // If the widget was never built, nothing was attached, so detaching does nothing.
        if (this.view == null) {
            return;
        }
        MotionTracker motionTracker = this.subscription;
        if (motionTracker != null) {
            motionTracker.detach();
        }
        this.subscription = null;
        LandscapeViewScreen landscapeViewScreen = this.parent;
        // Removes the same listener instances that createView added, so each signal drops exactly
        // its own hook.
        Signal changeSignal = ((LandscapeInfoHolder) landscapeViewScreen.screen.locationSource.landscape).changeSignal;
        changeSignal.getClass();
        changeSignal.removeListener(this.firstListener);
        Signal signal = getView().sizeSignal;
        signal.getClass();
        signal.removeListener(this.thirdListener);
        Signal onScroll = landscapeViewScreen.getHud().getSwipeController().onScroll;
        onScroll.getClass();
        onScroll.removeListener(this.secondListener);
    }

    /**
     * The time indicator, made on first use, under the names that the screen layouts take.
     */
    public final TimeIndicatorWidget getTimeIndicator() {
        return createView();
    }

    public final TimeIndicatorWidget getIndicator() {
        return createView();
    }

    /**
     * Dispose only detaches. The widget stays in view, and later calls to createView return it.
     */
    public final void dispose() {
        detachListeners();
    }

    public final TimeIndicatorWidget getView() {
        TimeIndicatorWidget timeIndicatorWidget = this.view;
        if (timeIndicatorWidget != null) {
            return timeIndicatorWidget;
        }
        Intrinsics.throwUninitializedPropertyAccessException("view");
        throw null;
    }

    public final TimeIndicatorWidget createView() {
        // Only the first call builds and wires the widget. Later calls return the same one without
        // adding listeners again.
        if (this.view == null) {
            LandscapeViewScreen landscapeViewScreen = this.parent;
            HudScreenBase hudScreenBase = landscapeViewScreen.screen;
            HudLocation creatureContext = hudScreenBase.locationSource;
            this.view = new TimeIndicatorWidget(hudScreenBase, ((LandscapeInfoHolder) creatureContext.landscape).moment);
            getView().setOverlay(landscapeViewScreen.getHudReadConflict());
            getView().setInteractive(true);
            MotionTracker motionTracker = new MotionTracker();
            // The tracker runs updateRunnable for the widget. It is kept in subscription so that
            // detachListeners can detach it.
            motionTracker.attach(getView(), this.updateRunnable);
            this.subscription = motionTracker;
            ((LandscapeInfoHolder) hudScreenBase.locationSource.landscape).changeSignal.add(this.firstListener);
            getView().sizeSignal.add(this.thirdListener);
            landscapeViewScreen.getHud().getSwipeController().onScroll.add(this.secondListener);
            this.view = getView();
        }
        return getView();
    }

    public final void refreshState() {
        LandscapeViewScreen landscapeViewScreen = this.parent;
        HudScreenBase hudScreenBase = landscapeViewScreen.screen;
        LandscapeInfoHolder landscapeInfoHolder = (LandscapeInfoHolder) hudScreenBase.locationSource.landscape;
        CarouselScrollController eventBox = landscapeViewScreen.getHud().getSwipeController();
        SunMoonState currentState = hudScreenBase.locationSource.weather.sunMoonHandler.computer.currentState;
        boolean blinkEnabled = true;
        boolean reached;
        if (currentState != null) {
            // Shifts the state's time by the moment's time zone. reached is true when local time
            // is at or after that shifted time. With no state, reached is false.
            long time = Clock2.applyTimeOffset(currentState.time, landscapeInfoHolder.moment.timeZone);
            reached = Clock2.compareDates(landscapeInfoHolder.moment.getLocalTime(), time, true) >= 0;
        } else {
            reached = false;
        }
        SizedControl content = getView().content;
        content.getClass();
        ClockWidget clockWidget = (ClockWidget) content;
        boolean showDate;
        // In effect, showDate = (viewMode == 2) || (live && selected index == 1) || reached. For
        // example, with view mode 0, a live moment and index 1, the date shows. With view mode 0,
        // a moment that is not live, and reached false, it does not.
        if (landscapeViewScreen.viewMode != 2 && (!landscapeInfoHolder.moment.isLive() || eventBox.getSelectedIndex() != 1) && !reached) {
            showDate = false;
        } else {
            showDate = true;
        }
        // Fonts and time are reapplied only when the flag changes and the widget is on a stage.
        if (clockWidget.showDate != showDate) {
            clockWidget.showDate = showDate;
            if (clockWidget.getStage() != null) {
                clockWidget.applyFonts();
                clockWidget.refreshTime();
            }
        }
        // Blinking is on only in view mode 0. The update below is skipped when the value is
        // already the same.
        if (landscapeViewScreen.viewMode != 0) {
            blinkEnabled = false;
        }
        if (clockWidget.blinkEnabled == blinkEnabled) {
            return;
        }
        clockWidget.blinkEnabled = blinkEnabled;
        clockWidget.updateColumnBlink();
    }
}
