/*
 * Single global-layout listener serving several popup and view types, chosen by the integer given
 * at construction. On each layout pass it casts the target to the type that number expects, then
 * re-shows or dismisses it, or for type 3 re-applies its target. Cases 0 to 3 are handled in the
 * switch; any other value falls through to the popup-menu handling after it. The target must match
 * the type, or the cast fails.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

import java.util.ArrayList;

public final class GlobalLayoutDispatcher implements ViewTreeObserver.OnGlobalLayoutListener {

    public final int type;
    public final Object target;

    public GlobalLayoutDispatcher(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onGlobalLayout() {
        Object panel;
        int panelNr = this.type;
        switch (panelNr) {
            case 0:  {
                ViewTreeObserver observer;
                SpinnerView textView = (SpinnerView)this.target;
                var popup = textView.getInternalPopup();
                // Type 0: shows the spinner's popup, using its current text direction and
                // alignment, only if it is not already showing. The listener then removes itself
                // so it does not fire again.
                if (!popup.isShowing()) {
                    SpinnerView spinner = textView;
                    int textDirection = spinner.getTextDirection();
                    spinner.activePopup.show(textDirection, spinner.getTextAlignment());
                }
                if ((observer = textView.getViewTreeObserver()) != null) {
                    observer.removeOnGlobalLayoutListener(this);
                }
                return;
            }
            case 1: {
                DropdownSpinnerPopup spinner = (DropdownSpinnerPopup)this.target;
                View view = spinner.anchor;
                // Type 1: the popup stays up only while its anchor is attached and has some
                // visible area on screen (the call also fills tempRect). Otherwise it is
                // dismissed.
                if (view.isAttachedToWindow() && view.getGlobalVisibleRect(spinner.tempRect)) {
                    spinner.updateLayout();
                    spinner.show();
                } else
                    spinner.dismiss();
                return;
            }
            case 2: {
                CascadingPopup direction = (CascadingPopup)this.target;
                ArrayList panels = direction.popups;
                // Type 2: nothing happens when the cascade is hidden, empty, or its first popup is
                // modal. Only the first entry's modality is checked.
                if (!direction.isShowing()) return;
                if (panels.size() <= 0) return;

                final var current = (CascadingPopupEntry)panels.get(0);
                panel = current.window;
                boolean modal = ((androidx.appcompat.widget.ListPopupWindow)panel).isModal();
                if (modal) return;

                View anchor;
                // A missing or hidden anchor dismisses the whole cascade instead of re-showing it.
                if (((anchor = direction.anchorView) == null) || (!anchor.isShown())) {
                    direction.dismiss();
                    return;
                }

                // Re-show every cascaded popup once the anchor is visible again
                for (int i = 0; i < panels.size(); ++i) {
                    final var entry = (CascadingPopupEntry)panels.get(i);
                    ListPopup window = (ListPopup)entry.window;
                    window.show();
                }

                return;
            }
            case 3: {
                final CoachMarkView direction = (CoachMarkView)this.target;
                // Type 3: re-applies the coach mark's stored target through setTarget after each
                // layout pass.
                direction.setTarget((SoftInputHandler) direction.target);
                return;
            }
        }

        // Other types: a non-modal popup menu that is showing is re-shown while its anchor is
        // visible, and dismissed when the anchor is null or hidden. Modal or hidden menus are left
        // alone.
        final StandardPopup popupMenu = (StandardPopup)this.target;
        panel = popupMenu.listPopup;
        boolean modal = ((androidx.appcompat.widget.ListPopupWindow)panel).isModal();
        if (!modal && (popupMenu.isShowing())) {
            View popupView = popupMenu.anchorView;
            boolean anchorShown = popupView != null && (popupView.isShown());
            if (!anchorShown) {
                popupMenu.dismiss();
            } else {
                ((ListPopup)panel).show();
            }
        }
    }
}
