package yo.daydream;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Binder;
import android.os.IRemoteCallback;
import android.service.dreams.DreamActivity;
import android.service.dreams.DreamService;
import android.service.dreams.IDreamManager;
import android.service.dreams.IDreamService;
import android.view.ViewGroup;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import unnamed.ActionCategories;
import unnamed.DisplayObject;
import unnamed.GlSurfaceHost;
import unnamed.GroupActor;
import unnamed.LandscapeIndex;
import unnamed.LandscapePresenter;
import unnamed.TextField;
import yo.activity.AppTestRunner;
import yo.app.R;
import yo.stub.ServerStandIn;
import yo.activity.HomeWeather;
import yo.lib.mp.model.LandscapeManager;
import yo.lib.mp.model.YoModel;
import yo.lib.mp.model.landscape.NativeLandscapeIds;

/**
 * The daydream as the system runs it: the service bound and attached, its window hosted by the
 * DreamActivity that the dream manager starts, dreaming started once the window is attached; its
 * landscape window's engine runs through the GL device's stand-in (stubs/yo/stub/GlDeviceStandIn).
 */
@RunWith(AppTestRunner.class)
public class YoDreamServiceTest {
    private static Intent dreamActivity;

    @BeforeClass
    public static void startServers() throws IOException {
        HomeWeather.startServers();
    }

    @AfterClass
    public static void stopServers() {
        ServerStandIn.stop();
    }

    @Test
    public void theDreamShowsTheLandscapeWindow() throws Exception {
        YoDreamService service = Robolectric.buildService(YoDreamService.class).create().get();
        // The system's dream manager starts the dream's window as a DreamActivity.
        ReflectionHelpers.setField(DreamService.class, service, "mDreamManager", new IDreamManager.Default() {
            @Override
            public void startDreamActivity(Intent intent) {
                dreamActivity = intent;
            }
        });
        IDreamService binder = IDreamService.Stub.asInterface(service.onBind(new Intent(DreamService.SERVICE_INTERFACE)));
        binder.attach(new Binder(), false, false, new IRemoteCallback.Default());
        ShadowLooper.idleMainLooper();
        assertNotNull(dreamActivity);
        ActivityController<DreamActivity> window = Robolectric.buildActivity(DreamActivity.class, dreamActivity).setup();
        HomeWeather.waitFor(() -> service.win != null);
        // Dreaming has started and the dream's window holds the landscape window's GL view.
        assertTrue(service.isVisible);
        ViewGroup content = service.getWindow().getDecorView().findViewById(R.id.main_content);
        assertSame(service.win.container, content);
        GlSurfaceHost surface = (GlSurfaceHost) content.getChildAt(0);

        // Its engine runs on the GL thread (the GL device's stand-in): the home's landscape (or the
        // default one, for a built-in id that the app does not carry) loads into the window, and
        // frames are drawn with it.
        LandscapeManager landscapes = YoModel.INSTANCE.getLandscapeManager();
        String homeLandscape = landscapes.resolveSelectedLandscapeId();
        String landscapeId = NativeLandscapeIds.isNative(homeLandscape) && LandscapeIndex.INSTANCE.findLandscape(homeLandscape) == null ? landscapes.getDefaultLandscapeId() : homeLandscape;
        HomeWeather.waitFor(() -> service.win.glView != null && isShown(service.win.glView.landscapeNest, landscapeId));
        int frames = surface.renderer.frameCounter;
        HomeWeather.waitFor(() -> surface.renderer.frameCounter > frames);
        // Its header names the home (the app's fallback home for a new user).
        HomeWeather.waitFor(() -> stageTexts(surface).contains(ServerStandIn.DEFAULT_HOME.name));

        // The home changes twice while it dreams (Los Angeles, then Tokyo): the engine shows each
        // new home's landscape, name and weather and goes on drawing.
        String[][] homes = {{"5368361", "com.yowindow.seaside"}, {"1850147", "com.yowindow.village2"}};
        for (String[] home : homes) {
            ServerStandIn.Place place = ServerStandIn.placeById(home[0]);
            YoModel.INSTANCE.getLocationManager().setHomeLocationId("gn:" + place.id);
            YoModel.INSTANCE.getLocationManager().apply();
            boolean shown = HomeWeather.idleUntil(() -> isShown(service.win.glView.landscapeNest, home[1])
                    && stageTexts(surface).contains(place.name) && !Collections.disjoint(stageTexts(surface), HomeWeather.shownTemperatures(place)), 60000);
            assertTrue(home[1] + " " + place.name + " " + HomeWeather.shownTemperatures(place) + " not in " + stageTexts(surface), shown);
            int framesNow = surface.renderer.frameCounter;
            HomeWeather.waitFor(() -> surface.renderer.frameCounter > framesNow + 10);
        }

        // The device wakes: the dream manager detaches the dream and its window goes; the window
        // lets go of its engine.
        binder.detach();
        window.pause().stop().destroy();
        assertNull(service.win);
    }

    /** The texts of the visible TextFields on the engine's stage, read on its GL thread. */
    private static List<String> stageTexts(GlSurfaceHost surface) {
        List<String> texts = new ArrayList<>();
        CountDownLatch read = new CountDownLatch(1);
        surface.queueEvent(() -> {
            collectTexts(surface.renderer.stage, texts);
            read.countDown();
        });
        try {
            read.await(200, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return texts;
    }

    private static void collectTexts(DisplayObject object, List<String> texts) {
        if (object instanceof TextField && object.isVisible()) {
            texts.add(((TextField) object).text);
        }
        if (object instanceof GroupActor && object.isVisible()) {
            for (DisplayObject child : ((GroupActor) object).getChildren()) {
                collectTexts(child, texts);
            }
        }
    }

    private static boolean isShown(LandscapePresenter presenter, String id) {
        ActionCategories landscape = presenter == null ? null : presenter.landscape;
        return landscape != null && landscape.attached && landscape.landscapeInfo != null && id.equals(landscape.landscapeInfo.getId());
    }
}
