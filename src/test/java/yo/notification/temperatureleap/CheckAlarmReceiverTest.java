package yo.notification.temperatureleap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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

import com.google.common.util.concurrent.ListenableFuture;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import unnamed.AuthorLandscapeState;
import yo.activity.AppTestRunner;
import yo.activity.HomeWeather;
import yo.stub.ServerStandIn;

/** The temperature-leap check: the alarm's broadcast, the weather update and check workers, the notification. */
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
        // Forced as the debug menu's check, so that it runs at any hour (else only from 13:00 to 15:00
        // at home, once a day).
        AuthorLandscapeState.temperatureLeapNotificationController.forceCheck = true;

        new CheckAlarmReceiver().onReceive(context, new Intent(context, CheckAlarmReceiver.class).setPackage(context.getPackageName()));
        ListenableFuture<List<WorkInfo>> enqueued = WorkManager.getInstance(context).getWorkInfosForUniqueWork("temperature_change_check");
        HomeWeather.idleUntil(enqueued::isDone, 5000);
        List<WorkInfo> work = enqueued.get();
        assertEquals(2, work.size());
        // The network is there and the delay is over: the weather update runs, then the leap check.
        UUID update = work.stream().filter(w -> w.getTags().contains(WeatherUpdateWorker.class.getName())).findFirst().get().getId();
        TestDriver driver = WorkManagerTestInitHelper.getTestDriver(context);
        driver.setAllConstraintsMet(update);
        driver.setInitialDelayMet(update);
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
    }
}
