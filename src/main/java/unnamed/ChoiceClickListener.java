package unnamed;

import android.content.DialogInterface;

/**
 * Click listener of a single-choice dialog list: the chosen position goes to the action (kind 14,
 * the weather dialog's keep-duration list). As the tree's other choice lists do (ClickActionHandler
 * kind 3), the dialog is dismissed before the action runs.
 */
public final class ChoiceClickListener implements DialogInterface.OnClickListener {
    public final ScopeInitializer action;
    public final int kind;

    public ChoiceClickListener(ScopeInitializer action, int kind) {
        this.action = action;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
        this.action.invoke(which);
    }
}
