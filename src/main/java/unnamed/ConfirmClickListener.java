package unnamed;

import android.content.DialogInterface;

import yo.host.ui.landscape.LandscapeOrganizerFragment;

/**
 * Dialog button handler; it forwards the fixed flag and ignores which button was pressed.
 */
public final class ConfirmClickListener implements DialogInterface.OnClickListener {
    public final SkyEraserBaseFragment dialogOwner;
    public final boolean confirmed;

    public ConfirmClickListener(SkyEraserBaseFragment dialogOwner, boolean confirmed) {
        this.dialogOwner = dialogOwner;
        this.confirmed = confirmed;
    }

    /**
     * The landscape organizer's delete confirmation (LandscapeOrganizerHandler kind 13, the "Yes"
     * button, kind 10): as FragmentDialogClickListener does for a category fragment, it confirms
     * the delete of the items picked in the organizer's action mode. The kind is kept as given.
     */
    public LandscapeOrganizerFragment organizerFragment;
    public int kind;

    public ConfirmClickListener(LandscapeOrganizerFragment organizerFragment, int kind) {
        this.dialogOwner = null;
        this.confirmed = false;
        this.organizerFragment = organizerFragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        if (this.organizerFragment != null) {
            this.organizerFragment.viewModel.galleryDiscoveryController.onDeleteConfirmed();
            return;
        }
        this.dialogOwner.requestStoragePermission(this.confirmed);
    }
}
