package yo.host.ui.location.organizer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.os.SystemClock;

import java.io.IOException;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import unnamed.AuthorLandscapeState;
import unnamed.DisplayState;
import yo.activity.AppTestRunner;
import yo.stub.ServerStandIn;
import yo.activity.HomeWeather;

/**
 * The search-suggestion providers of the manifest: a query (the last path segment) gives a cursor
 * of the places the location server's search finds (none before the host load has named that server);
 * the global one answers off TV, the TV one only in the TV display mode.
 */
@RunWith(AppTestRunner.class)
public class LocationSuggestionProviderTest {
    @BeforeClass
    public static void startServers() throws IOException {
        HomeWeather.startServers();
    }

    @AfterClass
    public static void stopServers() {
        ServerStandIn.stop();
    }

    @Test(timeout = 60000)
    public void aQueryGivesThePlacesFoundOnTheDevicesOfEachProvider() {
        // The system's search queries cold (only the Application made): before the host load has
        // named the location server, the provider answers nothing, and asks again next time.
        assertNull(query("yo.app.globallocationsuggestion", "Lon"));
        AuthorLandscapeState.loadModel();
        for (long end = System.currentTimeMillis() + 30000; !AuthorLandscapeState.loadTask.isFinished() && System.currentTimeMillis() < end; SystemClock.sleep(20)) {
            ShadowLooper.idleMainLooper();
        }
        Cursor found = query("yo.app.locationsuggestion", "Par");
        assertEquals(1, found.getCount());
        found.moveToFirst();
        assertEquals("2988507", found.getString(found.getColumnIndex("_id")));
        assertEquals("Paris", found.getString(found.getColumnIndex("suggest_text_1")));
        assertEquals("France", found.getString(found.getColumnIndex("suggest_text_2")));
        Cursor none = query("yo.app.locationsuggestion", "Atlantis");
        none.moveToFirst();
        assertEquals("error", none.getString(none.getColumnIndex("suggest_intent_data")));

        // Off TV the global provider answers and the TV one only once the TV display is on.
        assertEquals(1, query("yo.app.globallocationsuggestion", "Lon").getCount());
        assertNull(query("yo.app.tvlocationsuggestion", "Lon"));
        DisplayState.setDisplayFlag(true);
        Cursor tv = query("yo.app.tvlocationsuggestion", "Lon");
        tv.moveToFirst();
        assertEquals("London", tv.getString(tv.getColumnIndex("suggest_text_1")));
    }

    private static Cursor query(String authority, String text) {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        return resolver.query(Uri.parse("content://" + authority + "/search_suggest_query/" + text), null, null, null, null);
    }
}
