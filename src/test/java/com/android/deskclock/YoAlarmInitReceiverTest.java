package com.android.deskclock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import unnamed.AlarmEditor;
import unnamed.AlarmInstance;
import unnamed.AuthorLandscapeState;
import yo.activity.AppTestRunner;
import yo.activity.HomeWeather;

/** The refresh after a killed process: a coming alarm is scheduled again, one that should have rung is missed. */
@RunWith(AppTestRunner.class)
public class YoAlarmInitReceiverTest {
    @Test
    public void comingAlarmsAreScheduledAgainAndPassedOnesRemoved() {
        Context context = RuntimeEnvironment.getApplication();
        AuthorLandscapeState.initialize();
        HomeWeather.idleUntil(AuthorLandscapeState.loadTask::isFinished, 20000);
        ContentResolver resolver = context.getContentResolver();
        AlarmEditor alarm = new AlarmEditor();
        alarm.id = -1L;
        alarm.enabled = true;
        AlarmEditor.save(resolver, alarm);
        AlarmInstance coming = AlarmInstance.insert(resolver, alarm.createInstance(Calendar.getInstance()));
        AlarmInstance passed = alarm.createInstance(Calendar.getInstance());
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        passed.setCalendar(yesterday);
        AlarmInstance.insert(resolver, passed);

        context.sendBroadcast(new Intent(context, YoAlarmInitReceiver.class).setPackage(context.getPackageName())
                .setAction("com.android.deskclock.ACTION_REFRESH_ALARMS"));
        ShadowAlarmManager alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
        assertTrue(HomeWeather.idleUntil(() -> alarms.peekNextScheduledAlarm() != null && AlarmInstance.query(resolver, null, null).size() == 1, 10000));
        assertEquals(1, alarms.getScheduledAlarms().size());
        assertEquals(coming.getCalendar().getTimeInMillis(), alarms.peekNextScheduledAlarm().triggerAtTime);
        assertEquals(coming.id, AlarmInstance.query(resolver, null, null).get(0).id);
    }
}
