package yo.alarm.lib;

import unnamed.AlarmClockLog;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Build;

import java.util.Calendar;
import java.util.LinkedList;

import unnamed.AlarmEditor;
import unnamed.AlarmInstance;
import unnamed.AlarmNotifications;
import unnamed.CrashReporter;
import unnamed.ErrorReporter;

/**
 * Moves alarm instances between their states. An instance is registered with the AlarmManager
 * for the moment it rings; the state changes arrive here as broadcasts (createStateChangeIntent):
 * FIRED starts the AlarmService, SNOOZE rings again after the snooze time, DISMISSED and MISSED
 * stop the ringing and remove the instance; then a repeating alarm gets its next instance and a
 * one-time alarm is switched off.
 */
public final class AlarmStateManager extends BroadcastReceiver {
    public static boolean debugMode;
    public static ErrorReporter reporter;

    public static final String CHANGE_STATE_ACTION = "change_state";
    public static final String ALARM_STATE_EXTRA = "intent.extra.alarm.state";
    public static final String ALARM_MANAGER_TAG = "ALARM_MANAGER";

    public static final int SILENT_STATE = 0;
    public static final int SNOOZE_STATE = 4;
    public static final int FIRED_STATE = 5;
    public static final int MISSED_STATE = 6;
    public static final int DISMISSED_STATE = 7;

    public static final int SNOOZE_MINUTES = 10;

    public static Intent createStateChangeIntent(Context context, String tag, AlarmInstance instance, int state) {
        Intent intent = new Intent(context, AlarmStateManager.class);
        intent.setAction(CHANGE_STATE_ACTION);
        intent.setData(AlarmInstance.getUri(instance.id));
        // The tag keeps intents of one instance apart as PendingIntents.
        intent.addCategory(tag);
        intent.putExtra(ALARM_STATE_EXTRA, state);
        return intent;
    }

    /** Schedules the instance to fire at its time; an instance whose time has passed is missed. */
    public static void registerInstance(Context context, AlarmInstance instance, boolean updateNextAlarm) {
        long time = instance.getCalendar().getTimeInMillis();
        log("registerInstance: id=%d, time=%d", instance.id, time);
        if (time <= System.currentTimeMillis()) {
            setMissedState(context, instance);
            return;
        }
        if (instance.flags != SNOOZE_STATE) {
            instance.flags = SILENT_STATE;
        }
        AlarmInstance.update(context.getContentResolver(), instance);
        scheduleState(context, instance, time, FIRED_STATE, updateNextAlarm);
    }

    public static void setFiredState(Context context, AlarmInstance instance) {
        log("setFiredState: id=%d", instance.id);
        instance.flags = FIRED_STATE;
        AlarmInstance.update(context.getContentResolver(), instance);
        Intent intent = new Intent(context, AlarmService.class);
        intent.setAction("START_ALARM");
        intent.setData(AlarmInstance.getUri(instance.id));
        if (AlarmService.useForeground && Build.VERSION.SDK_INT >= 26) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    public static void setSnoozeState(Context context, AlarmInstance instance) {
        log("setSnoozeState: id=%d", instance.id);
        stopAlarm(context, instance, "snooze");
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MINUTE, SNOOZE_MINUTES);
        instance.setCalendar(calendar);
        instance.flags = SNOOZE_STATE;
        AlarmInstance.update(context.getContentResolver(), instance);
        scheduleState(context, instance, instance.getCalendar().getTimeInMillis(), FIRED_STATE, true);
    }

    public static void setMissedState(Context context, AlarmInstance instance) {
        log("setMissedState: id=%d", instance.id);
        stopAlarm(context, instance, "missed");
        deleteInstance(context, instance);
        updateParentAlarm(context, instance);
    }

    public static void dismissAlarm(Context context, AlarmInstance instance) {
        log("dismissAlarm: id=%d", instance.id);
        stopAlarm(context, instance, "dismiss");
        deleteInstance(context, instance);
        updateParentAlarm(context, instance);
    }

    /** Cancels and removes every instance of the alarm. */
    public static void deleteAllInstances(Context context, long alarmId) {
        ContentResolver resolver = context.getContentResolver();
        LinkedList<AlarmInstance> instances = AlarmInstance.query(resolver, "alarm_id=?", new String[]{Long.toString(alarmId)});
        log("deleteAllInstances: alarmId=%d, count=%d", alarmId, instances.size());
        for (AlarmInstance instance : instances) {
            deleteInstance(context, instance);
        }
    }

    /**
     * Puts the scheduled instances back after a restart, a time change or a killed process: the
     * one that rings goes on ringing, one that should have rung already is missed, a snoozed one is
     * registered again, every other one is set to its alarm's next time from the new time (a clock
     * set back would leave it a day late) and registered.
     */
    public static void fixAlarmInstances(Context context) {
        LinkedList<AlarmInstance> instances = AlarmInstance.query(context.getContentResolver(), null, null);
        log("fixAlarmInstances: count=%d", instances.size());
        long now = System.currentTimeMillis();
        for (AlarmInstance instance : instances) {
            if (instance.flags == FIRED_STATE && AlarmService.isRunning) {
                continue;
            }
            if (instance.flags == FIRED_STATE || instance.getCalendar().getTimeInMillis() <= now) {
                setMissedState(context, instance);
            } else {
                AlarmEditor alarm = instance.flags == SNOOZE_STATE ? null : getAlarm(context.getContentResolver(), instance.alarmId);
                if (alarm != null) {
                    instance.setCalendar(alarm.getNextAlarmTime(Calendar.getInstance()));
                }
                registerInstance(context, instance, true);
            }
        }
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (!CHANGE_STATE_ACTION.equals(intent.getAction()) || intent.getData() == null) {
            return;
        }
        long id = ContentUris.parseId(intent.getData());
        int state = intent.getIntExtra(ALARM_STATE_EXTRA, -1);
        AlarmInstance instance = AlarmInstance.getInstance(context.getContentResolver(), id);
        log("onReceive: id=%d, state=%d, found=%b", id, state, instance != null);
        if (instance == null) {
            return;
        }
        switch (state) {
            case FIRED_STATE:
                setFiredState(context, instance);
                return;
            case SNOOZE_STATE:
                setSnoozeState(context, instance);
                return;
            case MISSED_STATE:
                setMissedState(context, instance);
                return;
            case DISMISSED_STATE:
                dismissAlarm(context, instance);
                return;
            default:
                return;
        }
    }

    private static void scheduleState(Context context, AlarmInstance instance, long time, int state, boolean updateNextAlarm) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        PendingIntent operation = createScheduledIntent(context, instance, state);
        if (updateNextAlarm) {
            // Shown to the user as the next alarm of the device.
            PendingIntent show = PendingIntent.getActivity(context, (int) instance.id,
                    AlarmNotifications.createAlarmIntent(context, instance), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            alarmManager.setAlarmClock(new AlarmManager.AlarmClockInfo(time, show), operation);
        } else {
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, time, operation);
        }
    }

    private static PendingIntent createScheduledIntent(Context context, AlarmInstance instance, int state) {
        Intent intent = createStateChangeIntent(context, ALARM_MANAGER_TAG, instance, state);
        return PendingIntent.getBroadcast(context, (int) instance.id, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /** Stops the service when it rings this instance, and clears the instance's notification. */
    private static void stopAlarm(Context context, AlarmInstance instance, String reason) {
        if (AlarmService.isRunning) {
            Intent intent = new Intent(context, AlarmService.class);
            intent.setAction("STOP_ALARM");
            intent.setData(AlarmInstance.getUri(instance.id));
            intent.putExtra("reason", reason);
            context.startService(intent);
        }
        AlarmNotifications.cancelNotification(context, instance);
    }

    private static void deleteInstance(Context context, AlarmInstance instance) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(createScheduledIntent(context, instance, FIRED_STATE));
        AlarmNotifications.cancelNotification(context, instance);
        AlarmInstance.delete(context.getContentResolver(), instance.id);
    }

    /** After its instance: a repeating alarm is registered for its next time, a one-time alarm goes off. */
    private static void updateParentAlarm(Context context, AlarmInstance instance) {
        ContentResolver resolver = context.getContentResolver();
        AlarmEditor alarm = getAlarm(resolver, instance.alarmId);
        if (alarm == null) {
            return;
        }
        log("updateParentAlarm: alarmId=%d, repeating=%b", alarm.id, alarm.daysOfWeek.isRepeating());
        if (alarm.daysOfWeek.isRepeating()) {
            // The next time after this instance's, or after now when that has passed.
            Calendar after = instance.getCalendar();
            Calendar now = Calendar.getInstance();
            AlarmInstance next = AlarmInstance.insert(resolver, alarm.createInstance(after.after(now) ? after : now));
            registerInstance(context, next, true);
        } else {
            alarm.enabled = false;
            AlarmEditor.save(resolver, alarm);
        }
    }

    /** The alarm with this id, or null when the provider has none. */
    private static AlarmEditor getAlarm(ContentResolver resolver, long alarmId) {
        Cursor cursor = resolver.query(ContentUris.withAppendedId(AlarmEditor.CONTENT_URI, alarmId), AlarmEditor.projection, null, null, null);
        if (cursor == null) {
            return null;
        }
        try {
            return cursor.moveToFirst() ? new AlarmEditor(cursor) : null;
        } finally {
            cursor.close();
        }
    }

    private static void log(String format, Object... args) {
        AlarmClockLog.logAlarmClock("AlarmStateManager." + format, args);
        if (debugMode) {
            android.util.Log.d("AlarmStateManager", String.format(format, args));
        }
    }
}
