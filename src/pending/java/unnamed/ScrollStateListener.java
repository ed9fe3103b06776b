package unnamed;

import android.widget.AbsListView;
import android.widget.PopupWindow;

public final class ScrollStateListener implements AbsListView.OnScrollListener {
    public final ListPopup popup;

    public ScrollStateListener(ListPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onScroll(AbsListView view, int i, int i2, int i3) {
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int i) {
        DropdownRunnable dropdownVar = this.popup.resizeRunnable;
        PopupWindow popupWindow = this.popup.popupWindow;
        if (i == 1 && popupWindow.getInputMethodMode() != 2 && popupWindow.getContentView() != null) {
            this.popup.handler.removeCallbacks(dropdownVar);
            dropdownVar.run();
        }
    }
}
