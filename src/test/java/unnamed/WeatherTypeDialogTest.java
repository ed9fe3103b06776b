package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;

import androidx.appcompat.app.AppCompatActivity;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.testing.TestListenableWorkerBuilder;

import com.google.common.util.concurrent.ListenableFuture;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import yo.activity.AppTestRunner;
import yo.host.worker.ReportWeatherWorker;
import yo.stub.ServerStandIn;
import yo.activity.HomeWeather;

/** The user reports the weather outside: the report is sent to the servers by the "SendWeatherWorker" work. */
@RunWith(AppTestRunner.class)
public class WeatherTypeDialogTest {
    @BeforeClass
    public static void startServers() throws IOException {
        HomeWeather.startServers();
    }

    /** The reports' server is named with https: the stand-in answers it over http, through the proxy above. */
    private static void reportsOverHttp() {
        // Rebuilds the shared client with an interceptor that switches each request's scheme to
        // http while keeping host, path and query. The rebuilt client replaces JsonUtils.client
        // for every later caller in this process.
        JsonUtils.client = JsonUtils.client.newBuilder().addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                .url(chain.request().url().newBuilder().scheme("http").build()).build())).build();
    }

    @AfterClass
    public static void stopServers() {
        ServerStandIn.stop();
    }

    @Test
    public void theReportIsSent() throws Exception {
        AuthorLandscapeState.taskQueue.whenReady(() -> { });
        waitFor(AuthorLandscapeState.taskQueue::isReady);
        reportsOverHttp();
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        WeatherTypeDialog dialog = new WeatherTypeDialog();
        dialog.show(activity.getSupportFragmentManager(), "weather_type");
        // Idling the main looper lets the fragment transaction from show run, so getDialog is not
        // null below.
        ShadowLooper.idleMainLooper();
        assertTrue(dialog.getDialog().isShowing());
        // The report button: rain, kept for 15 minutes.
        new WeatherReportAction(0, new ParcelableMutableIntState(0), new ParcelableMutableIntState(0), dialog).invoke();
        // get blocks on the future; index 0 expects the action to have enqueued one work item
        // under that name.
        List<WorkInfo> infos = WorkManager.getInstance(activity).getWorkInfosForUniqueWork("SendWeatherWorker").get();
        assertEquals(WorkInfo.State.ENQUEUED, infos.get(0).getState());
        assertTrue(dialog.wasShown);

        // The work runs once it has a network (the worker as WorkManager builds it from the request).
        String id = infos.get(0).getId().toString();
        // The work database is read on a separate single-thread executor, because WorkManager's
        // Room database rejects queries on the main thread.
        Data input = Executors.newSingleThreadExecutor().submit(() ->
                WorkManagerImpl.getInstance(activity).getWorkDatabase().workSpecDao().getWorkSpec(id).input).get();
        assertEquals("rain", input.getString("weather"));
        ListenableFuture<ListenableWorker.Result> result =
                TestListenableWorkerBuilder.from(activity, ReportWeatherWorker.class).setInputData(input).build().startWork();
        waitFor(result::isDone);
        assertEquals(ListenableWorker.Result.success(), result.get());
    }

    /**
     * Unlike HomeWeather.waitFor, this does not assert: it just returns at the 30 s deadline, and
     * callers rely on their own later assertions.
     */
    private static void waitFor(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < deadline && !condition.getAsBoolean()) {
            ShadowLooper.idleMainLooper();
            SystemClock.sleep(20);
        }
    }
}
