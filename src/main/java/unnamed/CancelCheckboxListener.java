/*
 * When its dialog is cancelled, turns off the switch view of the LocationFragment it holds.
 */
package unnamed;

import android.content.DialogInterface;

public final class CancelCheckboxListener implements DialogInterface.OnCancelListener {
    public final int kind;
    public final LocationFragment host;

    public CancelCheckboxListener(LocationFragment view, int kind) {
        this.kind = kind;
        this.host = view;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        int kind = this.kind;
        LocationFragment momentAlertView = this.host;

        // Both branches uncheck the same switch, so the kind value does not change the outcome.
        switch (kind) {
            case 0: {
                momentAlertView.getSwitchView().setChecked(false);
                return;
            }
            default: {
                momentAlertView.getSwitchView().setChecked(false);
                return;
            }
        }
    }
}
