/*
 * Static wrapper that sets a view's pointer icon through View.setPointerIcon, a platform call
 * added in API level 24.
 */
package unnamed;

import android.view.PointerIcon;
import android.view.View;

public abstract class PointerIconUtils {
	public static void applyPointerIcon(View view, PointerIcon pointerIcon) {
		view.setPointerIcon(pointerIcon);
	}

}
