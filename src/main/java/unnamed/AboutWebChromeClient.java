/*
 * Forwards a WebView's page-load progress to the about screen's progress dialog. The dialog is
 * closed once loading reaches 100, and then the base WebChromeClient gets the event. The activity
 * must create progressDialog before the first progress callback arrives.
 */
package unnamed;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import yo.ui.settings.AboutActivity;

public final class AboutWebChromeClient extends WebChromeClient {
    public final AboutActivity activity;

    public AboutWebChromeClient(AboutActivity aboutActivity) {
        this.activity = aboutActivity;
    }

    @Override // android.webkit.WebChromeClient
    public final void onProgressChanged(WebView webView, int i) {
        // Dereferencing webView makes a null view fail with a NullPointerException before any
        // dialog work.
        webView.getClass();
        AboutActivity aboutActivity = this.activity;
        ProgressDialog progressDialog = aboutActivity.progressDialog;
        // A missing dialog is reported through throwUninitialized for progressDialog, and no
        // progress is applied.
        if (progressDialog != null) {
            progressDialog.setProgress(i);
            // 100 is the WebView's full-progress value, so the dialog closes only then; lower
            // values just move the bar.
            if (i == 100) {
                Dialog dialog = aboutActivity.progressDialog;
                if (dialog != null) {
                    dialog.dismiss();
                } else {
                    AppUtilsKt.throwUninitialized("progressDialog");
                    throw null;
                }
            }
            super.onProgressChanged(webView, i);
            return;
        }
        AppUtilsKt.throwUninitialized("progressDialog");
        throw null;
    }
}
