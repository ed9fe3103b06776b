/*
 * Handles the editor's warning dialog buttons. The negative button cancels the dialog. The
 * positive button discards the drawing changes, pops the back stack and dismisses. Any other
 * button is only logged.
 */
package unnamed;

import android.content.DialogInterface;
import android.util.Log;

import androidx.fragment.app.FragmentManager;

public final class WarningDialogClickListener implements DialogInterface.OnClickListener {
    public final EditorFragment presenter;
    public final EditorFragment fragment;

    public WarningDialogClickListener(EditorFragment presenter, EditorFragment fragment) {
        this.presenter = presenter;
        this.fragment = fragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        DebugLog.log("WarningDialog", "button press %d", Integer.valueOf(i));
        // -2 and -1 are DialogInterface.BUTTON_NEGATIVE and BUTTON_POSITIVE.
        if (i == -2) {
            dialogInterface.cancel();
        } else if (i != -1) {
            Log.d("d81", "Unsupported dialog button type: " + i);
        } else {
            FragmentManager fragmentManager = this.fragment.getFragmentManager();
            // A fragment with no manager keeps its changes and stays on the back stack, though the
            // dialog is still dismissed.
            if (fragmentManager != null) {
                this.presenter.drawingView.resetChanges();
                fragmentManager.popBackStack();
            }
            dialogInterface.dismiss();
        }
    }
}
