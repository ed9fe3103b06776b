package unnamed;

import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

/**
 * Positive button of MultiPanelController's input dialog, set by {@link DialogShowListener} kind 0
 * (the twin of {@link ShowListener}): a blank field keeps the dialog open, otherwise the trimmed
 * text goes to the controller's result callback and the dialog closes.
 */
public final class InputConfirmListener implements View.OnClickListener {
    public final TextView textView;
    public final int kind;
    public final MultiPanelController controller;
    public final AlertDialog dialog;

    public InputConfirmListener(TextView textView, int kind, MultiPanelController controller, AlertDialog dialog) {
        this.textView = textView;
        this.kind = kind;
        this.controller = controller;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        String text = this.textView.getText().toString().trim();
        if (text.length() == 0) {
            return;
        }
        Object callback = this.controller.resultCallback;
        if (callback != null) {
            ((ScopeInitializer) callback).invoke(text);
        }
        this.dialog.dismiss();
    }
}
