/*
 * Provides the remote-config defaults locator used by YoModel.LoadTask and opens the store's
 * rating page.
 */
package yo.lib.mp.model;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import unnamed.AppContextHolder;
import unnamed.Callback6;
import unnamed.ContextHolder;

import yo.lib.mp.model.mp.R;

public final class YoModelHelper {
    public static final YoModelHelper INSTANCE = new YoModelHelper();
    /**
     * Built when the class initializes, from the context AppContextHolder holds at that moment.
     * That context must therefore be set before this class is first touched.
     */
    private static final Callback6 remoteConfigDefaultsXmlLocator = new ContextHolder(AppContextHolder.getContext(), R.xml.remote_config_defaults);

    private YoModelHelper() {
    }

    public final Callback6 getRemoteConfigDefaultsXmlLocator() {
        return remoteConfigDefaultsXmlLocator;
    }

    public final void initNetworking() {
    }

    /**
     * Opens the store's rate-page URL with a VIEW intent. If no activity can handle it, the method
     * retries with a fixed Play Store web address.
     */
    public static final void openStoreRatePage(Activity activity) {
        String productRatePageUrl = StoreUtil.getProductRatePageUrl();
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse(productRatePageUrl));
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Intent intent2 = new Intent("android.intent.action.VIEW");
            intent2.setData(Uri.parse("https://play.google.com/store/apps/details?id=yo.app&referrer=utm_source%3Dyowindow_free"));
            activity.startActivity(intent2);
        }
    }
}
