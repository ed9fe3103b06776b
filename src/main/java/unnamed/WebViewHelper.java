package unnamed;

import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * Web view setup for the app's own pages. AboutActivity calls configure on API 29 and later when
 * the night_mode resource is set, so the page is drawn dark (WebSettings.setForceDark, added in
 * API 29).
 */
public abstract class WebViewHelper {
    @SuppressWarnings("deprecation")
    public static void configure(WebView webView) {
        webView.getSettings().setForceDark(WebSettings.FORCE_DARK_ON);
    }
}
