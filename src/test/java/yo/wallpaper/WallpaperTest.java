package yo.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Binder;
import android.os.Looper;
import android.os.SystemClock;
import android.service.wallpaper.IWallpaperConnection;
import android.service.wallpaper.IWallpaperEngine;
import android.service.wallpaper.IWallpaperService;
import android.service.wallpaper.WallpaperService;

import java.io.IOException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;

import unnamed.ActionCategories;
import unnamed.AndroidPixiRenderer;
import unnamed.AuthorLandscapeState;
import unnamed.LandscapeInfoHolder;
import unnamed.LandscapeInspector;
import unnamed.LocationInfo;
import unnamed.SessionHolder;
import unnamed.WallpaperPreloadTask;
import unnamed.WallpaperSettings;
import unnamed.WeatherInspector;
import unnamed.WindWidget;
import yo.activity.AppTestRunner;
import yo.stub.ServerStandIn;
import yo.activity.HomeWeather;
import yo.lib.mp.model.YoModel;

/**
 * The live wallpaper as the system runs it: the service bound, an engine attached with its surface.
 * The engine's GL thread runs through the GL device's stand-in (stubs/yo/stub/GlDeviceStandIn):
 * the preload loads the host model and the home landscape, and the renderer draws frames.
 */
@RunWith(AppTestRunner.class)
@Config(shadows = WallpaperTest.PlainWallpaperManager.class)
public class WallpaperTest {
    /** Robolectric's WallpaperManager shadow names an SDK 36 class, which does not load on SDK 35. */
    @Implements(WallpaperManager.class)
    public static class PlainWallpaperManager {}

    private static IWallpaperEngine attached;

    @BeforeClass
    public static void startServers() throws IOException {
        HomeWeather.startServers();
    }

    @AfterClass
    public static void stopServers() {
        ServerStandIn.stop();
    }

    @Test
    public void anAttachedEngineLoadsTheHomeLandscapeAndDrawsIt() throws Exception {
        // The usual case: the app's process runs, its host is loaded before the wallpaper starts
        // (its preload then goes on at once, while the engine's GL thread sets up).
        AuthorLandscapeState.initialize();
        assertTrue(HomeWeather.idleUntil(AuthorLandscapeState::isLoadFinished, 20000));
        // The settings' "Show weather" switch is on: the wallpaper shows its weather inspector.
        WallpaperSettings.INSPECTOR.enabled = true;
        Wallpaper service = Robolectric.buildService(Wallpaper.class).create().get();
        IWallpaperService binder = IWallpaperService.Stub.asInterface(service.onBind(new Intent(WallpaperService.SERVICE_INTERFACE)));
        binder.attach(new IWallpaperConnection.Default() {
            @Override
            public void attachEngine(IWallpaperEngine engine, int displayId) {
                attached = engine;
            }
        }, new Binder(), 2013, false, 1080, 1920, new Rect(), 0, WallpaperManager.FLAG_SYSTEM, null);
        runMainUntil(() -> attached != null);
        SessionHolder engine = (SessionHolder) ReflectionHelpers.getField(attached, "mEngine");
        assertTrue(Wallpaper.isActive);
        assertNotNull(engine.controller);
        AndroidPixiRenderer renderer = (AndroidPixiRenderer) engine.getView().view;
        assertSame(engine.getGlSurfaceView(), renderer.surfaceView);

        // The surface came with the attach: the preload runs with the host, then loads the home
        // landscape on the GL thread.
        WallpaperPreloadTask preload = engine.renderer;
        assertTrue(preload.isRunning());
        runMainUntil(() -> preload.hostReadyTask.isFinished());
        assertEquals("#home", preload.locationId);
        assertNotNull(preload.resolvedLandscapeId);
        attached.setVisibility(true);
        runMainUntil(() -> preload.isFinished());
        assertTrue(preload.isSuccess());
        assertTrue(renderer.hasGlContext);
        // The GL preload's end hands the loaded landscape to the wallpaper's screen, which shows it
        // (Oxford's classic landscape is not among the built-in ones, so it is the default one).
        runMainUntil(() -> preload.wallpaperLoader != null && preload.wallpaperLoader.attached);
        assertEquals("com.yowindow.village2", preload.wallpaperLoader.getInfo().getId());
        assertTrue(preload.wallpaperLoader.getInfo().hasManifest);
        // The renderer drew frames through the stand-in while the stage was built.
        assertTrue(renderer.frameCounter > 0);

        // The home changes while the wallpaper runs: its engine's landscape is attached, its
        // location and weather are the new home's, and it goes on drawing.
        for (ServerStandIn.Place home : new ServerStandIn.Place[] {ServerStandIn.placeById("1850147"), ServerStandIn.placeById("5128581")}) {
            YoModel.INSTANCE.getLocationManager().setHomeLocationId("gn:" + home.id);
            YoModel.INSTANCE.getLocationManager().apply();
            assertTrue(home.name, HomeWeather.idleUntil(() -> home.name.equals(onGlThread(engine, () -> shown(engine)))
                    && shownTemperature(onGlThread(engine, () -> engine.getLandscapeContext().model.weather.temperature.value), home)
                    && HomeWeather.shownTemperatures(home).contains(onGlThread(engine, () -> inspectorTemperature(engine))), 60000));
            // The stand-in gives no gusts: the wind reads "3 mph", not a range to 0 ("3-0 mph").
            String wind = onGlThread(engine, () -> ((WindWidget) ((WeatherInspector) ((LandscapeInspector) engine.getView().getPendingScreen().inspectorController).second).getPart("wind")).txt.text);
            assertTrue(wind, wind.matches("\\d+ mph"));
            // The place's rain or snow ("no" when dry) stays: the debug weather laid over it sets none.
            LandscapeInfoHolder model = engine.getLandscapeContext().model;
            assertEquals(model.weatherModel.weather.current.weather.sky.precipitation.mode, onGlThread(engine, () -> model.weather.sky.precipitation.mode));
            int frames = renderer.frameCounter;
            HomeWeather.waitFor(() -> renderer.frameCounter > frames + 10);
        }
    }

    /** The name of the engine's location once its landscape nest's landscape is attached, else null (read on the GL thread). */
    private static String shown(SessionHolder engine) {
        ActionCategories landscape = engine.getView().getContent().landscapeNest.landscape;
        LocationInfo location = engine.getLandscapeContext().model.location.getCurrentLandscape();
        return landscape.attached && location != null ? location.getName() : null;
    }

    /** The text of the wallpaper's weather inspector's temperature item (read on the GL thread). */
    private static String inspectorTemperature(SessionHolder engine) {
        LandscapeInspector inspector = (LandscapeInspector) engine.getView().getPendingScreen().inspectorController;
        return inspector.second == null ? null : ((WeatherInspector) inspector.second).temperaturePart.getPrimaryView().text;
    }

    /** Whether the engine's temperature (°C) is the stand-in's at the place, in either unit. */
    private static boolean shownTemperature(Float celsius, ServerStandIn.Place place) {
        return celsius != null && (HomeWeather.shownTemperatures(place).contains(Math.round(celsius * 9 / 5 + 32) + "°")
                || HomeWeather.shownTemperatures(place).contains(Math.round(celsius) + "°"));
    }

    /** Reads the engine's state on its GL thread. */
    private static <T> T onGlThread(SessionHolder engine, Supplier<T> read) {
        AtomicReference<T> value = new AtomicReference<>();
        CountDownLatch done = new CountDownLatch(1);
        engine.getGlSurfaceView().queueEvent(() -> {
            value.set(read.get());
            done.countDown();
        });
        try {
            done.await(200, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return value.get();
    }

    /** Runs the main thread's tasks one at a time, so that nothing past the awaited step runs. */
    private static void runMainUntil(BooleanSupplier done) {
        long deadline = System.currentTimeMillis() + 30000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            if (shadowOf(Looper.getMainLooper()).isIdle()) {
                SystemClock.sleep(10);
            } else {
                shadowOf(Looper.getMainLooper()).runOneTask();
            }
        }
        assertTrue(done.getAsBoolean());
    }
}
