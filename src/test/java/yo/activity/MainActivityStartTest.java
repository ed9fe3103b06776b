package yo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import unnamed.AdsBannerDelegate;
import unnamed.AndroidGlView;
import unnamed.DelayedCallbackQueue;
import unnamed.DisplayObject;
import unnamed.GroupActor;
import unnamed.HudScreenBase;
import unnamed.LabeledButton;
import unnamed.LandscapeIndex;
import unnamed.LandscapePresenter;
import unnamed.LandscapeShotController;
import unnamed.MainFragment;
import unnamed.Renderer2;
import unnamed.ShotAction;
import unnamed.WaitScreenWidget;
import unnamed.TextField;
import unnamed.TimeBarView;
import yo.host.YoWindowApplication;
import yo.lib.mp.model.LandscapeManager;
import yo.lib.mp.model.YoModel;
import yo.lib.mp.model.landscape.NativeLandscapeIds;
import yo.lib.mp.model.options.UiOptions;
import yo.stub.ServerStandIn;

/**
 * The program's start, as Android runs it: the Application from the manifest, then MainActivity
 * through its lifecycle to resumed, with the servers' stand-in answering on this machine and the
 * GL device's stand-in (stubs/yo/stub/GlDeviceStandIn) under the window's GL surface. The home is
 * the app's fallback home (Oxford), or the stand-in's place that -Dhome names (Tokyo, New York...). It leaves a picture of the window's Android views in target/main-window.png and prints
 * the texts that they show, the texts of the engine's stage and the landscape that the window
 * shows (README: "How the program starts"). The inspector panel, opened, shows its tiles and the
 * engine goes on.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityStartTest {
    @BeforeClass
    public static void startServers() throws IOException {
        HomeWeather.startServers();
    }

    @AfterClass
    public static void stopServers() {
        ServerStandIn.stop();
    }

    @Test
    public void theAppStartsAndShowsItsMainWindow() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof YoWindowApplication);
        // A new user's home is the app's fallback place; -Dhome=NAME or ID picks one of the stand-in's places.
        String homeName = System.getProperty("home");
        ServerStandIn.Place home = homeName == null ? ServerStandIn.DEFAULT_HOME : ServerStandIn.PLACES.stream()
                .filter(p -> p.name.equalsIgnoreCase(homeName) || p.id.equals(homeName)).findFirst().get();
        if (homeName != null) {
            HomeWeather.loadHostWithHome("gn:" + home.id);
        }
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        // The model loads on its own threads and posts back to the main thread.
        long deadline = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < deadline && !hasMainFragment(activity)) {
            ShadowLooper.idleMainLooper();
            SystemClock.sleep(20);
        }
        assertEquals(Lifecycle.State.RESUMED, activity.getLifecycle().getCurrentState());
        assertTrue(hasMainFragment(activity));

        // The window's engine runs on its GL thread: its stage shows the home and its weather.
        MainFragment fragment = (MainFragment) activity.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof MainFragment).findFirst().get();
        // The HUD's texts (the wait screen over it, shown while the window loads, is left out): the
        // home's name and the stand-in's temperature, in the unit that the app shows.
        boolean shown = HomeWeather.idleUntil(() -> {
            List<String> hud = stageTexts(fragment, false);
            return hud.contains(home.name) && !Collections.disjoint(hud, HomeWeather.shownTemperatures(home));
        }, 90000);
        assertTrue(home.name + " " + HomeWeather.shownTemperatures(home) + " not in " + stageTexts(fragment, true), shown);
        List<String> stageTexts = stageTexts(fragment, true);

        View decor = activity.getWindow().getDecorView();
        Bitmap picture = Bitmap.createBitmap(Math.max(decor.getWidth(), 1), Math.max(decor.getHeight(), 1), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(picture));
        try (OutputStream out = new FileOutputStream("target/main-window.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        printTexts(decor);
        for (String text : stageTexts) {
            System.out.println("main window stage text: " + text);
        }
        // The engine holds the home's own landscape: a photo landscape from the landscape server
        // (London's, New York's), or a built-in one (the default for one that the app does not carry).
        LandscapeManager landscapes = YoModel.INSTANCE.getLandscapeManager();
        String homeLandscape = landscapes.resolveLandscapeIdForLocationId("#home");
        String landscapeId = NativeLandscapeIds.isNative(homeLandscape) && LandscapeIndex.INSTANCE.findLandscape(homeLandscape) == null ? landscapes.getDefaultLandscapeId() : homeLandscape;
        String shownLandscape = fragment.getModel().getMainScreen().getLandscape().getInfo().getId();
        System.out.println("main window landscape: " + shownLandscape);
        assertEquals(landscapeId, shownLandscape);
        // The window is up: the wait screen that its start showed for the first load goes.
        WaitScreenWidget waitScreen = ((HudScreenBase) (Object) fragment.getModel()).getWaitScreenController().widget;
        HomeWeather.waitFor(() -> !waitScreen.isVisible());
        // The LIVE button's padding, left to right: its start (8 on a phone) on its left, its end (12) on its right.
        LabeledButton live = fragment.getModel().getMainScreen().liveButtonController.button;
        HomeWeather.waitFor(() -> live.getPaddingRight() > 0);
        assertTrue(live.getPaddingLeft() + " " + live.getPaddingRight(), live.getPaddingLeft() < live.getPaddingRight());

        // The inspector panel, opened as its folder opens it (the HUD's inspector option): its tiles
        // show the home's details and the engine goes on drawing.
        UiOptions.Hud.inspector.setVisible(true);
        HomeWeather.waitFor(() -> stageTexts(fragment, false).stream().anyMatch(t -> t.startsWith("Moon Phase")));
        Renderer2 renderer = ((AndroidGlView) fragment.getModel()).surfaceView.renderer;
        int frames = renderer.frameCounter;
        HomeWeather.waitFor(() -> renderer.frameCounter > frames + 10);

        // The time bar's moment moves three hours on, as a drag along the bar sets it (on the GL
        // thread): the bar's axis hears it and the engine goes on drawing.
        TimeBarView timeBar = fragment.getModel().getMainScreen().getTimeBarController().getTimeBar();
        ((AndroidGlView) fragment.getModel()).surfaceView.queueEvent(() -> timeBar.timeState.setLocalTime(timeBar.timeState.getLocalTime() + 3 * 3600000L));
        HomeWeather.waitFor(() -> !timeBar.timeState.live);
        int framesThen = renderer.frameCounter;
        HomeWeather.waitFor(() -> renderer.frameCounter > framesThen + 10);

        // The store shots' Play/Pause command, queued on the window's thread as its picker queues
        // it, pauses the landscape, and the next one plays it again.
        AdsBannerDelegate app = fragment.getWindowController();
        LandscapePresenter nest = ((HudScreenBase) app.getGlView().getStage().content).getLandscapeNest();
        LandscapeShotController shots = new LandscapeShotController(app);
        ((DelayedCallbackQueue) app.getThreadController()).enqueue(new ShotAction("pause", shots));
        HomeWeather.waitFor(() -> shots.paused && !nest.playing);
        ((DelayedCallbackQueue) app.getThreadController()).enqueue(new ShotAction("pause", shots));
        HomeWeather.waitFor(() -> !shots.paused && nest.playing);
    }

    private static boolean hasMainFragment(MainActivity activity) {
        return activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof MainFragment);
    }

    /** The texts of the TextFields on the window's stage, read on its GL thread (the window's other tests read them too). */
    public static List<String> stageTexts(MainFragment fragment, boolean withWaitScreen) {
        List<String> texts = new ArrayList<>();
        if (fragment.getWindowController().glView == null) {
            return texts;
        }
        AndroidGlView view = (AndroidGlView) fragment.getModel();
        CountDownLatch read = new CountDownLatch(1);
        view.surfaceView.queueEvent(() -> {
            if (view.surfaceView.renderer.stage != null) {
                collectTexts(view.surfaceView.renderer.stage, texts, withWaitScreen);
            }
            read.countDown();
        });
        try {
            read.await(200, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return texts;
    }

    private static void collectTexts(DisplayObject object, List<String> texts, boolean withWaitScreen) {
        if (!object.isVisible() || (!withWaitScreen && object instanceof WaitScreenWidget)) {
            return;
        }
        if (object instanceof TextField && !((TextField) object).text.isEmpty()) {
            texts.add(((TextField) object).text);
        }
        if (object instanceof GroupActor) {
            for (DisplayObject child : ((GroupActor) object).getChildren()) {
                collectTexts(child, texts, withWaitScreen);
            }
        }
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("main window text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
