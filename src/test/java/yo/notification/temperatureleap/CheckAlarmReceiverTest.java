package yo.notification.temperatureleap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import androidx.core.content.ContextCompat;
import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.testing.TestDriver;
import androidx.work.testing.SynchronousExecutor;
import androidx.work.testing.WorkManagerTestInitHelper;

import java.io.IOException;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import com.google.common.util.concurrent.ListenableFuture;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppSettings;
import unnamed.AuthorLandscapeState;
import unnamed.Clock2;
import unnamed.LocationInfoCache;
import yo.activity.AppTestRunner;
import yo.activity.HomeWeather;
import yo.lib.mp.model.YoModel;
import yo.stub.ServerStandIn;

/**
 * The temperature-leap check: the alarm's broadcast, the weather update and check workers, the
 * notification; the daily check posts only a leap of the threshold or more, once a day.
 */
@RunWith(AppTestRunner.class)
public class CheckAlarmReceiverTest {
    @BeforeClass
    public static void startServers() throws IOException {
        HomeWeather.startServers();
    }

    @AfterClass
    public static void stopServers() {
        ServerStandIn.stop();
    }

    @Test
    public void theAlarmRunsTheCheckThatPostsTomorrowsLeap() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // WorkManager's steps run on the main thread, after what the model has posted there, as its
        // steps run after the model's on a device.
        Executor main = ContextCompat.getMainExecutor(context);
        WorkManagerTestInitHelper.initializeTestWorkManager(context, new Configuration.Builder().setExecutor(main).setTaskExecutor(new SynchronousExecutor()).build(),
                WorkManagerTestInitHelper.ExecutorsMode.PRESERVE_EXECUTORS);
        HomeWeather.loadHostWithHome();
        HomeWeather.switchOnNotification("temperature_leap");
        // Forced as the debug menu's check, so that it runs at any hour (else only from 13:00 to 15:00
        // at home, once a day).
        AuthorLandscapeState.temperatureLeapNotificationController.forceCheck = true;

        List<UUID> work = check(context);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue(HomeWeather.idleUntil(() -> shadowOf(manager).getNotification(CancelNotificationReceiver.NOTIFICATION_ID) != null, 30000));
        Notification leap = shadowOf(manager).getNotification(CancelNotificationReceiver.NOTIFICATION_ID);
        assertEquals("temperature_notification", leap.getChannelId());
        boolean cooling = leap.extras.getCharSequence(Notification.EXTRA_TITLE).toString().equals("Cooling expected tomorrow");
        assertTrue(cooling || leap.extras.getCharSequence(Notification.EXTRA_TITLE).toString().equals("Warming expected tomorrow"));
        Matcher text = Pattern.compile("About (-?\\d+)°F London").matcher(leap.extras.getCharSequence(Notification.EXTRA_TEXT));
        assertTrue(text.matches());
        // The temperature shown is one of tomorrow's forecast hours, colder or warmer than today's.
        long step = 3 * 3600000L;
        long day = 86400000L;
        long start = System.currentTimeMillis() / step * step;
        boolean found = false;
        for (long t = start + day; t <= start + 2 * day; t += step) {
            double after = ServerStandIn.temperature(ServerStandIn.PLACES.get(0), t);
            double before = ServerStandIn.temperature(ServerStandIn.PLACES.get(0), t - day);
            found |= Math.round(after * 9 / 5 + 32) == Integer.parseInt(text.group(1)) && (after < before) == cooling;
        }
        assertTrue(found);
        HomeWeather.waitFor(() -> finished(context, work));

        // The daily check itself: 13:30 at home (the app's clock put on by its GMT correction, and
        // the servers' with it; never back, so that the weather downloaded before is old by then),
        // the last check yesterday. The user took the notification away. A strong front comes:
        // the check posts tomorrow's leap.
        manager.cancel(CancelNotificationReceiver.NOTIFICATION_ID);
        AuthorLandscapeState.temperatureLeapNotificationController.forceCheck = false;
        float zone = LocationInfoCache.get(YoModel.INSTANCE.getLocationManager().getLocationId()).getTimeZone();
        int minutes = Math.floorMod(13 * 60 + 30 - (int) (Math.floorMod(System.currentTimeMillis() + (long) (zone * 3600000L), day) / 60000) - 15, 1440) + 15;
        setClock(minutes);
        AppSettings.lastTemperatureLeapCheckGmt = System.currentTimeMillis() - day;
        ServerStandIn.frontDegrees = 6;
        List<UUID> daily = check(context);
        assertTrue(HomeWeather.idleUntil(() -> shadowOf(manager).getNotification(CancelNotificationReceiver.NOTIFICATION_ID) != null, 30000));
        HomeWeather.waitFor(() -> finished(context, daily));
        // A quarter of an hour later the user took it away: a second check the same day posts
        // nothing, and its end schedules the next check, tomorrow.
        manager.cancel(CancelNotificationReceiver.NOTIFICATION_ID);
        setClock(minutes + 15);
        AlarmManager alarms = context.getSystemService(AlarmManager.class);
        alarms.cancelAll();
        List<UUID> again = check(context);
        HomeWeather.waitFor(() -> finished(context, again));
        assertNull(shadowOf(manager).getNotification(CancelNotificationReceiver.NOTIFICATION_ID));
        assertTrue(HomeWeather.idleUntil(() -> nextCheckIn(alarms) > 12 * 3600000L, 5000));
        // The next day's check (the last one yesterday) finds tomorrow as warm as today (no
        // fronts): a change under the threshold posts nothing.
        setClock(minutes + 30);
        AppSettings.lastTemperatureLeapCheckGmt = System.currentTimeMillis() - day;
        ServerStandIn.frontDegrees = 0;
        List<UUID> calm = check(context);
        HomeWeather.waitFor(() -> finished(context, calm));
        assertNull(shadowOf(manager).getNotification(CancelNotificationReceiver.NOTIFICATION_ID));
    }

    /**
     * The alarm fires: the weather update and the leap check are enqueued, and WorkManager runs
     * them (the network is there and the delay is over). Returns their ids.
     */
    private static List<UUID> check(Context context) throws Exception {
        new CheckAlarmReceiver().onReceive(context, new Intent(context, CheckAlarmReceiver.class).setPackage(context.getPackageName()));
        ListenableFuture<List<WorkInfo>> enqueued = WorkManager.getInstance(context).getWorkInfosForUniqueWork("temperature_change_check");
        HomeWeather.idleUntil(enqueued::isDone, 5000);
        List<WorkInfo> work = enqueued.get().stream().filter(w -> !w.getState().isFinished()).collect(Collectors.toList());
        assertEquals(2, work.size());
        UUID update = work.stream().filter(w -> w.getTags().contains(WeatherUpdateWorker.class.getName())).findFirst().get().getId();
        TestDriver driver = WorkManagerTestInitHelper.getTestDriver(context);
        driver.setAllConstraintsMet(update);
        driver.setInitialDelayMet(update);
        return work.stream().map(WorkInfo::getId).collect(Collectors.toList());
    }

    /** How long until the check alarm that is set goes off (its receiver is CheckAlarmReceiver), or -1. */
    private static long nextCheckIn(AlarmManager alarms) {
        return shadowOf(alarms).getScheduledAlarms().stream()
                .filter(a -> CheckAlarmReceiver.class.getName().equals(shadowOf(a.operation).getSavedIntent().getComponent().getClassName()))
                .mapToLong(a -> a.triggerAtTime - System.currentTimeMillis()).max().orElse(-1);
    }

    /** Puts the app's clock on by minutes (its GMT correction), and the servers' clock with it. */
    private static void setClock(int minutes) {
        Clock2.timezoneOffsetMinutes = minutes;
        ServerStandIn.clockOffsetMs = minutes * 60000L;
    }

    private static boolean finished(Context context, List<UUID> work) {
        try {
            for (UUID id : work) {
                if (!WorkManager.getInstance(context).getWorkInfoById(id).get().getState().isFinished()) {
                    return false;
                }
            }
            return true;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
