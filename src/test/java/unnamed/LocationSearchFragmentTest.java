package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import yo.activity.AppTestRunner;
import yo.activity.MainActivity;
import yo.activity.MainActivityStartTest;
import yo.app.R;
import yo.lib.mp.model.YoModel;
import yo.stub.ServerStandIn;
import yo.activity.HomeWeather;

/**
 * The main window's own location search: a query cleared brings the default list back; the back
 * arrow closes it and the window stays; a found place, tapped, is the one the window shows: its
 * engine goes on drawing and shows the place's name and weather; Back returns to the home.
 */
@RunWith(AppTestRunner.class)
public class LocationSearchFragmentTest {
    @BeforeClass
    public static void startServers() throws IOException {
        HomeWeather.startServers();
    }

    @AfterClass
    public static void stopServers() {
        ServerStandIn.stop();
    }

    @Test
    public void aPlaceFoundInTheWindowsSearchIsOpened() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainFragment[] main = new MainFragment[1];
        HomeWeather.waitFor(() -> (main[0] = (MainFragment) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MainFragment).findFirst().orElse(null)) != null);
        // The window is up: its engine shows the home (Oxford, a new user's).
        assertTrue(HomeWeather.idleUntil(() -> MainActivityStartTest.stageTexts(main[0], false).contains(ServerStandIn.DEFAULT_HOME.name), 90000));
        // As the tap on the location name in the window's header (a GL view, not drawn here).
        main[0].getWindowController().openLocationSearch();
        LocationSearchFragment first = main[0].getLocationSearchFragment();
        HomeWeather.waitFor(() -> main[0].appReady && first.getView() != null && ((ViewGroup) first.getView().findViewById(R.id.suggestion_list)).getChildCount() > 0
                && (Boolean) first.getLocationSearchView().keyboardVisible.value);
        // A drag on the default list hides the keyboard (an options change), then the back arrow closes the search: the window stays.
        View recents = first.getView().findViewById(R.id.suggestion_list);
        long t = SystemClock.uptimeMillis();
        recents.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        recents.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 300, 0));
        recents.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 300, 0));
        first.getView().findViewById(R.id.back_button).performClick();
        HomeWeather.waitFor(() -> main[0].getLocationSearchFragment() == null);
        HomeWeather.idleUntil(() -> false, 500);
        assertTrue(main[0].isAdded() && !activity.isFinishing());

        main[0].getWindowController().openLocationSearch();
        LocationSearchFragment search = main[0].getLocationSearchFragment();
        HomeWeather.waitFor(() -> search.getView() != null && search.getView().findViewById(R.id.editor) != null);

        EditText editor = search.getView().findViewById(R.id.editor);
        ViewGroup list = search.getView().findViewById(R.id.suggestion_list);
        editor.setText("Mos");
        HomeWeather.waitFor(() -> findText(list, "Moscow") != null);
        // The field's clear button: the field empties and the default list is back.
        search.getView().findViewById(R.id.clear_button).performClick();
        assertEquals("", editor.getText().toString());
        HomeWeather.waitFor(() -> findText(list, "Moscow") == null && list.getChildCount() > 0);

        editor.setText("Par");
        HomeWeather.waitFor(() -> findText(list, "Paris") != null);
        assertTrue(findText(list, "Paris").isShown());
        findText(list, "Paris").performClick();
        HomeWeather.waitFor(() -> main[0].getLocationSearchFragment() == null);
        assertEquals("gn:2988507", YoModel.INSTANCE.getLocationManager().getSelectedId());
        assertEquals("gn:2988507", main[0].getBackStackController().locationId);
        // The window's engine switches to Paris (its landscape too) and shows its name and weather.
        ServerStandIn.Place paris = ServerStandIn.PLACES.get(1);
        boolean shown = HomeWeather.idleUntil(() -> {
            List<String> hud = MainActivityStartTest.stageTexts(main[0], false);
            return hud.contains(paris.name) && !Collections.disjoint(hud, HomeWeather.shownTemperatures(paris));
        }, 60000);
        assertTrue(paris.name + " " + HomeWeather.shownTemperatures(paris) + " not in " + MainActivityStartTest.stageTexts(main[0], true), shown);
        AndroidPixiRenderer renderer = ((AndroidGlView) main[0].getModel()).surfaceView.renderer;
        int frames = renderer.frameCounter;
        HomeWeather.waitFor(() -> renderer.frameCounter > frames);
        // Its history still holds the home once the pick is applied, and Back returns to it: the window stays.
        String home = "gn:" + ServerStandIn.DEFAULT_HOME.id;
        assertEquals(List.of(home), main[0].getBackStackController().stack);
        activity.onBackPressed();
        HomeWeather.waitFor(() -> activity.isFinishing() || home.equals(main[0].getBackStackController().locationId));
        assertTrue(!activity.isFinishing());
        assertTrue(HomeWeather.idleUntil(() -> MainActivityStartTest.stageTexts(main[0], false).contains(ServerStandIn.DEFAULT_HOME.name), 60000));
    }

    private static View findText(View view, String name) {
        if (view instanceof TextView && ((TextView) view).getText().toString().startsWith(name)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), name);
                if (found != null) {
                    return view.getParent() instanceof androidx.recyclerview.widget.RecyclerView ? view : found;
                }
            }
        }
        return null;
    }
}
