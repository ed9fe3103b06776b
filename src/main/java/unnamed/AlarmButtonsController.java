package unnamed;

/**
 * The Snooze and Dismiss buttons that the main screen shows over the landscape while an alarm
 * rings (SnoozeRunnable builds and shows them). A press sets the action (1 snooze, 2 dismiss)
 * and sends it on alarmSignal, which the AlarmClockController listens on.
 */
public final class AlarmButtonsController {
    public final LandscapeViewScreen screen;
    public final Signal alarmSignal = new Signal(false);
    public int action;
    public boolean isInitialized;
    public boolean isShown;
    public LayoutContainer container;
    public StageViewController snoozeController;
    public PivotCentering dismissController;
    public final AlarmActionHandler onSnoozePress = new AlarmActionHandler(this, 1);
    public final AlarmActionHandler onDismissPress = new AlarmActionHandler(this, 0);

    public AlarmButtonsController(LandscapeViewScreen screen) {
        this.screen = screen;
    }

    public static LabeledButton makeButton() {
        return new LabeledButton();
    }

    /**
     * The buttons' container fades them in and out (SizedControl.animateAlpha).
     */
    public final LayoutContainer getFadeAnimator() {
        LayoutContainer layoutContainer = this.container;
        if (layoutContainer == null) {
            Checks.throwUninitialized("container");
            throw null;
        }
        return layoutContainer;
    }

    public final void dispatchAction() {
        this.alarmSignal.dispatch(Integer.valueOf(this.action));
    }
}
