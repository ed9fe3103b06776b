/*
 * Cancel listener for a dialog that reports result code 3 to the background location prompt
 * whenever the dialog is cancelled.
 */
package unnamed;

import android.content.DialogInterface;

public final class CancelListener implements DialogInterface.OnCancelListener {

    public final int kind;
    public final BackgroundLocationPrompt prompt;

    public CancelListener(BackgroundLocationPrompt backgroundLocationPrompt, int i) {
        this.kind = i;
        this.prompt = backgroundLocationPrompt;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        // All three branches set the same code, so the kind value does not change the outcome.
        switch (this.kind) {
            case 0:
                this.prompt.setResultCode(3);
                break;
            case 1:
                this.prompt.setResultCode(3);
                break;
            default:
                this.prompt.setResultCode(3);
                break;
        }
    }
}
