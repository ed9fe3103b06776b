package unnamed;

/**
 * The app's side of the ringing alarm (AuthorLandscapeState.getAlarmState()): whether the alarm
 * screen is visible, whether the AlarmService posted its foreground notification, and the
 * listener that the service tells when an alarm starts. By default the listener is this
 * controller, which sends an AlarmStartEvent on onAlarmStart; the main screen listens on it.
 */
public final class AlarmController implements AlarmListener {
    public boolean activityVisible;
    public boolean foregroundStarted;
    public Object listener = this;
    public final Signal onAlarmStart = new Signal(false);

    @Override
    public final void onAlarmStarted(AlarmInstance instance) {
        this.onAlarmStart.dispatch(new AlarmStartEvent(instance.id));
    }
}
