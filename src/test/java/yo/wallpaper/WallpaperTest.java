package yo.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;

import unnamed.AndroidPixiRenderer;
import unnamed.SessionHolder;
import unnamed.WallpaperPreloadTask;
import yo.activity.AppTestRunner;
import yo.stub.ServerStandIn;
import yo.activity.HomeWeather;

/**
 * The live wallpaper as the system runs it: the service bound, an engine attached with its surface.
 * Robolectric has no EGL, so the engine's GL thread never gets a context (EglHelper.start fails);
 * the preload goes as far as the host model and the home landscape, and waits for that context.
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
    public void anAttachedEngineLoadsTheHomeLandscapeAndWaitsForGl() throws Exception {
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

        // The surface came with the attach: the preload runs and waits for the host and for GL.
        WallpaperPreloadTask preload = engine.renderer;
        assertTrue(preload.isRunning());
        runMainUntil(() -> preload.hostReadyTask.isFinished());
        assertEquals("#home", preload.locationId);
        assertNotNull(preload.resolvedLandscapeId);
        attached.setVisibility(true);
        assertFalse(renderer.hasGlContext);
        assertEquals("Surface Created", preload.surfaceTask.getName());
        assertFalse(preload.surfaceTask.isFinished());
        assertTrue(preload.isRunning());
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
