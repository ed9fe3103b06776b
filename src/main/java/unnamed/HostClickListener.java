package unnamed;

import android.content.DialogInterface;

/**
 * Button listener of a guide's dialog; kind 1 (the "payment is back" guide's Next) opens the
 * subscription screen of the guide's main window.
 */
public final class HostClickListener implements DialogInterface.OnClickListener {
    public final FlexibleUpdateGuide host;
    public final int kind;

    public HostClickListener(FlexibleUpdateGuide host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (this.kind == 1) {
            this.host.getGuideState().openSubscription();
        }
    }
}
