package unnamed;

import android.content.DialogInterface;

/**
 * The "Skip" button of BackgroundLocationPrompt's dialogs (kind 0: the settings dialog, kind 1:
 * the foreground permission dialog): the user declines, so the prompt reports result code 3, as
 * when the dialog is cancelled (CancelListener).
 */
public final class SkipButtonListener implements DialogInterface.OnClickListener {
    public final BackgroundLocationPrompt prompt;
    public final int kind;

    public SkipButtonListener(BackgroundLocationPrompt prompt, int kind) {
        this.prompt = prompt;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.prompt.setResultCode(3);
    }
}
