package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * Back in a help dialog (HelpDialogController) goes up one page: a shown page with a parent opens
 * the parent page; on a top page the dialog handles back itself and closes.
 */
public final class HelpKeyListener implements DialogInterface.OnKeyListener {
    public final HelpDialogController controller;

    public HelpKeyListener(HelpDialogController controller) {
        this.controller = controller;
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return false;
        }
        TitledNode page = this.controller.shownPage;
        if (page == null || page.parent == null) {
            return false;
        }
        if (event.getAction() == KeyEvent.ACTION_UP) {
            this.controller.openPage(page.parent);
        }
        return true;
    }
}
