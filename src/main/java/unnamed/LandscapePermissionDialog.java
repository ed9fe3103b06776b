/*
 * Handles the answer to a storage-permission request for a new landscape. If permission is
 * granted, the host's view model saves the landscape. If it is refused, a cancelable alert
 * explains why the permission is needed and offers Cancel and Retry. Retry passes the host and
 * retryFlag on to ConfirmClickListener.
 */
package unnamed;

import android.app.AlertDialog;

public final class LandscapePermissionDialog {

    public final SkyEraserBaseFragment host;

    public final boolean retryFlag;

    public LandscapePermissionDialog(SkyEraserBaseFragment skyEraserBaseFragment, boolean z) {
        this.host = skyEraserBaseFragment;
        this.retryFlag = z;
    }

    public final void onPermissionResult(boolean z) {
        SkyEraserBaseFragment skyEraserBaseFragment = this.host;
        if (z) {
            skyEraserBaseFragment.viewModel.saveLandscape();
            return;
        }
        // The dialog is built from the host's activity, so the host must still be attached when
        // this runs.
        AlertDialog.Builder builder = new AlertDialog.Builder(skyEraserBaseFragment.getActivity());
        String str2 = LocaleManager.translate(LocaleManager.translate("New landscape"));
        builder.setMessage(LocaleManager.translate("YoWindow requires a permission to store the landscape before using it.")).setCancelable(true).setTitle(str2).setNegativeButton(LocaleManager.translate("Cancel"), new DialogClickListener4(1)).setPositiveButton(LocaleManager.translate("Retry"), new ConfirmClickListener(skyEraserBaseFragment, this.retryFlag));
        builder.create().show();
    }
}
