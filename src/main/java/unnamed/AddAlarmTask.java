package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.os.AsyncTask;

import java.util.Calendar;

import yo.alarm.lib.AlarmStateManager;

/**
 * Stores a new alarm (or one brought back by undo) in the background, and schedules its first
 * instance when it is enabled; the list then scrolls to it and the time left is shown.
 */
public final class AddAlarmTask extends AsyncTask<Void, Void, AlarmInstance> {
    public final AlarmClockFragment fragment;
    public final Context context;
    public final AlarmEditor alarm;

    public AddAlarmTask(AlarmClockFragment fragment, Context context, AlarmEditor alarm) {
        this.fragment = fragment;
        this.context = context;
        this.alarm = alarm;
    }

    @Override
    public final AlarmInstance doInBackground(Void... params) {
        ContentResolver resolver = this.context.getContentResolver();
        AlarmEditor alarm = this.alarm;
        // An alarm brought back by undo gets a new id.
        alarm.id = -1L;
        AlarmEditor.save(resolver, alarm);
        this.fragment.selectedId = alarm.id;
        if (!alarm.enabled) {
            return null;
        }
        AlarmInstance instance = AlarmInstance.insert(resolver, alarm.createInstance(Calendar.getInstance()));
        AlarmStateManager.registerInstance(this.context, instance, true);
        return instance;
    }

    @Override
    public final void onPostExecute(AlarmInstance instance) {
        if (instance != null) {
            AlarmTimeUtils.showRemainingToast(this.context, instance.getCalendar().getTimeInMillis());
        }
    }
}
