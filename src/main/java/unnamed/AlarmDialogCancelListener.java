package unnamed;

import android.content.DialogInterface;

/** Cancel of the alarm clock's dialogs; kind 0 is the permission dialog, which leaves the alarm as it is. */
public final class AlarmDialogCancelListener implements DialogInterface.OnCancelListener {
    public final int kind;

    public AlarmDialogCancelListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        AlarmClockLog.logAlarmClock("permission dialog cancelled, kind=%d", this.kind);
    }
}
