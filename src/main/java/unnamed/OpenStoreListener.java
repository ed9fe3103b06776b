package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import yo.lib.mp.model.StoreUtil;

/**
 * The "Open Google Play" button of the dialog BaseActivity shows when the app's resources are
 * missing (kind 22): opens the app's page in the store app, or its web page when no store app
 * takes the link.
 */
public final class OpenStoreListener implements DialogInterface.OnClickListener {
    public final Activity activity;
    public final int kind;

    public OpenStoreListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(StoreUtil.getProductPageUrl()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName()));
            web.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                activity.startActivity(web);
            } catch (ActivityNotFoundException e1) {
                DebugLog.reportNonFatal(e1);
            }
        }
    }
}
