/*
 * Builds the About activity and checks that its web view was loaded with the about asset's exact
 * text and a base URL in the asset folder, so relative references in the page resolve there. The
 * wait dialog stays up until the chrome client reports progress 100, which the test calls directly
 * on the client the shadow holds.
 */
package yo.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.webkit.WebView;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowWebView;

import yo.activity.AppTestRunner;

/** The About page: the app's about asset in a web view, with a wait dialog until it has loaded. */
@RunWith(AppTestRunner.class)
public class AboutActivityTest {
    @Test
    public void showsTheAboutPage() throws IOException {
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("About", activity.getTitle().toString());
        WebView web = activity.findViewById(2131363141);
        ShadowWebView.LoadDataWithBaseURL page = Shadows.shadowOf(web).getLastLoadDataWithBaseURL();
        try (InputStream asset = activity.getAssets().open("about/about.html")) {
            // The asset is decoded as UTF-8 and must equal the loaded data character for
            // character.
            assertEquals(new String(asset.readAllBytes(), StandardCharsets.UTF_8), page.data);
        }
        assertEquals("file:///android_asset/about/about.html", page.baseUrl);
        assertTrue(activity.progressDialog.isShowing());
        // Robolectric's web view loads nothing, so the test reports completion itself; 100 is full
        // progress.
        Shadows.shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        assertFalse(activity.progressDialog.isShowing());
    }
}
