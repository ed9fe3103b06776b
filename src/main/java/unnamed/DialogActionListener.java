/*
 * Handles a dialog button by kind: kind 0 asks the system to uninstall the package "yo.app.free"
 * and then closes the host, and any other kind opens the store's product page.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import yo.lib.mp.model.StoreUtil;

public final class DialogActionListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final FragmentActivity host;

    public DialogActionListener(FragmentActivity host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        Activity activity = this.host;
        switch (this.kind) {
            case 0:
                // The "package" scheme URI names the app for the ACTION_DELETE intent; finish then
                // closes the host activity.
                activity.startActivity(new Intent("android.intent.action.DELETE",
                        Uri.fromParts("package", "yo.app.free", null)));
                activity.finish();
                return;
            default:
                Uri uri = Uri.parse(StoreUtil.getProductPageUrl());
                AppHelpers.openUri(activity, uri);
                return;
        }
    }
}
