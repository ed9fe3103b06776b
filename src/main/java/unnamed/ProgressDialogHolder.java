package unnamed;

import android.app.Dialog;

/**
 * Holds the progress dialog that a cancel dismisses.
 */
public class ProgressDialogHolder {
    public Dialog progressDialog;
}
