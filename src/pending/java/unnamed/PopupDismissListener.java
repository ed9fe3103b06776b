package unnamed;

import android.widget.PopupWindow;

/**
 * Forwards popup dismissal to its owner.
 */
public final class PopupDismissListener implements PopupWindow.OnDismissListener {
    public final PopupHost owner;

    public PopupDismissListener(PopupHost owner) {
        this.owner = owner;
    }

    @Override
    public final void onDismiss() {
        owner.onDismissed();
    }
}
