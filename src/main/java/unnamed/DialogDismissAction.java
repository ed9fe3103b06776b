package unnamed;

import android.content.DialogInterface;

/**
 * Dismiss listener of a help page's dialog (kind 2, HelpDialogController): once the dialog of the
 * page is gone, the page is no longer the one shown.
 */
public final class DialogDismissAction implements DialogInterface.OnDismissListener {
    public final int kind;
    public final TitledNode page;
    public final HelpDialogController controller;

    public DialogDismissAction(int kind, TitledNode page, HelpDialogController controller) {
        this.kind = kind;
        this.page = page;
        this.controller = controller;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        if (this.controller.shownPage == this.page) {
            this.controller.shownPage = null;
        }
    }
}
