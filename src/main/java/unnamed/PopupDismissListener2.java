/*
 * When the dropdown popup is dismissed, detaches the given global-layout listener from the popup
 * anchor's view tree observer, and does nothing when that observer is null.
 */
package unnamed;

import android.view.ViewTreeObserver;
import android.widget.PopupWindow;

public final class PopupDismissListener2 implements PopupWindow.OnDismissListener {
   public final GlobalLayoutDispatcher layoutListener;
   public final DropdownSpinnerPopup popup;

   public PopupDismissListener2(DropdownSpinnerPopup popup, GlobalLayoutDispatcher layoutListener) {
      super();
      this.popup = popup;
      this.layoutListener = layoutListener;
   }

   @Override
   public final void onDismiss() {
      ViewTreeObserver viewTreeObserver = this.popup.anchor.getViewTreeObserver();
      if (viewTreeObserver != null) {
         viewTreeObserver.removeGlobalOnLayoutListener(this.layoutListener);
      }
   }
}
