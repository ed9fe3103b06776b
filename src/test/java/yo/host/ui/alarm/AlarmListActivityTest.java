package yo.host.ui.alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AlarmClockFragment;
import unnamed.AlarmViewHolder;
import yo.activity.AppTestRunner;
import yo.alarm.AlarmContentProvider;
import yo.alarm.lib.AlarmService;
import yo.app.R;
import yo.activity.HomeWeather;

@RunWith(AppTestRunner.class)
public class AlarmListActivityTest {
    @Test
    public void anAlarmSetInTheListIsStoredScheduledRingsAndIsDismissed() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The user has let the app set exact alarms (Android 12's special permission).
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        AlarmListActivity activity = Robolectric.buildActivity(AlarmListActivity.class).setup().get();
        HomeWeather.idleUntil(() -> activity.findViewById(R.id.alarm_add_button) != null, 20000);
        addAlarm(activity, 7, 30);
        ShadowAlarmManager alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
        HomeWeather.idleUntil(() -> alarms.peekNextScheduledAlarm() != null, 10000);
        try (Cursor c = context.getContentResolver().query(AlarmContentProvider.ALARMS_URI, null, null, null, null)) {
            assertTrue(c.moveToFirst());
            assertEquals(7, c.getInt(c.getColumnIndexOrThrow("hour")));
            assertEquals(30, c.getInt(c.getColumnIndexOrThrow("minutes")));
        }
        // The alarm manager rings it: the receiver starts the service, which shows the alarm.
        ServiceController<AlarmService> service = ring(alarms.getNextScheduledAlarm());
        Notification ringing = shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(100);
        assertEquals("alarms", ringing.getChannelId());
        assertTrue(ringing.extras.getCharSequence(Notification.EXTRA_TEXT).toString().contains("7:30"));

        // Dismissed, a one-time alarm is off in the list, and nothing is scheduled.
        dismiss(ringing, service);
        HomeWeather.waitFor(() -> row(activity, 7, 30) != null && !row(activity, 7, 30).enabledSwitch.isChecked());
        assertTrue(alarms.getScheduledAlarms().isEmpty());

        // An alarm set to repeat every day, dismissed, rings again the next day.
        addAlarm(activity, 6, 45);
        HomeWeather.waitFor(() -> row(activity, 6, 45) != null && alarms.peekNextScheduledAlarm() != null);
        row(activity, 6, 45).repeatCheckBox.performClick();
        HomeWeather.waitFor(() -> "Every day".equals(row(activity, 6, 45).labelView.getText().toString()));
        ShadowAlarmManager.ScheduledAlarm everyDay = alarms.peekNextScheduledAlarm();
        service = ring(alarms.getNextScheduledAlarm());
        dismiss(shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(100), service);
        HomeWeather.waitFor(() -> alarms.peekNextScheduledAlarm() != null);
        Calendar next = Calendar.getInstance();
        next.setTimeInMillis(everyDay.triggerAtTime);
        next.add(Calendar.DAY_OF_YEAR, 1);
        assertEquals(next.getTimeInMillis(), alarms.peekNextScheduledAlarm().triggerAtTime);
        assertEquals(1, alarms.getScheduledAlarms().size());
        assertTrue(row(activity, 6, 45).enabledSwitch.isChecked());
        assertFalse(row(activity, 7, 30).enabledSwitch.isChecked());

        // The new alarm's row, shown open, is closed with a tap: its arrow turns back and its delete button goes.
        AlarmViewHolder added = row(activity, 6, 45);
        added.container.performClick();
        assertEquals(0f, added.bottomSpacer.getRotation(), 0f);
        assertEquals(View.GONE, added.deleteButton.getVisibility());

        // The user has taken the permission back: saving the enabled alarm's repeat change asks for it.
        ShadowAlarmManager.setCanScheduleExactAlarms(false);
        ShadowDialog.reset();
        row(activity, 6, 45).repeatCheckBox.performClick();
        assertTrue(HomeWeather.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 10000));
        // Nothing of the alarm is saved or dropped then: it still rings at its time.
        assertEquals(1, alarms.getScheduledAlarms().size());
    }

    /** The add button, then the time picker's time and OK. */
    static void addAlarm(AlarmListActivity activity, int hour, int minute) {
        ShadowDialog.reset();
        activity.findViewById(R.id.alarm_add_button).performClick();
        HomeWeather.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof TimePickerDialog, 5000);
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(hour, minute);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** The list's row of the alarm at that time, as the list shows it; null while it shows none. */
    static AlarmViewHolder row(AlarmListActivity activity, int hour, int minute) {
        AlarmClockFragment fragment = (AlarmClockFragment) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof AlarmClockFragment).findFirst().get();
        ListView list = fragment.alarmsList;
        for (int i = 0; i < list.getChildCount(); i++) {
            AlarmViewHolder row = (AlarmViewHolder) list.getChildAt(i).getTag();
            if (row.editor != null && row.editor.hour == hour && row.editor.minutes == minute) {
                return row;
            }
        }
        return null;
    }

    /** The alarm manager fires the alarm: its receiver starts the service, as Android then does. */
    static ServiceController<AlarmService> ring(ShadowAlarmManager.ScheduledAlarm alarm) throws Exception {
        alarm.operation.send();
        shadowOf(Looper.getMainLooper()).idle();
        Intent start = null;
        for (Intent started : shadowOf(RuntimeEnvironment.getApplication()).getAllStartedServices()) {
            if (AlarmService.class.getName().equals(started.getComponent().getClassName()) && "START_ALARM".equals(started.getAction())) {
                start = started;
            }
        }
        assertNotNull(start);
        return Robolectric.buildService(AlarmService.class, start).create().startCommand(0, 1);
    }

    /** The notification's Dismiss; the service gets the stop that the dismissal sends it. */
    static void dismiss(Notification ringing, ServiceController<AlarmService> service) throws Exception {
        assertEquals("Dismiss", ringing.actions[1].title.toString());
        ringing.actions[1].actionIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        Intent stop = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        while (stop != null && !"STOP_ALARM".equals(stop.getAction())) {
            stop = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        }
        assertNotNull(stop);
        service.withIntent(stop).startCommand(0, 2);
    }
}
