/*
 * Handles a click on a NewFeatureDialog's button: it marks the owner visible, runs its onShow
 * action if one is set, then dismisses the alert dialog.
 */
package unnamed;

import androidx.appcompat.app.AlertDialog;

import android.view.View;

public final class DialogClickListener5 implements View.OnClickListener {
    public final int index;
    public final NewFeatureDialog owner;
    public final AlertDialog dialog;

    public DialogClickListener5(NewFeatureDialog owner, AlertDialog dialog, int index) {
        this.index = index;
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Both index values run the same three steps.
        switch (this.index) {
            case 0: {
                TimedTask task = this.owner;
                // The flag is set before onShow runs, so the action sees the owner as visible; the
                // dialog is dismissed even when onShow is null.
                task.isVisible = true;
                NoArgAction onShow = task.onShow;
                if (onShow != null) {
                    onShow.invoke();
                }
                this.dialog.dismiss();
                return;
            }
            default: {
                TimedTask task = this.owner;
                task.isVisible = true;
                NoArgAction onShow = task.onShow;
                if (onShow != null) {
                    onShow.invoke();
                }
                this.dialog.dismiss();
                return;
            }
        }
    }
}
