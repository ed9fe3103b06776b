/*
 * DialogFragment that builds an AppCompatDialog with the fragment's theme and applies the dialog
 * style through the support window-feature call instead of the base setup.
 */
package unnamed;

import android.app.Dialog;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;

public class ThemedDialogFragment extends DialogFragment {
    public ThemedDialogFragment() {
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        return new androidx.appcompat.app.AppCompatDialog(getContext(), getTheme());
    }

    @Override
    public void setupDialog(Dialog dialog, int i) {
        if (dialog instanceof androidx.appcompat.app.AppCompatDialog) {
            androidx.appcompat.app.AppCompatDialog supportDialog = (androidx.appcompat.app.AppCompatDialog) dialog;
            // Styles 1 and 2 only remove the title; style 3 also makes the window neither
            // focusable nor touchable before reaching the same call; any other style changes
            // nothing.
            if (i != 1 && i != 2) {
                if (i != 3) {
                    return;
                }
                dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            }
            supportDialog.supportRequestWindowFeature(1);
            return;
        }
        super.setupDialog(dialog, i);
    }

    public ThemedDialogFragment(int i) {
        super(i);
    }
}
