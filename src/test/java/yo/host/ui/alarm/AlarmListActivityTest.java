package yo.host.ui.alarm;

import static org.junit.Assert.assertEquals;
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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import yo.activity.AppTestRunner;
import yo.alarm.AlarmContentProvider;
import yo.alarm.lib.AlarmService;
import yo.app.R;
import yo.activity.HomeWeather;

@RunWith(AppTestRunner.class)
public class AlarmListActivityTest {
    @Test
    public void anAlarmSetInTheListIsStoredScheduledAndRings() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The user has let the app set exact alarms (Android 12's special permission).
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        AlarmListActivity activity = Robolectric.buildActivity(AlarmListActivity.class).setup().get();
        HomeWeather.idleUntil(() -> activity.findViewById(R.id.alarm_add_button) != null, 20000);
        activity.findViewById(R.id.alarm_add_button).performClick();
        HomeWeather.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof TimePickerDialog, 5000);
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(7, 30);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
        HomeWeather.idleUntil(() -> alarms.peekNextScheduledAlarm() != null, 10000);
        try (Cursor c = context.getContentResolver().query(AlarmContentProvider.ALARMS_URI, null, null, null, null)) {
            assertTrue(c.moveToFirst());
            assertEquals(7, c.getInt(c.getColumnIndexOrThrow("hour")));
            assertEquals(30, c.getInt(c.getColumnIndexOrThrow("minutes")));
        }
        // The alarm manager rings it: the receiver starts the service, which shows the alarm.
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        alarm.operation.send();
        shadowOf(Looper.getMainLooper()).idle();
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getAllStartedServices().stream()
                .filter(i -> AlarmService.class.getName().equals(i.getComponent().getClassName())).findFirst().orElse(null);
        assertNotNull(start);
        Robolectric.buildService(AlarmService.class, start).create().startCommand(0, 1);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification ringing = shadowOf(manager).getNotification(100);
        assertEquals("alarms", ringing.getChannelId());
        assertTrue(ringing.extras.getCharSequence(Notification.EXTRA_TEXT).toString().contains("7:30"));
    }
}
