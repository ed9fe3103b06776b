package unnamed;

import android.content.DialogInterface;

/**
 * The Cancel button of MultiPanelController's input dialog (kind 7): it cancels the dialog, so
 * the dialog's cancel listener runs the controller's cancel action.
 */
public final class CancelClickListener implements DialogInterface.OnClickListener {
    public final MultiPanelController controller;
    public final int kind;

    public CancelClickListener(MultiPanelController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
