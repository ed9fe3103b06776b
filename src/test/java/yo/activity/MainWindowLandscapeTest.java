package yo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.IOException;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import unnamed.AndroidGlView;
import unnamed.AndroidPixiRenderer;
import unnamed.MainFragment;
import unnamed.YoWindowApp;
import yo.app.R;
import yo.host.ui.landscape.card.LandscapeCardActivity;
import yo.stub.ServerStandIn;

/**
 * The main window's landscape picked by the user in the window's organizer: a built-in landscape
 * whose making asks for no clip (the airport's, a sky scene) reaches the window's engine, which
 * then holds it and goes on drawing.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainWindowLandscapeTest {
    @BeforeClass
    public static void startServers() throws IOException {
        HomeWeather.startServers();
    }

    @AfterClass
    public static void stopServers() {
        ServerStandIn.stop();
    }

    @Test
    public void aLandscapePickedReachesTheWindowsEngine() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainFragment[] main = new MainFragment[1];
        HomeWeather.waitFor(() -> (main[0] = (MainFragment) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MainFragment).findFirst().orElse(null)) != null);
        MainFragment fragment = main[0];
        assertTrue(HomeWeather.idleUntil(() -> MainActivityStartTest.stageTexts(fragment, false).contains(ServerStandIn.DEFAULT_HOME.name), 90000));

        // The window's organizer, as its landscape button opens it: the Airport, its card's Open.
        YoWindowApp.openLandscapeOrganizerWithDefaults(fragment.getWindowController(), null, null, null, 7);
        View decor = activity.getWindow().getDecorView();
        HomeWeather.waitFor(() -> findText(decor, "Village") != null);
        // The live landscapes' row scrolls sideways to the Airport.
        RecyclerView row = (RecyclerView) findText(decor, "Village").getParent().getParent().getParent().getParent().getParent();
        int[] position = {0};
        HomeWeather.waitFor(() -> {
            row.scrollToPosition(position[0]++ % row.getAdapter().getItemCount());
            return findText(decor, "Airport") != null;
        });
        clickItem(findText(decor, "Airport"));
        ShadowActivity.IntentForResult card = shadowOf(activity).getNextStartedActivityForResult();
        Activity cardActivity = Robolectric.buildActivity(LandscapeCardActivity.class, card.intent).setup().get();
        HomeWeather.waitFor(() -> cardActivity.findViewById(R.id.openButton) != null);
        cardActivity.findViewById(R.id.openButton).performClick();
        shadowOf(activity).receiveResult(card.intent, shadowOf(cardActivity).getResultCode(), shadowOf(cardActivity).getResultIntent());
        HomeWeather.waitFor(() -> "com.yowindow.airport".equals(shownLandscapeId(fragment)));
        assertHeldAndDrawn(fragment, "com.yowindow.airport");
    }

    /** The window holds the landscape (its location's landscape now) and its engine draws on. */
    private static void assertHeldAndDrawn(MainFragment fragment, String landscapeId) {
        AndroidPixiRenderer renderer = ((AndroidGlView) fragment.getModel()).surfaceView.renderer;
        int frames = renderer.frameCounter;
        HomeWeather.waitFor(() -> renderer.frameCounter > frames + 30);
        assertEquals(landscapeId, shownLandscapeId(fragment));
    }

    private static String shownLandscapeId(MainFragment fragment) {
        return fragment.getModel().getMainScreen().getLandscape().getInfo().getId();
    }

    private static void clickItem(View view) {
        while (!view.performClick()) {
            view = (View) view.getParent();
        }
    }

    private static TextView findText(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
