package unnamed;

import android.content.DialogInterface;

/**
 * The dismiss listener of MultiPanelController's input dialog (kind 8): once the dialog is gone
 * neither of the controller's callbacks can run, so both are dropped.
 */
public final class InputDismissListener implements DialogInterface.OnDismissListener {
    public final MultiPanelController controller;
    public final int kind;

    public InputDismissListener(MultiPanelController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        this.controller.cancelAction = null;
        this.controller.resultCallback = null;
    }
}
