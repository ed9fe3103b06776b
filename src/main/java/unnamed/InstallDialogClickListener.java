/*
 * Dialog button listener for an InstallActivity that forwards each click, with its dialog and
 * button index, to one of two static handlers chosen by kind.
 */
package unnamed;

import android.content.DialogInterface;

import com.google.firebase.appdistribution.impl.InstallActivity;

public final class InstallDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;

    public InstallDialogClickListener(InstallActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    public final InstallActivity activity;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int mode = this.kind;
        InstallActivity activity = this.activity;
        // A kind of 0 goes to g, and any other value goes to h.
        switch (mode) {
            case 0:
                com.google.firebase.appdistribution.impl.InstallActivity.g(activity, dialog, which);
                return;
            default:
                InstallActivity.h(activity, dialog, which);
                return;
        }
    }
}
