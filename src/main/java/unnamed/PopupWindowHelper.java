/*
 * Forwards to PopupWindow.getMaxAvailableHeight for a popup anchored to the given view.
 */
package unnamed;

import android.view.View;
import android.widget.PopupWindow;

public abstract class PopupWindowHelper {
   public static int getAvailableHeight(PopupWindow window, View anchor, int y, boolean ignoreBottom) {
      return window.getMaxAvailableHeight(anchor, y, ignoreBottom);
   }
}
