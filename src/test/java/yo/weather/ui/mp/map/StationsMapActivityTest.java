package yo.weather.ui.mp.map;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.SystemClock;

import java.io.IOException;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import unnamed.OperationResult;
import unnamed.StationItem;
import unnamed.StationsMapFragment;
import yo.activity.AppTestRunner;
import yo.stub.ServerStandIn;
import yo.activity.HomeWeather;

/** The weather stations around a location, as the current weather settings open the map. */
@RunWith(AppTestRunner.class)
public class StationsMapActivityTest {
    @BeforeClass
    public static void startServers() throws IOException {
        HomeWeather.startServers();
    }

    @AfterClass
    public static void stopServers() {
        ServerStandIn.stop();
    }

    @Test
    public void theMapLoadsTheStationsAroundTheLocation() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StationsMapActivity.class);
        intent.putExtra("extra_lat", 51.5085);
        intent.putExtra("extra_long", -0.1257);
        intent.putExtra("location_id", "gn:2643743");
        StationsMapActivity activity = Robolectric.buildActivity(StationsMapActivity.class, intent).setup().get();
        waitFor(() -> activity.getSupportFragmentManager().findFragmentById(2131362295) instanceof StationsMapFragment);
        StationsMapFragment fragment = (StationsMapFragment) activity.getSupportFragmentManager().findFragmentById(2131362295);
        waitFor(() -> fragment.viewModel.stateB.value != null);
        List<StationItem> stations = (List<StationItem>) ((OperationResult) fragment.viewModel.stateB.value).data;
        assertEquals(3, stations.size());
        assertEquals("ST2643743", stations.get(0).identifier);
    }

    private static void waitFor(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < deadline && !condition.getAsBoolean()) {
            ShadowLooper.idleMainLooper();
            SystemClock.sleep(20);
        }
    }
}
