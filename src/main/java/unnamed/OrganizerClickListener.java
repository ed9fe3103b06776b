package unnamed;

import android.view.View;

/**
 * The buttons under a checked category (CategoryActionsView.bind). Kind 0, "Restore...", starts
 * the storage wizard in restoration mode through the view model's sheet host, as LandscapeCallback
 * does for saving a landscape; once access is granted the fragment resets the categories and
 * reports the restored landscapes. Kind 1, "Add...", shows the menu of landscape sources (Camera,
 * Photos, Browse), as a click on the "create landscape" row does (DiscoveryClickListener).
 */
public final class OrganizerClickListener implements View.OnClickListener {
    public final OrganizerCallbacks callbacks;
    public final int kind;

    public OrganizerClickListener(OrganizerCallbacks callbacks, int kind) {
        this.callbacks = callbacks;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        LandscapeOrganizerViewModel viewModel = this.callbacks.landscapeFragment.viewModel;
        switch (this.kind) {
            case 0: {
                // No host is set until the fragment has built its view; then the click does nothing.
                LandscapeOrganizerHandler sheetHost = viewModel.sheetHost;
                if (sheetHost != null) {
                    sheetHost.invoke(LandscapeSaveMode.RESTORATION);
                }
                return;
            }
            default:
                viewModel.updateSourceList();
                return;
        }
    }
}
