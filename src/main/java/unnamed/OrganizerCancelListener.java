/*
 * Dialog cancel listener whose onCancel branches on a mode fixed at construction. A nonzero mode
 * reads LandscapeOrganizerFragment.startCategory into a local; mode 0 does nothing.
 */
package unnamed;

import android.content.DialogInterface;

import yo.host.ui.landscape.LandscapeOrganizerFragment;

public final class OrganizerCancelListener implements DialogInterface.OnCancelListener {
    public final int mode;

    public OrganizerCancelListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        int mode = this.mode;
        switch (mode) {
            default:
                int category = LandscapeOrganizerFragment.startCategory;
            case 0:
        }
    }

    private final void ignoreCancel(DialogInterface dialog) {
    }
}
