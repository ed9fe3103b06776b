package yo.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.speech.RecognitionService;
import android.os.SystemClock;
import android.view.inputmethod.EditorInfo;

import java.io.IOException;
import java.time.Duration;

import androidx.lifecycle.Lifecycle;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import unnamed.AuthorLandscapeState;
import unnamed.ControllerHolder;
import unnamed.SearchResultItem;
import unnamed.LocaleManager;
import unnamed.ServerConfig2;
import yo.stub.ServerStandIn;
import yo.tv.patch.SearchBar;
import yo.activity.HomeWeather;

@RunWith(TvDeviceRunner.class)
public class TvSearchActivityTest {
    @BeforeClass
    public static void startServers() throws IOException {
        HomeWeather.startServers();
    }

    @AfterClass
    public static void stopServers() {
        ServerStandIn.stop();
    }

    @Test
    public void aQueryListsThePlacesFound() {
        // The TV home opens the search once the host model is loaded (the servers' names are its).
        AuthorLandscapeState.loadModel();
        // The loop waits up to 30 seconds, running queued main-thread work and sleeping 20 ms
        // between checks; on timeout it falls through without failing, and the later assertions
        // report the problem.
        long loaded = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < loaded && !AuthorLandscapeState.loadTask.isFinished()) {
            ShadowLooper.idleMainLooper();
            SystemClock.sleep(20);
        }
        // The intent is built only after the load wait, and the same intent starts all three
        // activities below.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TvSearchActivity.class);
        intent.putExtra("extraLocationServerUrl", ServerConfig2.buildLocationUrl());
        intent.putExtra("extraLanguage", LocaleManager.getLanguageCode(LocaleManager.locale));
        TvSearchActivity activity = Robolectric.buildActivity(TvSearchActivity.class, intent).setup().get();
        TvSearchFragment search = activity.searchFragment;
        search.searchBar.searchTextEditor.setText("Lon");
        search.searchBar.searchTextEditor.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Running 600 ms of looper time lets delayed main-thread work from the search action run;
        // the loop below then keeps idling until a result shows up or 20 seconds pass.
        ShadowLooper.idleMainLooper(600, java.util.concurrent.TimeUnit.MILLISECONDS);
        long deadline = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < deadline && search.resultsAdapter.size() == 0) {
            ShadowLooper.idleMainLooper();
            SystemClock.sleep(20);
        }
        assertEquals(1, search.resultsAdapter.size());
        // The adapter's items are ControllerHolder wrappers, and the search result is their host.
        SearchResultItem london = (SearchResultItem) ((ControllerHolder) search.resultsAdapter.getItem(0)).host;
        assertEquals("2643743", london.id);
        assertTrue(london.title, london.title.startsWith("London"));
        // Choosing it hands the location back to the caller.
        search.rowsFragment.itemBridge.onResponse(london, null);
        deadline = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < deadline && !activity.isFinishing()) {
            ShadowLooper.idleMainLooper();
            SystemClock.sleep(20);
        }
        assertTrue(activity.isFinishing());
        // The returned id is the result's id with "gn:" in front, so "2643743" comes back as
        // "gn:2643743".
        assertEquals("gn:2643743", shadowOf(activity).getResultIntent().getStringExtra("extraLocationId"));

        // Left (Home) while a picked place's info still loads, the search stops cleanly.
        ActivityController<TvSearchActivity> second = Robolectric.buildActivity(TvSearchActivity.class, intent).setup();
        TvSearchFragment sydney = second.get().searchFragment;
        sydney.searchBar.searchTextEditor.setText("Syd");
        sydney.searchBar.searchTextEditor.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        HomeWeather.waitFor(() -> sydney.resultsAdapter.size() > 0);
        sydney.rowsFragment.itemBridge.onResponse(((ControllerHolder) sydney.resultsAdapter.getItem(0)).host, null);
        second.get().getSupportFragmentManager().executePendingTransactions();
        // The info load must still be running here, so that the pause and stop below happen in the
        // middle of the load.
        assertTrue(sydney.loadFragment != null && sydney.loadFragment.infoLoadTask.isRunning());
        second.pause().stop();
        // Pause and stop without destroy leave the activity CREATED; getting here also shows that
        // neither call threw while the load ran.
        assertEquals(Lifecycle.State.CREATED, second.get().getLifecycle().getCurrentState());

        // On a device with a speech recognizer, the keyboard's Go action starts listening.
        ResolveInfo recognizer = new ResolveInfo();
        recognizer.serviceInfo = new ServiceInfo();
        recognizer.serviceInfo.packageName = "yo.test.speech";
        recognizer.serviceInfo.name = "yo.test.speech.Recognizer";
        // A ResolveInfo for the recognition service interface makes the package manager report a
        // recognizer, so the activity built next is created on a device that has one.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(new Intent(RecognitionService.SERVICE_INTERFACE), recognizer);
        SearchBar bar = Robolectric.buildActivity(TvSearchActivity.class, intent).setup().get().searchFragment.searchBar;
        bar.searchTextEditor.requestFocus();
        bar.searchTextEditor.onEditorAction(EditorInfo.IME_ACTION_GO);
        ShadowLooper.idleMainLooper(600, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertTrue(bar.listening);
        // Listening, with no start left pending, means the listening start has already gone
        // through.
        assertFalse(bar.pendingStart);
    }
}
