package yo.widget.forecast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.testing.TestDriver;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.google.common.util.concurrent.ListenableFuture;

import java.io.IOException;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import yo.activity.AppTestRunner;
import yo.stub.ServerStandIn;
import yo.widget.WidgetJob;

/**
 * The forecast widget, configured for the home, shows today's temperature and, once the app's
 * periodic forecast download has run as WorkManager runs it, the next days.
 */
@RunWith(AppTestRunner.class)
@Config(shadows = WidgetJob.PlainWallpaperManager.class)
public class ForecastWidgetTest {
    @BeforeClass
    public static void startServers() throws IOException {
        WidgetJob.startServers();
    }

    @AfterClass
    public static void stopServers() {
        ServerStandIn.stop();
    }

    @Test
    public void forecastWidgetShowsTodayAndTheNextDays() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // WorkManager's steps run at once on the calling thread (the scheduler waits for them on the main thread).
        WorkManagerTestInitHelper.initializeTestWorkManager(context);
        View views = WidgetJob.create(13, ForecastWidgetConfigurationActivity.class, ForecastWidgetProvider.class, "day_temperature");
        // The network is there: the home's periodic forecast download runs.
        ListenableFuture<List<WorkInfo>> enqueued = WorkManager.getInstance(context).getWorkInfosForUniqueWork("weather_download:#home/forecast");
        WidgetJob.idleUntil(enqueued::isDone, 5000);
        assertEquals(1, enqueued.get().size());
        TestDriver driver = WorkManagerTestInitHelper.getTestDriver(context);
        driver.setAllConstraintsMet(enqueued.get().get(0).getId());
        driver.setPeriodDelayMet(enqueued.get().get(0).getId());
        WidgetJob.idleUntil(() -> WidgetJob.texts(views, "day_temperature").stream().allMatch(t -> t.matches("-?\\d+°")), 30000);
        List<String> temperatures = WidgetJob.texts(views, "day_temperature");
        assertEquals(WidgetJob.homeTemperature(), temperatures.get(0));
        assertEquals(List.of("Today"), WidgetJob.texts(views, "today_name"));
        // The next days, as many as the widget's width holds, each with its temperature.
        assertEquals(temperatures.size() - 1, WidgetJob.texts(views, "day_name").size());
        assertTrue(temperatures.toString(), temperatures.size() > 2 && temperatures.stream().allMatch(t -> t.matches("-?\\d+°")));
    }
}
