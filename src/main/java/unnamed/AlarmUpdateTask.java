/*
 * Saves an edited alarm on a worker thread and keeps its scheduled instances in step with it.
 * params[0] chooses the path. A full update deletes every instance, saves the alarm, and, if the
 * alarm is enabled, inserts and registers one new instance built from the current time. An
 * instances-only update saves the alarm and copies its days, hour and minute onto each existing
 * instance. onPostExecute receives the new instance and shows the time remaining until it when
 * notifyNext is set.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;

import androidx.fragment.app.FragmentActivity;

import java.util.Calendar;
import java.util.LinkedList;

import yo.alarm.lib.AlarmStateManager;

public final class AlarmUpdateTask extends AsyncTask {
    public final Context context;
    public final AlarmEditor alarm;
    public final boolean notifyNext;
    public final AlarmClockFragment owner;

    public AlarmUpdateTask(AlarmClockFragment alarmFragment, Context context, AlarmEditor alarmEditor, boolean notifyNext) {
        this.owner = alarmFragment;
        this.context = context;
        this.alarm = alarmEditor;
        this.notifyNext = notifyNext;
    }

    @Override
    public Object doInBackground(Object... params) {
        // params[0] must be a Boolean. Anything else, or a missing argument, throws before any
        // work is done.
        boolean onlyUpdateInstances = ((Boolean) params[0]).booleanValue();
        Context context = this.context;
        ContentResolver contentResolver = context.getContentResolver();
        AlarmClockLog.logAlarmClock("asyncUpdateAlarm: onlyUpdateInstances=%b", Boolean.valueOf(onlyUpdateInstances));
        AlarmEditor alarmEditor = this.alarm;
        if (alarmEditor.enabled) {
            AlarmClockFragment alarmFragment = this.owner;
            // The exact-alarm check comes before any write. When it fails, nothing is deleted or
            // saved, and null is returned, so no toast appears.
            if (!InputStreamSource.canScheduleExactAlarms2(alarmFragment.requireContext())) {
                FragmentActivity activity = alarmFragment.requireActivity();
                // A dialog is made and shown on the main thread, not on this worker thread.
                activity.runOnUiThread(() -> AlarmPermissionDialog.createAlarmPermissionDialog(activity, new PermissionOrUnlockAction(activity, 0)).show());
                return null;
            }
        }
        if (!onlyUpdateInstances) {
            // The old instances are removed before the save, so a full update replaces the
            // schedule instead of adding to it.
            AlarmStateManager.deleteAllInstances(context, alarmEditor.id);
        }
        AlarmEditor.save(contentResolver, alarmEditor);
        int i = 0;
        if (onlyUpdateInstances) {
            LinkedList<AlarmInstance> instances = AlarmInstance.query(contentResolver, "alarm_id=" + Long.toString(alarmEditor.id), new String[]{null});
            AlarmClockLog.logAlarmClock("asyncUpdateAlarm: instances to update %d", instances.size());
            // Only the schedule fields change here. Every other field of each instance is written
            // back as it was read.
            while (i < instances.size()) {
                AlarmInstance instance = instances.get(i);
                instance.daysOfWeek = alarmEditor.daysOfWeek;
                instance.hour = alarmEditor.hour;
                instance.minute = alarmEditor.minutes;
                AlarmInstance.update(contentResolver, instance);
                i++;
            }
        }
        // A new instance exists only on the full path of an enabled alarm. Returning it is what
        // makes onPostExecute show the toast.
        if (alarmEditor.enabled && !onlyUpdateInstances) {
            Uri uri = AlarmClockFragment.CONTENT_URI;
            ContentResolver contentResolver2 = context.getContentResolver();
            // The instance is derived from the moment this line runs, not from when the task was
            // created.
            AlarmInstance createInstance = alarmEditor.createInstance(Calendar.getInstance());
            AlarmInstance.insert(contentResolver2, createInstance);
            AlarmStateManager.registerInstance(context, createInstance, true);
            return createInstance;
        }
        // A disabled alarm or an instances-only update returns null, which suppresses the toast.
        return null;
    }

    @Override
    public void onPostExecute(Object obj) {
        AlarmInstance instance = (AlarmInstance) obj;
        if (this.notifyNext && instance != null) {
            AlarmTimeUtils.showRemainingToast(this.context, instance.getCalendar().getTimeInMillis());
        }
    }
}
