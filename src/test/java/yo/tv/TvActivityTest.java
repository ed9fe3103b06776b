package yo.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
import org.robolectric.shadows.ShadowLooper;

import unnamed.AndroidGlView;
import unnamed.AuthorLandscapeState;
import unnamed.CurrentWeatherRepository;
import unnamed.DeviceProfile;
import unnamed.DisplayObject;
import unnamed.GlSurfaceHost;
import unnamed.GroupActor;
import unnamed.LocationManager2;
import unnamed.LocationNavigationFragment;
import unnamed.Renderer2;
import unnamed.TextField;
import unnamed.ToggleController;
import unnamed.TvAppUi;
import yo.app.R;
import yo.stub.ServerStandIn;
import yo.activity.HomeWeather;

/** The TV home on a leanback device: the landscape window, and the location dock it opens. */
@RunWith(TvDeviceRunner.class)
public class TvActivityTest {
    @BeforeClass
    public static void startServers() throws IOException {
        HomeWeather.startServers();
    }

    @AfterClass
    public static void stopServers() {
        ServerStandIn.stop();
    }

    @Test
    public void theTvHomeShowsTheLandscapeAndTheLocationDock() {
        assertTrue(DeviceProfile.isTv);
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory("android.intent.category.LEANBACK_LAUNCHER");
        TvActivity activity = Robolectric.buildActivity(TvActivity.class, launch).setup().get();
        // The home shows once the host has loaded.
        HomeWeather.waitFor(() -> AuthorLandscapeState.loadTask.isFinished()
                && activity.getSupportFragmentManager().findFragmentById(R.id.tv_root_fragment) != null);
        ToggleController root = (ToggleController) activity.getSupportFragmentManager().findFragmentById(R.id.tv_root_fragment);
        ViewGroup content = root.contentFragment.getView().findViewById(R.id.main_content);
        assertTrue(content.getChildAt(0) instanceof GlSurfaceHost);

        // The window's engine runs on the GL device's stand-in: its stage shows the home's name and
        // temperature (the stand-in's, in the app's unit), it draws frames, and a built-in landscape is loaded.
        TvAppUi window = root.contentFragment.window;
        boolean shown = HomeWeather.idleUntil(() -> window.isReady && stageTexts(window).contains("Oxford")
                && !Collections.disjoint(stageTexts(window), HomeWeather.shownTemperatures(ServerStandIn.DEFAULT_HOME)), 90000);
        assertTrue("Oxford " + HomeWeather.shownTemperatures(ServerStandIn.DEFAULT_HOME) + " not in " + stageTexts(window) + ", ready " + window.isReady, shown);
        Renderer2 renderer = ((AndroidGlView) window.getGlView()).surfaceView.renderer;
        int frames = renderer.frameCounter;
        HomeWeather.waitFor(() -> renderer.frameCounter > frames + 10);
        assertTrue(window.getGlView().getMainScreen().getLandscape().getInfo().getId().startsWith("com.yowindow."));

        // The window's location button opens the dock: the home location first, then the recent ones.
        root.contentFragment.window.toggleNavigation();
        ShadowLooper.idleMainLooper();
        LocationNavigationFragment dock = root.navigationFragment;
        assertEquals(View.VISIBLE, dock.getView().getVisibility());
        View first = dock.locationList.getLayoutManager().findViewByPosition(0);
        assertEquals("Oxford", ((TextView) first.findViewById(R.id.location_label)).getText().toString());
        assertTrue(dock.locationList.getAdapter().getItemCount() > 1);

        // A recent location, chosen as a remote does, is the one shown: the remote moves focus down the dock to
        // its row, which selects the row and shows the menu beside it (focus on the first row, the place shown,
        // shows none), and the centre key on Tokyo's row, or the menu's select button for New York, opens it and
        // closes the dock. The dock lists it first, and the engine goes on drawing with its name and weather.
        for (ServerStandIn.Place place : new ServerStandIn.Place[] {ServerStandIn.placeById("1850147"), ServerStandIn.placeById("5128581")}) {
            if (dock.getView().getVisibility() != View.VISIBLE) {
                root.contentFragment.window.toggleNavigation();
                ShadowLooper.idleMainLooper();
            }
            // The dock opens with focus on its first row: selected, with no menu.
            View decor = activity.getWindow().getDecorView();
            assertEquals(0, dock.locationList.getChildAdapterPosition(decor.findFocus()));
            assertEquals(0, dock.selectedPosition);
            assertEquals(View.GONE, dock.locationMenu.getVisibility());
            while (!place.name.equals(((TextView) dock.selectedView.findViewById(R.id.location_label)).getText().toString())) {
                dock.selectedView.focusSearch(View.FOCUS_DOWN).requestFocus(View.FOCUS_DOWN);
                ShadowLooper.idleMainLooper();
            }
            View row = dock.selectedView;
            assertEquals(row, decor.findFocus());
            assertEquals(View.VISIBLE, dock.locationMenu.getVisibility());
            assertEquals(dock.computeCenterOffset(row), dock.locationMenu.getY(), 1f);
            if (place.name.equals("Tokyo")) {
                activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));
                activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_CENTER));
            } else {
                dock.locationMenu.selectButton.performClick();
            }
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            assertEquals(View.GONE, dock.getView().getVisibility());
            assertEquals(place.name, ((TextView) dock.locationList.getLayoutManager().findViewByPosition(0).findViewById(R.id.location_label)).getText().toString());
            boolean placeShown = HomeWeather.idleUntil(() -> stageTexts(window).contains(place.name)
                    && !Collections.disjoint(stageTexts(window), HomeWeather.shownTemperatures(place)), 60000);
            assertTrue(place.name + " " + HomeWeather.shownTemperatures(place) + " not in " + stageTexts(window) + ", " + currentWeather(window), placeShown);
            int framesNow = renderer.frameCounter;
            HomeWeather.waitFor(() -> renderer.frameCounter > framesNow + 10);
        }

        // The menu's remove button on a recent row (it clears the selection) leaves the current location current.
        root.contentFragment.window.toggleNavigation();
        ShadowLooper.idleMainLooper();
        LocationManager2 locations = (LocationManager2) AuthorLandscapeState.getModel().locationManager;
        String current = locations.selectedId;
        int count = dock.locationList.getAdapter().getItemCount();
        dock.selectedView.focusSearch(View.FOCUS_DOWN).requestFocus(View.FOCUS_DOWN);
        ShadowLooper.idleMainLooper();
        dock.locationMenu.removeButton.performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(count - 1, dock.locationList.getAdapter().getItemCount());
        assertEquals(current, locations.selectedId);
    }

    /** The texts of the visible TextFields on the engine's stage, read on its GL thread. */
    private static List<String> stageTexts(TvAppUi window) {
        AndroidGlView view = (AndroidGlView) window.getGlView();
        List<String> texts = new ArrayList<>();
        CountDownLatch read = new CountDownLatch(1);
        view.surfaceView.queueEvent(() -> {
            collectTexts(view.surfaceView.renderer.stage, texts);
            read.countDown();
        });
        try {
            read.await(200, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return texts;
    }

    /** On a failure: the window's current weather (on its GL thread), whether it expired, and what its fetcher asks for. */
    private static String currentWeather(TvAppUi window) {
        CurrentWeatherRepository current = window.getGlView().model.location.weather.current;
        String[] state = {"not read"};
        CountDownLatch read = new CountDownLatch(1);
        ((AndroidGlView) window.getGlView()).surfaceView.queueEvent(() -> {
            state[0] = "expired " + current.expired + ", " + current.weather;
            read.countDown();
        });
        try {
            read.await(200, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return "current weather: " + state[0] + ", request " + current.fetcher.request;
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
}
