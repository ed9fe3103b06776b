/*
 * Reacts to scroll-state changes in a ListPopupWindow's list. When a touch scroll starts (state
 * 1), the input method mode is not INPUT_METHOD_NOT_NEEDED (2) and the popup has content, it
 * resizes the popup at once. onScroll is ignored.
 */
package unnamed;

import android.widget.AbsListView;
import android.widget.PopupWindow;

public final class ScrollStateListener implements AbsListView.OnScrollListener {
    public final androidx.appcompat.widget.ListPopupWindow popup;

    public ScrollStateListener(androidx.appcompat.widget.ListPopupWindow popup) {
        this.popup = popup;
    }

    @Override
    public void onScroll(AbsListView view, int i, int i2, int i3) {
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int i) {
        Runnable dropdownVar = androidx.appcompat.widget.ListPopupWindowAccess.resizePopupRunnable(this.popup);
        PopupWindow popupWindow = androidx.appcompat.widget.ListPopupWindowAccess.popupWindow(this.popup);
        if (i == 1 && popupWindow.getInputMethodMode() != 2 && popupWindow.getContentView() != null) {
            // The posted copy is removed first, so the resize runs now rather than again later.
            androidx.appcompat.widget.ListPopupWindowAccess.handler(this.popup).removeCallbacks(dropdownVar);
            dropdownVar.run();
        }
    }
}
