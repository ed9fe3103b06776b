package unnamed;

import android.content.DialogInterface;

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

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.dialogOwner.requestStoragePermission(this.confirmed);
    }
}
