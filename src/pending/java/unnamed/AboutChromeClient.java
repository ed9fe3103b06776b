package unnamed;

import android.app.ProgressDialog;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import yo.ui.settings.AboutActivity;

/**
 * The About page's chrome client: AboutActivity shows its progress dialog before the page starts
 * loading, and this client moves the dialog's progress along with the page and dismisses it once
 * the page is fully loaded.
 */
public final class AboutChromeClient extends WebChromeClient {
    public final AboutActivity activity;

    public AboutChromeClient(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        ProgressDialog dialog = this.activity.progressDialog;
        if (dialog == null) {
            return;
        }
        dialog.setProgress(newProgress);
        if (newProgress >= 100 && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
