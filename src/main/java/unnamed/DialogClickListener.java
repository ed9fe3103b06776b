package unnamed;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import android.content.DialogInterface;

import android.view.View;

import yo.app.AppController;

/**
 * Both modes finish the activity and then dismiss the dialog, so mode does not change the result.
 */
public final class DialogClickListener implements View.OnClickListener, DialogInterface.OnClickListener {
    public final int mode;
    public final AppController activity;
    public final AlertDialog dialog;
    public final StoragePermissionWizard wizard;

    public DialogClickListener(AppController activity, AlertDialog dialog, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.dialog = dialog;
        this.wizard = null;
    }

    /**
     * The Next button of the storage wizard's dialog (mode 17).
     */
    public DialogClickListener(StoragePermissionWizard wizard, int mode) {
        this.mode = mode;
        this.activity = null;
        this.dialog = null;
        this.wizard = wizard;
    }

    /** The "Show again" box of the external-storage warning (null for the other dialogs). */
    public android.widget.CheckBox showAgainBox;

    /**
     * The OK button of the external-storage warning (mode 3): the warning shows on later starts
     * only while its "Show again" box stays checked.
     */
    public DialogClickListener(android.widget.CheckBox showAgainBox, int mode) {
        this.mode = mode;
        this.activity = null;
        this.dialog = null;
        this.wizard = null;
        this.showAgainBox = showAgainBox;
    }

    /**
     * Mode 17 opens the system folder picker through the wizard's result controller; the wizard's
     * callback takes the picked folder (or shows the dialog again when none came back).
     */
    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        if (this.showAgainBox != null) {
            AppSettings.setShowExternalStorageAlert(this.showAgainBox.isChecked());
            return;
        }
        StoragePermissionWizard wizard = this.wizard;
        Fragment fragment = (Fragment) wizard.activityRef.get();
        if (fragment == null) {
            return;
        }
        ((Signal) wizard.listener.store).add(wizard.callback);
        wizard.listener.launchIntent(fragment, CrashReporter.createOpenDocumentTreeIntent());
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                this.activity.finish();
                this.dialog.dismiss();
                return;
            default:
                this.activity.finish();
                this.dialog.dismiss();
                return;
        }
    }
}
