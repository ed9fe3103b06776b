/*
 * Handles a click on one of two dialog buttons chosen by the action code: 0 closes the hosting
 * activity, and any other code starts the app update through the fragment.
 */
package unnamed;

import android.content.DialogInterface;

public final class DialogClickListener3 implements DialogInterface.OnClickListener {
    public final int action;
    public final MainFragment fragment;

    public DialogClickListener3(MainFragment mainFragment, int i) {
        this.action = i;
        this.fragment = mainFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.action) {
            case 0:
                this.fragment.requireActivity().finish();
                return;
            default:
                this.fragment.startAppUpdate();
                return;
        }
    }
}
