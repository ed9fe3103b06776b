package unnamed;

import yo.activity.MainActivity;

/**
 * The main screen alarm's listeners (AlarmClockController): kind 0 hears the alarm buttons'
 * action (1 snooze, 2 dismiss) on the GL thread and hands it to the UI thread; kind 1 hears the
 * wake timer that a dismiss starts, and lets the screen sleep again once it runs out.
 */
public final class AlarmHandler implements EventHandler5 {
    public final int kind;
    public final AlarmClockController owner;

    public AlarmHandler(AlarmClockController alarmClockController, int i) {
        this.kind = i;
        this.owner = alarmClockController;
    }

    @Override
    public final void onEvent(Object event) {
        AlarmClockController alarmClockController = this.owner;
        switch (this.kind) {
            case 0:
                int action = ((Integer) event).intValue();
                alarmClockController.getMainActivity().runOnUiThread(new ActionRunnable2(action, 0, this));
                break;
            default:
                AlarmClockController.logDebug("onWakeTimerTick");
                alarmClockController.stopWakeTimer();
                MainActivity mainActivity = alarmClockController.getMainActivity();
                mainActivity.wakeLockHolder.getClass();
                if (FullWakeLockHolder.isHeld()) {
                    mainActivity.releaseAlarmWakeLock();
                }
                break;
        }
    }
}
