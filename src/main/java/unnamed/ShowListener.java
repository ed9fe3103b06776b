package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;

/**
 * Set when MultiPanelController's input dialog shows (kind 0): its positive button then keeps the
 * dialog open while the field is blank, and otherwise hands the text to the controller's result
 * callback and closes the dialog.
 */
public final class ShowListener implements DialogInterface.OnShowListener {
    public final AlertDialog dialog;
    public final EditText editText;
    public final MultiPanelController controller;
    public final int kind;

    public ShowListener(AlertDialog dialog, EditText editText, MultiPanelController controller, int kind) {
        this.dialog = dialog;
        this.editText = editText;
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        this.dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(view -> {
            String text = this.editText.getText().toString().trim();
            if (text.length() == 0) {
                return;
            }
            Object callback = this.controller.resultCallback;
            if (callback != null) {
                ((ScopeInitializer) callback).invoke(text);
            }
            this.dialog.dismiss();
        });
    }
}
