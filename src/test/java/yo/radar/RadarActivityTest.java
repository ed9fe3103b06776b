package yo.radar;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Build;
import android.os.SystemClock;
import android.view.MotionEvent;

import androidx.lifecycle.Lifecycle;

import java.io.IOException;
import java.time.Instant;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import unnamed.AuthorLandscapeState;
import unnamed.Callback2;
import unnamed.LayerDescriptor;
import unnamed.ParamCache;
import unnamed.PrecipRadarLayer;
import unnamed.RadarFragment;
import unnamed.ScopeInitializer;
import unnamed.TileCache;
import unnamed.TileRepository;
import unnamed.TimeValue;
import yo.activity.AppTestRunner;
import yo.app.R;
import yo.lib.mp.model.YoModel;
import yo.lib.mp.model.radar.CapabilitiesData;
import yo.radar.view.MapTouchInterceptView;
import yo.radar.view.TimeLineSeekBar;
import yo.stub.MapStandIn;
import yo.stub.ServerStandIn;
import yo.activity.HomeWeather;

@RunWith(AppTestRunner.class)
public class RadarActivityTest {
    @BeforeClass
    public static void startServers() throws IOException {
        HomeWeather.startServers();
    }

    @AfterClass
    public static void stopServers() {
        ServerStandIn.stop();
    }

    @Test
    public void theRadarPlaysTheHomesFramesWithTheMapServersTiles() {
        // The radar opens from its shortcut (no extras: the home's radar), once the host has loaded.
        AuthorLandscapeState.taskQueue.whenReady(() -> { });
        HomeWeather.waitFor(AuthorLandscapeState.taskQueue::isReady);
        // London has Europe's radar; Tokyo, one of the app's recent places, Eastern Asia's; New York the NWS radar.
        playsTheRadar("gn:2643743", PrecipRadarLayer.FORECA_EU_RADAR, false);
        // An hour on, the radar's token has run out while its capabilities are still fresh: the next
        // radar takes a new token and keeps it.
        YoModel.INSTANCE.getRadar().getAuthenticationData().timestamp -= 3600 * 1000L;
        playsTheRadar("gn:1850147", PrecipRadarLayer.FORECA_EASTERN_ASIA_RADAR, false);
        assertTrue(YoModel.INSTANCE.getRadar().isAuthenticationDatValid());
        playsTheRadar("gn:5128581", PrecipRadarLayer.NWS_RADAR, true);
        // The tiles' loader's new token is the radar's too.
        HomeWeather.waitFor(YoModel.INSTANCE.getRadar()::isAuthenticationDatValid);
        // The radars and the tiles' loader asked for their tokens with the login and password in
        // the request bodies, never in the addresses.
        assertTrue(ServerStandIn.radarTokenUrls.size() >= 3);
        assertTrue(ServerStandIn.radarTokenUrls.toString(), ServerStandIn.radarTokenUrls.stream().noneMatch(url -> url.contains("password")));
        // Where the remote config says HTTPS is broken on this Android version, the map server's
        // address that they go to keeps its HTTPS.
        Map<String, String> config = FirebaseRemoteConfig.getInstance().values;
        synchronized (config) {
            config.put("foreca_radar_base_url", "https://map.skyapp.example/");
            config.put("https_stable_since_android_api", String.valueOf(Build.VERSION.SDK_INT + 1));
        }
        assertTrue(YoModel.INSTANCE.getRemoteConfig().isHttpsBroken());
        assertTrue(YoModel.INSTANCE.getRadar().buildBaseUrl(null).startsWith("https://map."));
    }

    private static void playsTheRadar(String home, PrecipRadarLayer radar, boolean tokenRunsOut) {
        YoModel.INSTANCE.getLocationManager().setHomeLocationId(home);
        ActivityController<RadarActivity> controller = Robolectric.buildActivity(RadarActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RadarActivity.class)).setup();
        RadarActivity activity = controller.get();
        HomeWeather.waitFor(() -> activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof RadarFragment);
        RadarFragment fragment = (RadarFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertEquals(Lifecycle.State.RESUMED, activity.getLifecycle().getCurrentState());
        assertEquals(radar, fragment.viewModel.getRadarType());
        // The map server's frames reach the time bar: the radar's last ones, now (LIVE) and the forecast (none for NWS's).
        HomeWeather.waitFor(() -> fragment.playButton.isEnabled());
        List<TimeValue> frames = fragment.viewModel.history;
        TimeLineSeekBar bar = fragment.controlBar.getTimeLineSeekBar();
        assertEquals(frames.size() - 1, bar.getMax());
        assertTrue(frames.get(bar.getProgress()).isNow && bar.getProgress() > 0 && (bar.getProgress() < bar.getMax() || radar == PrecipRadarLayer.NWS_RADAR));
        assertEquals("LIVE", bar.getSeekBarWithLabel().getLabelForProgress());
        MapStandIn map = MapStandIn.maps.get(MapStandIn.maps.size() - 1);
        HomeWeather.waitFor(() -> showsItsTiles(map, frames.get(bar.getProgress())));
        if (tokenRunsOut) {
            // The token runs out before Play: the tiles' loader signs in itself.
            YoModel.INSTANCE.getRadar().getAuthenticationData().timestamp -= 3600 * 1000L;
        }
        // Play steps through the frames, each shown with its tiles; a second tap pauses.
        int live = bar.getProgress();
        fragment.playButton.performClick();
        HomeWeather.waitFor(() -> bar.getProgress() != live);
        fragment.playButton.performClick();
        assertFalse(fragment.tileOverlayController.playing);
        TimeValue shown = fragment.viewModel.getCurrentMoment();
        assertEquals(frames.indexOf(shown), bar.getProgress());
        assertFalse(shown.equals(null) || shown.equals(shown.label));
        HomeWeather.waitFor(() -> showsItsTiles(map, shown));
        // A tile asked for before the radar's capabilities are in is scaled from the loaded tile
        // under it, not a crash.
        TileRepository repository = fragment.tileOverlayController.tileRepository;
        CapabilitiesData capabilities = repository.getCapabilities();
        repository.setCapabilities(null);
        int[] t = map.tilesInView().get(0);
        ParamCache child = repository.getTile(new LayerDescriptor(2 * t[0], 2 * t[1], t[2] + 1, shown, shown.timeZone));
        repository.setCapabilities(capabilities);
        assertTrue(child != null && child.isLoaded());
        // A touch on a tile dragged slowly across the map (steps under the touch slop, past it in
        // all) is a drag, not a tap on the tile.
        MapTouchInterceptView touch = fragment.mapTouchInterceptView;
        Callback2 tileHit = touch.interceptor;
        touch.interceptor = event -> Boolean.TRUE;
        int[] taps = {0};
        ScopeInitializer countTaps = event -> taps[0]++;
        touch.tapGesture.add(countTaps);
        long down = SystemClock.uptimeMillis();
        float step = Math.max(1, touch.touchSlop / 2);
        touch.onInterceptTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 100, 100, 0));
        for (int i = 1; i <= 6; i++) {
            touch.onInterceptTouchEvent(MotionEvent.obtain(down, down + i, MotionEvent.ACTION_MOVE, 100 + i * step, 100, 0));
        }
        touch.onInterceptTouchEvent(MotionEvent.obtain(down, down + 7, MotionEvent.ACTION_UP, 100 + 6 * step, 100, 0));
        assertEquals(0, taps[0]);
        touch.tapGesture.remove(countTaps);
        touch.interceptor = tileHit;
        controller.pause().stop().destroy();
    }

    /**
     * The map shows one radar overlay, the frame's: for each tile in view, the app's tile of that place
     * and time, cut from the map server's own tile (the radar's lowest zoom) of that place and time.
     */
    private static boolean showsItsTiles(MapStandIn map, TimeValue frame) {
        List<MapStandIn.Overlay> shown = map.tileOverlays.stream().filter(o -> o.visible).collect(Collectors.toList());
        List<int[]> inView = map.tilesInView();
        if (shown.size() != 1 || inView.isEmpty()) {
            return false;
        }
        for (int[] t : inView) {
            ParamCache tile = TileCache.get(new LayerDescriptor(t[0], t[1], t[2], frame, frame.timeZone));
            com.google.android.gms.maps.model.Tile onMap = shown.get(0).tiles.get(t[2] + "/" + t[0] + "/" + t[1]);
            if (tile == null || !tile.isLoaded() || onMap == null || !java.util.Arrays.equals(tile.data, onMap.data)) {
                return false;
            }
            int z = ServerStandIn.RADAR_MIN_ZOOM;
            ParamCache served = TileCache.get(new LayerDescriptor(t[0] >> (t[2] - z), t[1] >> (t[2] - z), z, frame, frame.timeZone));
            assertArrayEquals(ServerStandIn.radarTile(z, t[0] >> (t[2] - z), t[1] >> (t[2] - z),
                    Instant.ofEpochMilli(frame.timeMillis).toString(), frame.timeZone.code), served.data);
        }
        return true;
    }
}
