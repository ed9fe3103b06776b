package yo.host.ui.landscape;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.ByteArrayOutputStream;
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
import unnamed.BitmapStreamSource;
import unnamed.LocationManager2;
import unnamed.ViewBridge;
import yo.activity.AppTestRunner;
import yo.app.R;
import yo.host.ui.landscape.card.LandscapeCardActivity;
import yo.stub.ServerStandIn;
import yo.activity.HomeWeather;

/**
 * The landscape organizer opened to pick a landscape for the home location, as the location's
 * properties open it: it lists the built-in landscapes, the random landscape and the showcase's
 * groups; a tap opens the landscape's card, and the card's Open returns the landscape to the
 * organizer's caller. It opens again after a Back in the same process.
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
        // Opened once down to the random landscape's row and left with Back, then opened again: the
        // row's picture comes from the placeholder that the app's resources share (held here, as a
        // screen that shows it holds it), which the row leaves intact.
        BitmapDrawable shared = (BitmapDrawable) RuntimeEnvironment.getApplication().getDrawable(R.drawable.new_york_no_ads);
        LandscapeOrganizerActivity first = Robolectric.buildActivity(LandscapeOrganizerActivity.class, intent).setup().get();
        RecyclerView firstList = first.findViewById(R.id.recycler_view);
        idleUntil(() -> {
            firstList.scrollToPosition(firstList.getAdapter().getItemCount() - 1);
            return findText(first.getWindow().getDecorView(), "Random landscape") != null;
        });
        first.getOnBackPressedDispatcher().onBackPressed();
        ShadowLooper.idleMainLooper();
        assertTrue(first.isFinishing());
        assertFalse(shared.getBitmap().isRecycled());
        LandscapeOrganizerActivity organizer = Robolectric.buildActivity(LandscapeOrganizerActivity.class, intent).setup().get();
        View decor = organizer.getWindow().getDecorView();
        idleUntil(() -> findText(decor, "Village") != null);
        assertNotNull(findText(decor, "Live landscapes"));
        // The list goes on past the random landscape to the showcase's groups.
        RecyclerView list = organizer.findViewById(R.id.recycler_view);
        boolean[] randomShown = {false};
        idleUntil(() -> {
            randomShown[0] |= findText(decor, "Random landscape") != null;
            list.scrollBy(0, 100);
            return randomShown[0] && findText(decor, "Group 2") != null;
        });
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

        // A photo's thumbnail asked for at the photo's own size (40x30) is the photo itself.
        ByteArrayOutputStream photo = new ByteArrayOutputStream();
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 95, photo);
        Bitmap thumbnail = ViewBridge.loadThumbnail(new BitmapStreamSource(photo.toByteArray()), 40, 30);
        assertNotNull(thumbnail);
        assertFalse(thumbnail.isRecycled());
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
