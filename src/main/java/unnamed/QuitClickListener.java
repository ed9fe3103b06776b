package unnamed;

import android.content.DialogInterface;

public final class QuitClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final ToggleController fragment;

    public QuitClickListener(ToggleController fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The positive answer to the quit question closes the hosting activity.
        this.fragment.requireActivity().finish();
    }
}
