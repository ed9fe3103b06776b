/*
 * Handles clicks on the unlock dialog's image (type 0) and its unlock button (any other type).
 * Both paths log the click, run the scene's optional source callback, then open the store. When
 * DisplayState.currentFlag is set, a VIEW intent opens the unlimited store page, falling back to a
 * fixed store URL and then to a toast when no activity handles either, and an analytics event is
 * logged. Otherwise CrashReporter.startStoreForResult is called on the scene's owner activity.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import rs.core.MpLoggerKt;

import yo.lib.mp.model.StoreUtil;

public final class UnlockDialogClickListener implements View.OnClickListener {
    public final int type;
    public final Scene host;

    public UnlockDialogClickListener(Scene scene, int i) {
        this.type = i;
        this.host = scene;
    }

    @Override
    public final void onClick(View view) {
        Scene scene = this.host;
        switch (this.type) {
            case 0:
                MpLoggerKt.printWithTag("UnlockDialog", "image clicked");
                break;
            default:
                MpLoggerKt.printWithTag("UnlockDialog", "unlock button clicked");
                break;
        }
        NoArgAction noArgInvoke = (NoArgAction) scene.source;
        if (noArgInvoke != null) {
            noArgInvoke.invoke();
        }
        if (DisplayState.currentFlag) {
            String storePageUrl = StoreUtil.getUnlimitedStorePageUrl();
            // scene.owner must be an Activity here, or the cast throws ClassCastException.
            Activity host = (Activity) scene.owner;

            Intent intent = CommonHelpers.createIntentWithFlags(268435456, "android.intent.action.VIEW");
            intent.setData(Uri.parse(storePageUrl));
            try {
                host.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Intent fallbackIntent = CommonHelpers.createIntentWithFlags(268435456, "android.intent.action.VIEW");
                fallbackIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.app&referrer=utm_source%3Dexample_free"));
                try {
                    host.startActivity(fallbackIntent);
                } catch (ActivityNotFoundException e2) {
                    Toast.makeText(host, "No Activity found to open the store", 0).show();
                }
            }
            // The event is logged after the attempt, whether or not a store page opened, and is
            // skipped when no analytics instance is set.
            RsFirebaseAnalytics rsFirebaseAnalytics = AnalyticsHolder.analytics;
            if (rsFirebaseAnalytics != null) {
                rsFirebaseAnalytics.logEvent2("click_open_unlimited_in_store", null);
                return;
            }
            return;
        }
        CrashReporter.startStoreForResult((Activity) scene.owner, 1, -1);
    }
}
