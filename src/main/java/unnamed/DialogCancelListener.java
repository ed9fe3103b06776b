package unnamed;

import android.content.DialogInterface;

/**
 * A dialog's cancel listener (back or an outside tap): it runs the cancel action it was given
 * (kind 5 MultiPanelController's input dialog, 12 a yes/no question); kind 0 (a confirmation with
 * nothing to undo) has none.
 */
public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    public final Object target;
    public final int kind;

    public DialogCancelListener(int kind) {
        this(null, kind);
    }

    public DialogCancelListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        Object action = this.target;
        if (action != null) {
            ((NoArgAction) action).invoke();
        }
    }
}
