/*
 * Moves focus to an AlertDialog's positive button once the dialog is shown. Every kind value takes
 * the same steps.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

public final class FocusOnShowListener implements DialogInterface.OnShowListener {
    public final int kind;
    public final AlertDialog dialog;

    public FocusOnShowListener(AlertDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override public final void onShow(DialogInterface dialogInterface) {
        View positiveButton;
        switch (kind) {
            case 0:
                positiveButton = this.dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                // Focusable in touch mode lets requestFocus succeed even while the device is in
                // touch mode.
                positiveButton.setFocusable(true);
                positiveButton.setFocusableInTouchMode(true);
                positiveButton.requestFocus();
                break;
            default:
                positiveButton = this.dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                positiveButton.setFocusable(true);
                positiveButton.setFocusableInTouchMode(true);
                positiveButton.requestFocus();
                break;
        }
    }
}
