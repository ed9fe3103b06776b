/*
 * Shows and hides a modal "please wait" dialog from any thread. show and dismiss each post a
 * WaitDialogAction to the main looper, where kind 0 builds an indeterminate, non-cancelable
 * ProgressDialog on first use, applies title and text and shows it, and kind 1 dismisses and drops
 * it. Both post to one main-thread queue, so they run in call order, and title and text are read
 * when the action runs, not when show is called.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * A modal "please wait" dialog of the native UI: title and text are set before show(); dismiss()
 * closes it.
 */
public final class WaitDialog {
    public final Context context;
    public String title;
    public String text;
    public ProgressDialog dialog;

    public WaitDialog(Context context) {
        this.context = context;
    }

    public final void show() {
        new Handler(Looper.getMainLooper()).post(new WaitDialogAction(this, 0));
    }

    public final void dismiss() {
        new Handler(Looper.getMainLooper()).post(new WaitDialogAction(this, 1));
    }

    /** Kind 0 shows the dialog, 1 dismisses it; both run on the main thread. */
    public static final class WaitDialogAction implements Runnable {
        public final WaitDialog owner;
        public final int kind;

        public WaitDialogAction(WaitDialog owner, int kind) {
            this.owner = owner;
            this.kind = kind;
        }

        @Override
        public final void run() {
            WaitDialog owner = this.owner;
            if (this.kind == 0) {
                // An existing dialog is reused, so a second show updates title and text in place.
                if (owner.dialog == null) {
                    ProgressDialog dialog = new ProgressDialog(owner.context);
                    dialog.setIndeterminate(true);
                    dialog.setCancelable(false);
                    owner.dialog = dialog;
                }
                owner.dialog.setTitle(owner.title);
                owner.dialog.setMessage(owner.text);
                owner.dialog.show();
            } else if (owner.dialog != null) {
                owner.dialog.dismiss();
                // Clearing the field makes the next show build a new dialog; dismiss with no
                // dialog does nothing.
                owner.dialog = null;
            }
        }
    }
}
