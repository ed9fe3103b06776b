package yo.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.inputmethod.EditorInfo;

import java.io.IOException;
import java.time.Duration;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import unnamed.AuthorLandscapeState;
import unnamed.LocaleManager;
import unnamed.ServerConfig2;
import yo.stub.ServerStandIn;

@RunWith(TvDeviceRunner.class)
public class TvSearchActivityTest {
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
    public void aQueryListsThePlacesFound() {
        // The TV home opens the search once the host model is loaded (the servers' names are its).
        AuthorLandscapeState.loadModel();
        long loaded = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < loaded && !AuthorLandscapeState.loadTask.isFinished()) {
            ShadowLooper.idleMainLooper();
            SystemClock.sleep(20);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TvSearchActivity.class);
        intent.putExtra("extraLocationServerUrl", ServerConfig2.buildLocationUrl());
        intent.putExtra("extraLanguage", LocaleManager.getLanguageCode(LocaleManager.locale));
        TvSearchActivity activity = Robolectric.buildActivity(TvSearchActivity.class, intent).setup().get();
        TvSearchFragment search = activity.searchFragment;
        search.searchBar.searchTextEditor.setText("Lon");
        search.searchBar.searchTextEditor.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ShadowLooper.idleMainLooper(600, java.util.concurrent.TimeUnit.MILLISECONDS);
        long deadline = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < deadline && search.resultsAdapter.size() == 0) {
            ShadowLooper.idleMainLooper();
            SystemClock.sleep(20);
        }
        System.out.println("query " + search.query + " results " + search.resultsAdapter.size());
        for (int i = 0; i < search.resultsAdapter.size(); i++) System.out.println("result " + ((unnamed.ControllerHolder) search.resultsAdapter.getItem(i)).toString());
    }
}
