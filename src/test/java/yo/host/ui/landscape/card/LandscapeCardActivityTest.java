package yo.host.ui.landscape.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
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

import unnamed.AuthorLandscapeState;
import unnamed.BundleUtils;
import unnamed.Constants2;
import unnamed.LandscapeItemFactory;
import unnamed.ServerConfig2;
import yo.activity.AppTestRunner;
import yo.app.R;
import yo.lib.mp.model.YoModel;
import yo.stub.ServerStandIn;

@RunWith(AppTestRunner.class)
public class LandscapeCardActivityTest {
    @BeforeClass
    public static void startServers() throws IOException {
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> error.printStackTrace());
        int port = ServerStandIn.start(0);
        ServerConfig2.defaultDomain = "localhost:" + port;
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
    }

    @AfterClass
    public static void stopServers() {
        ServerStandIn.stop();
    }

    @Test
    public void showsTheHomeLandscape() {
        AuthorLandscapeState.loadModel();
        idleUntil(AuthorLandscapeState::isLoadFinished);
        YoModel model = YoModel.INSTANCE;
        String landscapeId = model.getLandscapeManager().resolveSelectedLandscapeId();
        System.out.println("LID " + landscapeId);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LandscapeCardActivity.class);
        intent.putExtras(BundleUtils.toBundle(Constants2.buildLocationArgs("#home", model.getLocationManager().isAutoDetected(),
                LandscapeItemFactory.createLandscapeItem(landscapeId), 64).values));
        LandscapeCardActivity card = Robolectric.buildActivity(LandscapeCardActivity.class, intent).setup().get();
        idleUntil(() -> card.findViewById(R.id.card_info_view) != null);
        View comment = card.findViewById(R.id.card_info_view);
        ((TextView) comment.findViewById(R.id.editor)).setText("Nice view");
        comment.findViewById(R.id.button).performClick();
        long deadline = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper();
            SystemClock.sleep(20);
        }
        unnamed.LandscapeCardFragment f = (unnamed.LandscapeCardFragment) card.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        System.out.println("PENDING " + f.commentsViewModel.pendingAction + " next " + shadowOf(card).getNextStartedActivity() + " title " + card.getTitle());
        dump(card.getWindow().getDecorView(), "");
    }

    private static void idleUntil(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper();
            SystemClock.sleep(20);
        }
    }

    private static void dump(View view, String ind) {
        String name = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "";
        System.out.println("V " + ind + view.getClass().getSimpleName() + " " + name + " vis=" + view.getVisibility() + (view instanceof TextView ? " '" + ((TextView) view).getText() + "'" : "") + (view instanceof android.widget.ImageView ? " img=" + ((android.widget.ImageView) view).getDrawable() : ""));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                dump(((ViewGroup) view).getChildAt(i), ind + "  ");
            }
        }
    }
}
