package unnamed;

import android.content.DialogInterface;

/**
 * The buttons of the sky cutout wizard's error dialog: kind 0 (Retry) retries the failed inference
 * task, any other kind (Cancel) leaves the wizard as the back button does.
 */
public final class RetryDialogClickListener implements DialogInterface.OnClickListener {
    public final SkyCutoutFragment fragment;
    public final int kind;

    public RetryDialogClickListener(SkyCutoutFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 0:
                this.fragment.getViewModel().retry();
                return;
            default:
                this.fragment.getViewModel().goBack();
        }
    }
}
