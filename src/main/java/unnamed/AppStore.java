package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * The app store as the main screen opens it (MainFragment.getStore): openApp shows another app's
 * page there, with the referrer when one is given.
 */
public final class AppStore {
    public final Context context;

    public AppStore(Context context) {
        this.context = context;
    }

    public final void openApp(String packageName, String referrer, String campaign) {
        String url = "market://details?id=" + packageName;
        if (referrer != null) {
            url += "&referrer=" + Uri.encode(referrer);
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.context.startActivity(intent);
    }
}
