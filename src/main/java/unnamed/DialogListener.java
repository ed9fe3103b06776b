package unnamed;

import android.content.DialogInterface;

/**
 * A dialog button's click listener. Kind 11: the "Open Settings" button of the location search's
 * denied-permission dialog, which opens the app's page of the system settings.
 */
public final class DialogListener implements DialogInterface.OnClickListener {
    public final QuadRenderer callback;
    public final int kind;

    public DialogListener(QuadRenderer callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        LocationSearchFragment fragment = (LocationSearchFragment) this.callback.target;
        fragment.startActivity(AppContainer.createSettingsIntent(fragment.requireActivity()));
    }
}
