package yo.notification.rain;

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

import com.google.common.util.concurrent.ListenableFuture;

import java.io.IOException;
import java.net.InetAddress;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executor;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElementKt;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppSettings;
import unnamed.AuthorLandscapeState;
import unnamed.Location4;
import unnamed.LocationInfo;
import unnamed.LocationInfoCache;
import yo.activity.AppTestRunner;
import yo.lib.mp.model.YoModel;
import yo.activity.HomeWeather;
import yo.stub.ServerStandIn;

/** The morning rain check: the alarm's broadcast, the weather update and rain workers, the notification. */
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
    public void theAlarmRunsTheCheckThatPostsTheRainNotification() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // WorkManager's steps run on the main thread, after what the model has posted there, as its
        // steps run after the model's on a device.
        Executor main = ContextCompat.getMainExecutor(context);
        WorkManagerTestInitHelper.initializeTestWorkManager(context, new Configuration.Builder().setExecutor(main).setTaskExecutor(new SynchronousExecutor()).build(),
                WorkManagerTestInitHelper.ExecutorsMode.PRESERVE_EXECUTORS);
        // Home is a place (found by the search, so its info is known) where the stand-in has rain
        // before the end of its day: the check looks at the rest of today.
        ServerStandIn.Place home = ServerStandIn.PLACES.stream().filter(CheckAlarmReceiverTest::rainsLaterToday).findFirst().get();
        AuthorLandscapeState.initialize();
        HomeWeather.idleUntil(AuthorLandscapeState.loadTask::isFinished, 20000);
        String info = ServerStandIn.locationInfo(Map.of("request", "location", "location", "gn:" + home.id), InetAddress.getLoopbackAddress(), System.currentTimeMillis());
        LocationInfoCache.put(new LocationInfo(new Location4(JsonElementKt.getJsonObject(
                JsonElementKt.getJsonObject(Json.Default.parseToJsonElement(info)).get("l")))));
        YoModel.INSTANCE.getLocationManager().setHomeLocationId("gn:" + home.id);
        YoModel.INSTANCE.getLocationManager().apply();
        HomeWeather.switchOnNotification("umbrella");
        // Yesterday's check is done; forced as the debug menu's check, so that it runs at any hour
        // (else only from 06:00 to 12:00 at home).
        AppSettings.lastRainCheckGmt = System.currentTimeMillis() - 86400000L;
        AuthorLandscapeState.rainNotificationController.forced = true;

        new CheckAlarmReceiver().onReceive(context, new Intent(context, CheckAlarmReceiver.class).setPackage(context.getPackageName()));
        ListenableFuture<List<WorkInfo>> enqueued = WorkManager.getInstance(context).getWorkInfosForUniqueWork("rain_check");
        HomeWeather.idleUntil(enqueued::isDone, 5000);
        List<WorkInfo> work = enqueued.get();
        assertEquals(2, work.size());
        // The network is there and the delay is over: the weather update runs, then the rain check.
        UUID update = work.stream().filter(w -> w.getTags().contains(RainWeatherUpdateWorker.class.getName())).findFirst().get().getId();
        TestDriver driver = WorkManagerTestInitHelper.getTestDriver(context);
        driver.setAllConstraintsMet(update);
        driver.setInitialDelayMet(update);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue(HomeWeather.idleUntil(() -> shadowOf(manager).getNotification(CancelNotificationReceiver.NOTIFICATION_ID) != null, 30000));
        Notification rain = shadowOf(manager).getNotification(CancelNotificationReceiver.NOTIFICATION_ID);
        assertEquals("warnings", rain.getChannelId());
        assertTrue(rain.extras.getCharSequence(Notification.EXTRA_TITLE).toString().startsWith("Rain expected"));
        assertTrue(rain.extras.getCharSequence(Notification.EXTRA_TEXT).toString().endsWith(home.name));
    }

    /** Whether one of the stand-in's forecast hours from now to the place's midnight has rain. */
    private static boolean rainsLaterToday(ServerStandIn.Place place) {
        long step = 3 * 3600000L;
        long end = ZonedDateTime.now(ZoneId.of(place.timeZone)).with(LocalTime.of(23, 59)).toInstant().toEpochMilli();
        for (long t = System.currentTimeMillis() / step * step; t < end / step * step; t += step) {
            if (ServerStandIn.raining(place, t)) {
                return true;
            }
        }
        return false;
    }
}
