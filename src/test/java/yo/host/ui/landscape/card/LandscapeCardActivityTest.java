/*
 * Drives the landscape card screen end to end under Robolectric. The host model is loaded first,
 * and the card is then launched with an intent carrying the selected landscape's location
 * arguments. A comment is typed into the card and posted. The servers are started once before the
 * class and stopped after it, so both the model load and the post reach them. idleUntil pumps the
 * main looper while polling, because the load, the card's views and the toast all arrive
 * asynchronously.
 */
package yo.host.ui.landscape.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import unnamed.AuthorLandscapeState;
import unnamed.BundleUtils;
import unnamed.Constants2;
import unnamed.LandscapeCardFragment;
import unnamed.LandscapeItemFactory;
import unnamed.LandscapeViewItem;
import unnamed.SignInWithTokenAction;
import yo.activity.AppTestRunner;
import yo.app.R;
import yo.lib.mp.model.YoModel;
import yo.stub.ServerStandIn;
import yo.activity.HomeWeather;

@RunWith(AppTestRunner.class)
public class LandscapeCardActivityTest {
    @BeforeClass
    public static void startServers() throws IOException {
        HomeWeather.startServers();
    }

    @AfterClass
    public static void stopServers() {
        ServerStandIn.stop();
    }

    @Test
    public void showsTheHomeLandscape() {
        AuthorLandscapeState.loadModel();
        // The landscape id below is read from the loaded model, so the load has to finish first.
        idleUntil(AuthorLandscapeState::isLoadFinished);
        YoModel model = YoModel.INSTANCE;
        String landscapeId = model.getLandscapeManager().resolveSelectedLandscapeId();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LandscapeCardActivity.class);
        // The extras are the location args turned into a bundle, with the landscape item built
        // from the id resolved above. The first assertion checks that this id comes back unchanged
        // from the fragment's view model.
        intent.putExtras(BundleUtils.toBundle(Constants2.buildLocationArgs("#home", model.getLocationManager().isAutoDetected(),
                LandscapeItemFactory.createLandscapeItem(landscapeId), 64).values));
        LandscapeCardActivity card = Robolectric.buildActivity(LandscapeCardActivity.class, intent).setup().get();
        // setup() runs the activity through its start, but the info view can still depend on
        // queued main-looper work, so the test polls for it.
        idleUntil(() -> card.findViewById(R.id.card_info_view) != null);
        View comment = card.findViewById(R.id.card_info_view);
        ((TextView) comment.findViewById(R.id.editor)).setText("Nice view");
        comment.findViewById(R.id.button).performClick();
        // The toast marks the end of the post attempt, and the fragment's state is read only after
        // it appears.
        idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        LandscapeCardFragment f = (LandscapeCardFragment) card.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // The card is the selected landscape's; the main menu's item carries no title, so the window shows "Landscape".
        assertEquals(landscapeId, ((LandscapeViewItem) f.viewModel.landscapeItem.value).landscapeId);
        assertEquals("Landscape", card.getTitle().toString());
        // Posting asks for a sign-in; it fails here, so the comment waits for a sign-in and is not sent.
        assertTrue(f.commentsViewModel.pendingAction instanceof SignInWithTokenAction);
        assertEquals("Error", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Polls the condition every 20 ms for up to 30 seconds, running queued main-looper tasks
     * between polls so that posted callbacks can fire. The final assertion fails the test if the
     * deadline passed first. For example, a condition that turns true after the third idle returns
     * after about 60 ms.
     */
    private static void idleUntil(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper();
            SystemClock.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }
}
