package yo.host.ui.options.comments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import unnamed.AuthorLandscapeState;
import unnamed.BlockedCommenter;
import unnamed.BlockedCommentersCallback;
import unnamed.DomainConfig;
import yo.activity.AppTestRunner;
import yo.activity.HomeWeather;
import yo.app.R;
import yo.stub.ServerStandIn;

/** The commenters the user blocked, as the comments server lists them; Unblock unblocks one on the server. */
@RunWith(AppTestRunner.class)
public class BlockedCommentersActivityTest {
    @BeforeClass
    public static void startServers() throws IOException {
        int port = HomeWeather.startServers();
        // The user blocked two commenters earlier (blocking needs a signed-in commenter, which sign-in never gives here).
        for (String hex : new String[]{"b10c", "c0de"}) {
            HttpURLConnection block = (HttpURLConnection) new URL("http://localhost:" + port + "/api/commenter/block").openConnection();
            block.setDoOutput(true);
            block.getOutputStream().write(("{\"commenterHex\": \"" + hex + "\"}").getBytes(StandardCharsets.UTF_8));
            assertEquals(200, block.getResponseCode());
        }
        // The comments server is named with https: the stand-in answers it over http, through the proxy above.
        DomainConfig.baseDomain = "http://";
    }

    @AfterClass
    public static void stopServers() {
        ServerStandIn.stop();
    }

    @Test
    public void listsTheBlockedCommenters() {
        AuthorLandscapeState.taskQueue.whenReady(() -> { });
        HomeWeather.waitFor(AuthorLandscapeState.taskQueue::isReady);
        ActivityController<BlockedCommentersActivity> controller = Robolectric.buildActivity(BlockedCommentersActivity.class).setup();
        BlockedCommentersActivity activity = controller.get();
        assertEquals("Blocked accounts", activity.viewModel.getTagLogger().getValue());
        RecyclerView list = activity.findViewById(R.id.list);
        HomeWeather.waitFor(() -> activity.getCommentersAdapter().getItemCount() > 0);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(2, activity.getCommentersAdapter().getItemCount());
        assertEquals("b10c", ((BlockedCommenter) activity.getCommentersAdapter().items.get(0)).commenterHex);

        // Unblock on the first row: the server unblocks that commenter and its row goes.
        HomeWeather.waitFor(() -> list.getChildCount() == 2);
        assertTrue(list.getChildAt(0).findViewById(R.id.button).performClick());
        HomeWeather.waitFor(() -> activity.getCommentersAdapter().getItemCount() == 1);
        assertEquals("c0de", ((BlockedCommenter) activity.getCommentersAdapter().items.get(0)).commenterHex);
        assertFalse(ServerStandIn.BLOCKED.contains("b10c"));
        assertTrue(ServerStandIn.BLOCKED.contains("c0de"));

        // Turned (made anew, its view model kept): only the new activity hears the view model's title.
        controller.recreate();
        BlockedCommentersActivity turned = controller.get();
        HomeWeather.waitFor(() -> turned.viewModel != null);
        assertSame(activity.viewModel, turned.viewModel);
        List<?> titleListeners = turned.viewModel.getTagLogger().getListenerList();
        assertEquals(1, titleListeners.size());
        assertSame(turned, ((BlockedCommentersCallback) titleListeners.get(0)).activity);
    }
}
