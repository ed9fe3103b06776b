/*
 * Turns a time picked in a TimePickerDialog into an alarm on the owning AlarmClockFragment. If the
 * fragment has no edited alarm, a new enabled alarm is built and added through an AddAlarmTask.
 * Otherwise the edited alarm is updated in place and then released. The picker's tag marks the
 * callback as handled.
 */
package unnamed;

import android.app.TimePickerDialog;
import android.content.Context;
import android.net.Uri;
import android.widget.TimePicker;

public final class AlarmTimeSetListener implements TimePickerDialog.OnTimeSetListener {
    public final AlarmClockFragment fragment;

    public AlarmTimeSetListener(AlarmClockFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onTimeSet(TimePicker view, int hour, int minute) {
        // The tag is a one-shot guard: the first call sets it to true, so any later call on the
        // same picker finds it non-null and does nothing.
        Object tag = view.getTag();
        if (tag == null) {
            view.setTag(true);
            AlarmClockFragment owner = this.fragment;
            // With no activity nothing is saved, but the tag is already set, so this picker will
            // not try again.
            if (owner.getActivity() != null) {
                AlarmEditor alarm = owner.editedAlarm;
                // A null editedAlarm means a new alarm is wanted; the fields below give it
                // defaults before the picked time is applied.
                if (alarm == null) {
                    alarm = new AlarmEditor();
                    alarm.id = -1L;
                    alarm.hour = 0;
                    alarm.minutes = 0;
                    alarm.vibrate = false;
                    alarm.daysOfWeek = new DaysOfWeek(0);
                    alarm.label = "";
                    Uri it = AlarmClockFragment.DEFAULT_RINGTONE_URI;
                    alarm.silent = false;
                    alarm.alert = it;
                    // Used when DEFAULT_RINGTONE_URI is null, so alert is never left null.
                    if (alarm.alert == null) {
                        alarm.alert = Uri.parse("content://settings/system/alarm_alert");
                    }

                    alarm.hour = hour;
                    alarm.minutes = minute;
                    alarm.enabled = true;
                    // Kept on the fragment while the AddAlarmTask it starts below runs.
                    owner.addedAlarm = alarm;
                    Object[] args = new Object[]{alarm};
                    if (AlarmClockLog.alarmClockLoggingEnabled) {
                        DebugLog.logDebug("AlarmClock", "asyncAddAlarm: %s", args);
                    }

                    Context context = owner.getActivity().getApplicationContext();
                    new AddAlarmTask(owner, context, alarm).execute(new Void[0]);
                } else {
                    alarm.hour = hour;
                    alarm.minutes = minute;
                    alarm.enabled = true;
                    // Recorded before updateAlarm so the fragment knows which alarm was just
                    // changed; editedAlarm is cleared after the update.
                    owner.selectedId = alarm.id;
                    owner.updateAlarm(alarm, true, false);
                    owner.editedAlarm = null;
                }

            }
        }
    }
}
