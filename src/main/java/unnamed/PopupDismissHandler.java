package unnamed;

import android.widget.PopupWindow;

/**
 * The popup menu's dismiss listener (MultiPanelController kind 15); the menu keeps no dismiss
 * callback of its own, so a dismiss needs no further work.
 */
public final class PopupDismissHandler implements PopupWindow.OnDismissListener {
    @Override
    public final void onDismiss() {
    }
}
