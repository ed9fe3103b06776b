package yo.host.ui.landscape;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import unnamed.AuthorLandscapeState;
import unnamed.LocationManager2;
import yo.activity.AppTestRunner;
import yo.app.R;
import yo.host.ui.landscape.card.LandscapeCardActivity;
import yo.stub.ServerStandIn;
import yo.activity.HomeWeather;

/**
 * The landscape organizer opened to pick a landscape for the home location, as the location's
 * properties open it: it lists the built-in landscapes, the random landscape and the showcase's
 * groups; a tap opens the landscape's card, and the card's Open returns the landscape to the
 * organizer's caller.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LandscapeOrganizerActivityTest {
    @BeforeClass
    public static void startServers() throws IOException {
        HomeWeather.startServers();
    }

    @AfterClass
    public static void stopServers() {
        ServerStandIn.stop();
    }

    @Test
    public void picksABuiltInLandscape() {
        AuthorLandscapeState.loadModel();
        idleUntil(AuthorLandscapeState::isLoadFinished);
        Intent intent = new Intent("yo.lib.mp.ui.ACTION_PICK_LANDSCAPE");
        intent.setClass(RuntimeEnvironment.getApplication(), LandscapeOrganizerActivity.class);
        intent.putExtra("resolvedLocationId", ((LocationManager2) AuthorLandscapeState.getModel().locationManager).resolveId("#home"));
        intent.putExtra("extra_landscape_selection_mode", true);
        LandscapeOrganizerActivity organizer = Robolectric.buildActivity(LandscapeOrganizerActivity.class, intent).setup().get();
        View decor = organizer.getWindow().getDecorView();
        idleUntil(() -> findText(decor, "Village") != null);
        assertNotNull(findText(decor, "Live landscapes"));
        // The list goes on past the random landscape to the showcase's groups.
        RecyclerView list = organizer.findViewById(R.id.recycler_view);
        idleUntil(() -> {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return findText(decor, "Group 2") != null;
        });
        assertNotNull(findText(decor, "Random landscape"));
        assertNotNull(findText(decor, "Group 1"));
        list.scrollToPosition(0);
        idleUntil(() -> findText(decor, "Village") != null);

        clickItem(findText(decor, "Village"));
        ShadowActivity.IntentForResult card = shadowOf(organizer).getNextStartedActivityForResult();
        assertEquals(LandscapeCardActivity.class.getName(), card.intent.getComponent().getClassName());
        Activity cardActivity = Robolectric.buildActivity(LandscapeCardActivity.class, card.intent).setup().get();
        idleUntil(() -> cardActivity.findViewById(R.id.openButton) != null);
        cardActivity.findViewById(R.id.openButton).performClick();
        assertTrue(cardActivity.isFinishing());

        shadowOf(organizer).receiveResult(card.intent, shadowOf(cardActivity).getResultCode(), shadowOf(cardActivity).getResultIntent());
        ShadowLooper.idleMainLooper();
        assertTrue(organizer.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(organizer).getResultCode());
        assertEquals("com.yowindow.village2", shadowOf(organizer).getResultIntent().getStringExtra("selectedLandscapeId"));
    }

    private static void idleUntil(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper();
            SystemClock.sleep(20);
        }
    }

    private static void clickItem(View view) {
        while (!view.performClick()) {
            view = (View) view.getParent();
        }
    }

    static TextView findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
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
