package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;

import androidx.work.Data;
import androidx.work.testing.TestListenableWorkerBuilder;

import java.io.IOException;
import java.time.Duration;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import yo.activity.AppTestRunner;
import yo.activity.HomeWeather;
import yo.host.worker.WeatherDownloadWorker;
import yo.stub.ServerStandIn;

/** The home's severe weather alert, from the current weather's alert report, is posted as a notification. */
@RunWith(AppTestRunner.class)
public class AlertNotificationControllerTest {
    @BeforeClass
    public static void startServers() throws IOException {
        HomeWeather.startServers();
        // The server's alert for the home is severe.
        ServerStandIn.alertLevel = 2;
    }

    @AfterClass
    public static void stopServers() {
        ServerStandIn.alertLevel = -1;
        ServerStandIn.stop();
    }

    @Test
    public void theHomesSevereAlertIsPosted() {
        Context context = RuntimeEnvironment.getApplication();
        HomeWeather.loadHostWithHome();
        // The scheduler's periodic download of the home's current weather for the alerts (its input as it builds it).
        Data input = new Data.Builder().putString("locationId", "#home").putString("requestId", "current").putString("clientItem", "alertsNotification").build();
        TestListenableWorkerBuilder.from(context, WeatherDownloadWorker.class).setInputData(input).build().startWork();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The main thread's tasks run one at a time, as the clock moves on in real time, until the
        // notification is posted.
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        long deadline = System.currentTimeMillis() + 30000;
        Notification alert;
        while ((alert = shadowOf(manager).getNotification(34)) == null && System.currentTimeMillis() < deadline) {
            if (looper.isIdle()) {
                SystemClock.sleep(20);
                ShadowSystemClock.advanceBy(Duration.ofMillis(20));
            } else {
                looper.runOneTask();
            }
        }
        assertNotNull(alert);
        assertEquals("alerts", alert.getChannelId());
        String title = alert.extras.getCharSequence(Notification.EXTRA_TITLE).toString();
        String report = ServerStandIn.alerts(ServerStandIn.PLACES.get(0), ServerStandIn.DEFAULT_PROVIDER, System.currentTimeMillis());
        assertTrue(title, report.contains("\"title\":\"" + title + "\""));
        // The checks that follow (the alert marked shown, the next report) keep it while its alert stands.
        assertFalse(HomeWeather.idleUntil(() -> shadowOf(manager).getNotification(34) == null, 5000));
    }
}
