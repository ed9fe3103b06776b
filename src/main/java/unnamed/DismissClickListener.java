package unnamed;

import android.content.DialogInterface;

/**
 * A dialog's "No" / "Cancel" button: the click only closes the dialog. The kind tells the callers'
 * dialogs apart and does not change what the click does.
 */
public final class DismissClickListener implements DialogInterface.OnClickListener {
    public final int kind;

    public DismissClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
