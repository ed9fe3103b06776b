/*
 * Shows the about page in a full-screen WebView. It picks an HTML asset by store flavor, reads it
 * as UTF-8 and loads it with a base URL inside the about asset folder. A chrome client and a
 * JavaScript bridge named "javaApi", both built with this activity, are attached before loading,
 * and a progress dialog is shown just before the page load starts. onActivityReady builds all of
 * this, and onBeforeDestroy destroys the same WebView, looked up again by its view id.
 */
package yo.ui.settings;

import unnamed.CrashlyticsReporter;

import android.app.ProgressDialog;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;

import rs.core.MpLoggerKt;

import unnamed.AboutWebChromeClient;
import unnamed.AboutJsApi;
import unnamed.BaseActivity;
import unnamed.CharsetHolder;
import unnamed.CrashReporter;
import unnamed.Debug;
import unnamed.ListUtils;
import unnamed.LocaleManager;
import unnamed.Registry;
import unnamed.Signal;
import unnamed.StoreFeatures;
import unnamed.ThrowHelpers;
import unnamed.WebViewHelper;

import yo.lib.mp.model.YoModel;

/**
 * We need special activity here to catch communication from about page and to show progress when page is loading.
 */
public final class AboutActivity extends BaseActivity {
    public final ListUtils handler = new ListUtils(21);
    /**
     * Null until onActivityReady creates it, sets its message and progress, and shows it.
     */
    public ProgressDialog progressDialog;

    public AboutActivity() {
        super(YoModel.buildAsyncAccess());
    }

    @Override
    public final void onActivityReady(Bundle savedInstanceState) {
        // If inflating the layout throws, the activity finishes and returns before any view
        // lookup, so nothing below runs without the layout; UnsatisfiedLinkError finishes
        // silently, while any other exception is first logged as severe.
        try {
            setContentView(2131558428);
        } catch (UnsatisfiedLinkError e) {
            finish();
            return;
        } catch (Exception e2) {
            MpLoggerKt.severe(e2);
            finish();
            return;
        }
        findViewById(2131361826);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        androidx.appcompat.app.ActionBar supportActionBar = getSupportActionBar();
        // With no action bar, throwIllegalState is called and the method returns, so none of the
        // WebView setup runs.
        if (supportActionBar == null) {
            ThrowHelpers.throwIllegalState("Required value was null.");
            return;
        }
        supportActionBar.setDisplayHomeAsUpEnabled(true);
        setTitle(LocaleManager.translate("About"));
        View findViewById = findViewById(2131363141);
        WebView webView = (WebView) findViewById;
        Signal signal = StoreFeatures.flagState;
        // Sber store builds get about/about_ru_short.html, and every other build gets
        // about/about.html.
        String str = "about/" + (StoreFeatures.isSberStore() ? "about_ru_short.html" : "about.html");
        String str2 = null;
        InputStream openInputStream = null;
        // A failed open is only reported to crash logging, leaving the stream null, so
        // requireNonNull below throws a NullPointerException instead of reading.
        try {
            openInputStream = getAssets().open(str);
        } catch (IOException e3) {
            CrashlyticsReporter.logException(e3);
        }
        Objects.requireNonNull(openInputStream);
        try {
            // The asset is read to its end, so the whole page is decoded.
            byte[] bArr = Debug.readBytes(openInputStream);
            str2 = new String(bArr, CharsetHolder.UTF_8);
        } catch (IOException e4) {
            e4.printStackTrace();
        }
        webView.setWebChromeClient(new AboutWebChromeClient(this));
        getApplicationContext();
        AboutJsApi jsApi = new AboutJsApi(this);
        WebSettings settings = webView.getSettings();
        // JavaScript has to be enabled for page scripts to reach the javaApi bridge registered
        // next.
        settings.setJavaScriptEnabled(true);
        webView.addJavascriptInterface(jsApi, "javaApi");
        // configure runs only on API 29 or higher and only when the boolean resource is true.
        if (Build.VERSION.SDK_INT >= 29 && getResources().getBoolean(2131034121)) {
            WebViewHelper.configure(webView);
        }
        // The dialog starts at progress 0 and is shown before loadDataWithBaseURL is called.
        ProgressDialog progressDialog = new ProgressDialog(this);
        this.progressDialog = progressDialog;
        progressDialog.setMessage(LocaleManager.translate("Please wait..."));
        ProgressDialog progressDialog2 = this.progressDialog;
        progressDialog2.setProgress(0);
        ProgressDialog progressDialog3 = this.progressDialog;
        progressDialog3.show();
        Objects.requireNonNull(str2);
        webView.loadDataWithBaseURL("file:///android_asset/about/about.html", str2, "text/html", "utf-8", null);
        // Pad the content below the status bar
        int identifier = getResources().getIdentifier("status_bar_height", "dimen", "android");
        // The lookup is in the android package; an identifier of 0 means not found, which gives a
        // top padding of 0, and the other three paddings keep their current values.
        int dimensionPixelSize = identifier > 0 ? getResources().getDimensionPixelSize(identifier) : 0;
        View findViewById2 = findViewById(16908290);
        findViewById2.setPadding(findViewById2.getPaddingLeft(), dimensionPixelSize, findViewById2.getPaddingRight(), findViewById2.getPaddingBottom());
    }

    @Override
    public final void onBeforeDestroy() {
        // The view id matches the WebView set up in onActivityReady, so the same WebView is
        // destroyed before the activity is torn down.
        View findViewById = findViewById(2131363141);
        ((WebView) findViewById).destroy();
    }
}
