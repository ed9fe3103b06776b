package unnamed;

import android.content.DialogInterface;

/**
 * A button of the alarm clock's dialogs. Kind 1 is the permission dialog's Next button: it closes
 * the dialog and runs the next step (the caller's action, as opening the exact alarm settings).
 */
public final class AlarmDialogClickListener implements DialogInterface.OnClickListener {
    public final NoArgAction action;
    public final int kind;

    public AlarmDialogClickListener(NoArgAction action, int kind) {
        this.action = action;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 1:
            default:
                dialog.dismiss();
                if (this.action != null) {
                    this.action.invoke();
                }
        }
    }
}
