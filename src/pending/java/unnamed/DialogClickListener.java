package unnamed;

import androidx.appcompat.app.AlertDialog;

import android.view.View;

import yo.app.AppController;

/**
 * Both modes finish the activity and then dismiss the dialog, so mode does not change the result.
 */
public final class DialogClickListener implements View.OnClickListener {
    public final int mode;
    public final AppController activity;
    public final AlertDialog dialog;

    public DialogClickListener(AppController activity, AlertDialog dialog, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.dialog = dialog;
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
