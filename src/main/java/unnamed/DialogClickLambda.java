package unnamed;

import android.content.DialogInterface;

import java.util.List;

/**
 * The click on an item of the debug server choice (LayoutInflaters.showServerDialog, kind 15): the
 * chosen server is stored as userRootDomain, the first item ("Auto", preselected when nothing is
 * stored) clears it; then the dialog closes.
 */
public final class DialogClickLambda implements DialogInterface.OnClickListener {
    public final List options;
    public final int kind;

    public DialogClickLambda(List options, int kind) {
        this.options = options;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (which == 0) {
            GarbageMonitor.remove("userRootDomain");
        } else {
            GarbageMonitor.putString("userRootDomain", (String) this.options.get(which));
        }
        dialog.dismiss();
    }
}
