package unnamed;

import android.content.DialogInterface;

/**
 * The Save button of the window's "Would you like to save the landscape?" dialog
 * (AndroidWindow.showSaveLandscapeDialog makes it with kind 4): it asks the user for the folder
 * that keeps saved landscapes, through the window's storage wizard.
 */
public final class SaveLandscapeClickListener implements DialogInterface.OnClickListener {
    public final AndroidWindow window;
    public final int kind;

    public SaveLandscapeClickListener(AndroidWindow window, int kind) {
        this.window = window;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.window.requestLandscapeStorage();
    }
}
