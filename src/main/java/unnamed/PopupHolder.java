package unnamed;

import android.app.Dialog;

/**
 * Holds the popup dialog a screen shows, so the screen can close it when it stops.
 */
public final class PopupHolder {
    public Dialog dialog;

    public final boolean isShowing() {
        Dialog dialog = this.dialog;
        return dialog != null && dialog.isShowing();
    }
}
