/*
 * Static pass-throughs to two PopupWindow setters, so callers reach them through one class instead
 * of calling the popup directly.
 */
package unnamed;

import android.graphics.Rect;
import android.widget.PopupWindow;

/**
 * Wrappers for newer PopupWindow API calls.
 */
public abstract class PopupWindowCompat {

	/**
	 * The bounds are handed on unchanged; PopupWindow uses them as the epicenter for its
	 * transitions.
	 */
	public static void applyEpicenterBounds(PopupWindow popupWindow, Rect bounds) {
		popupWindow.setEpicenterBounds(bounds);
	}

	public static void applyClippedToScreen(PopupWindow popupWindow, boolean clipped) {
		popupWindow.setIsClippedToScreen(clipped);
	}
}
