package com.android.deskclock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import unnamed.AlarmEditor;
import unnamed.AlarmInstance;
import unnamed.AuthorLandscapeState;
import unnamed.DaysOfWeek;
import yo.activity.AppTestRunner;
import yo.activity.HomeWeather;
import yo.alarm.lib.AlarmService;
import yo.alarm.lib.AlarmStateManager;

/**
 * After a reboot (and a clock or time zone change) the alarms are scheduled again: a coming one at
 * its time; an every-day alarm whose time passed while the phone was off at its next time. A clock
 * change while an alarm rings leaves it ringing; a clock set back brings each alarm to its next
 * time from the new time; a snoozed alarm keeps its snooze time.
 */
@RunWith(AppTestRunner.class)
public class YoAlarmInitReceiverTest {
    @Test
    public void afterABootTheEnabledAlarmsAreScheduledAgain() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        AuthorLandscapeState.initialize();
        HomeWeather.idleUntil(AuthorLandscapeState.loadTask::isFinished, 20000);
        ContentResolver resolver = context.getContentResolver();
        AlarmEditor once = new AlarmEditor();
        once.enabled = true;
        once.hour = 9;
        once.minutes = 5;
        AlarmEditor.save(resolver, once);
        AlarmInstance coming = AlarmInstance.insert(resolver, once.createInstance(Calendar.getInstance()));
        AlarmEditor everyDay = new AlarmEditor();
        everyDay.enabled = true;
        everyDay.hour = 6;
        everyDay.minutes = 40;
        everyDay.daysOfWeek = new DaysOfWeek(127);
        AlarmEditor.save(resolver, everyDay);
        AlarmInstance passed = everyDay.createInstance(Calendar.getInstance());
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        yesterday.set(Calendar.HOUR_OF_DAY, 6);
        yesterday.set(Calendar.MINUTE, 40);
        passed.setCalendar(yesterday);
        AlarmInstance.insert(resolver, passed);

        // The system's broadcasts after which alarms are set again reach the receiver.
        for (String action : new String[]{Intent.ACTION_TIME_CHANGED, Intent.ACTION_TIMEZONE_CHANGED}) {
            assertTrue(action, context.getPackageManager().queryBroadcastReceivers(new Intent(action).setPackage(context.getPackageName()), 0)
                    .stream().anyMatch(r -> YoAlarmInitReceiver.class.getName().equals(r.activityInfo.name)));
        }
        context.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        ShadowAlarmManager alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
        assertTrue(HomeWeather.idleUntil(() -> alarms.getScheduledAlarms().size() == 2, 10000));
        Calendar next = Calendar.getInstance();
        next.set(Calendar.HOUR_OF_DAY, 6);
        next.set(Calendar.MINUTE, 40);
        next.set(Calendar.SECOND, 0);
        next.set(Calendar.MILLISECOND, 0);
        if (!next.after(Calendar.getInstance())) {
            next.add(Calendar.DAY_OF_YEAR, 1);
        }
        LinkedList<AlarmInstance> instances = AlarmInstance.query(resolver, null, null);
        assertEquals(2, instances.size());
        assertEquals(coming.id, instances.get(0).id);
        assertTrue(alarms.getScheduledAlarms().stream().anyMatch(a -> a.triggerAtTime == coming.getCalendar().getTimeInMillis()));
        assertTrue(alarms.getScheduledAlarms().stream().anyMatch(a -> a.triggerAtTime == next.getTimeInMillis()));

        // The coming alarm rings (the alarm manager hands it over and drops what it held); the clock
        // is changed meanwhile: the alarm rings on, and the every-day alarm is set again.
        ShadowAlarmManager.ScheduledAlarm ring = alarms.getScheduledAlarms().stream()
                .filter(a -> a.triggerAtTime == coming.getCalendar().getTimeInMillis()).findFirst().get();
        while (alarms.getNextScheduledAlarm() != null) {
        }
        ring.operation.send();
        shadowOf(Looper.getMainLooper()).idle();
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getAllStartedServices().stream()
                .filter(i -> "START_ALARM".equals(i.getAction())).findFirst().get();
        AlarmService service = Robolectric.buildService(AlarmService.class, start).create().startCommand(0, 1).get();
        context.sendBroadcast(new Intent(Intent.ACTION_TIME_CHANGED));
        assertTrue(HomeWeather.idleUntil(() -> alarms.getScheduledAlarms().size() == 1, 10000));
        assertEquals(next.getTimeInMillis(), alarms.peekNextScheduledAlarm().triggerAtTime);
        assertEquals(coming.id, service.currentAlarm.id);
        assertEquals(AlarmStateManager.FIRED_STATE, AlarmInstance.getInstance(resolver, coming.id).flags);

        // An every-day alarm 30 minutes ahead and a one-time alarm 40 minutes ahead, set while the
        // clock read an hour later (so for its next day); then the clock is set back to now.
        Calendar before = Calendar.getInstance();
        before.add(Calendar.HOUR_OF_DAY, 1);
        List<Long> expected = new ArrayList<>(Collections.singletonList(next.getTimeInMillis()));
        for (int[] daysAndMinutes : new int[][]{{127, 30}, {0, 40}}) {
            Calendar at = Calendar.getInstance();
            at.add(Calendar.MINUTE, daysAndMinutes[1]);
            at.set(Calendar.SECOND, 0);
            at.set(Calendar.MILLISECOND, 0);
            expected.add(at.getTimeInMillis());
            AlarmEditor alarm = new AlarmEditor();
            alarm.enabled = true;
            alarm.hour = at.get(Calendar.HOUR_OF_DAY);
            alarm.minutes = at.get(Calendar.MINUTE);
            alarm.daysOfWeek = new DaysOfWeek(daysAndMinutes[0]);
            AlarmEditor.save(resolver, alarm);
            AlarmStateManager.registerInstance(context, AlarmInstance.insert(resolver, alarm.createInstance(before)), true);
        }
        context.sendBroadcast(new Intent(Intent.ACTION_TIME_CHANGED));
        HomeWeather.idleUntil(() -> alarms.getScheduledAlarms().size() == 3 && alarms.getScheduledAlarms().stream().allMatch(a -> expected.contains(a.triggerAtTime)), 10000);
        Collections.sort(expected);
        assertEquals(expected, alarms.getScheduledAlarms().stream().map(a -> a.triggerAtTime).sorted().collect(Collectors.toList()));
        assertEquals(coming.id, service.currentAlarm.id);

        // A snoozed every-day alarm (due in three hours) stays at its snooze time through two
        // rounds of putting the alarms back.
        AlarmEditor snoozed = new AlarmEditor();
        snoozed.enabled = true;
        Calendar regular = Calendar.getInstance();
        regular.add(Calendar.HOUR_OF_DAY, 3);
        snoozed.hour = regular.get(Calendar.HOUR_OF_DAY);
        snoozed.minutes = regular.get(Calendar.MINUTE);
        snoozed.daysOfWeek = new DaysOfWeek(127);
        AlarmEditor.save(resolver, snoozed);
        AlarmInstance snooze = AlarmInstance.insert(resolver, snoozed.createInstance(Calendar.getInstance()));
        AlarmStateManager.setSnoozeState(context, snooze);
        AlarmStateManager.fixAlarmInstances(context);
        AlarmStateManager.fixAlarmInstances(context);
        assertEquals(snooze.getCalendar().getTimeInMillis(), AlarmInstance.getInstance(resolver, snooze.id).getCalendar().getTimeInMillis());
    }
}
