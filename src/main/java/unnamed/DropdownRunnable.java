/*
 * Runs one of two actions on a ListPopupWindow, chosen by kind. Kind 0 hides the list selection
 * and requests a new layout. Any other kind shows the popup again, with input method mode 2, when
 * the list is attached, has more items than visible children, and has no more visible children
 * than the expand maximum. In either mode, a null list view means nothing happens.
 */
package unnamed;

import android.view.View;

public final class DropdownRunnable implements Runnable {
    public final androidx.appcompat.widget.ListPopupWindow owner;
    public final int kind;

    public DropdownRunnable(androidx.appcompat.widget.ListPopupWindow src, int kind) {
        this.kind = kind;
        this.owner = src;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        androidx.appcompat.widget.ListPopupWindow owner = this.owner;
        switch (kind) {
            case 0: {
                android.widget.ListView list = owner.getListView();
                if (list != null) {
                    androidx.appcompat.widget.ListPopupWindowAccess.setListSelectionHidden(list, true);
                    list.requestLayout();
                }
                break;
            }
            default: {
                View dropDown = owner.getListView();
                // With 20 items, 8 visible children and a maximum of 10, the popup is shown again;
                // with 8 children against a maximum of 5 it is not.
                if (dropDown != null && dropDown.isAttachedToWindow() && owner.getListView().getCount() > owner.getListView().getChildCount()
                        && owner.getListView().getChildCount() <= androidx.appcompat.widget.ListPopupWindowAccess.listItemExpandMaximum(owner)) {
                    // The value 2 is PopupWindow's INPUT_METHOD_NOT_NEEDED, set before show so
                    // that the popup opens with that mode.
                    owner.setInputMethodMode(2);
                    owner.show();
                }
                break;
            }
        }
    }
}
