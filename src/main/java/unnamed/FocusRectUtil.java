/*
 * Helpers for focus handling. One maps a view's focused rectangle into coordinates relative to an
 * anchor view's window position. The other converts integer direction codes into FocusDirection
 * values. Both scratch buffers are static and shared, so calls made at once from several threads
 * would overwrite each other's values.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

public abstract class FocusRectUtil {
    public static final int[] tmpLocation = new int[2];
    public static final Rect tmpRect = new Rect();

    public static final BoundsRect getRelativeBounds(View view, HostView anchorView) {
        int[] location = tmpLocation;
        view.getLocationInWindow(location);
        int viewX = location[0];
        int viewY = location[1];
        // This overwrites the shared array, so the view's coordinates are copied out first.
        anchorView.getLocationInWindow(location);
        float offsetX = viewX - location[0];
        float offsetY = viewY - location[1];
        Rect rect = tmpRect;
        view.getFocusedRect(rect);
        float left = offsetX + rect.left;
        float top = offsetY + rect.top;
        float right = rect.width() + left;
        // Example: view at (100,200), anchor at (40,50) and focused rect (0,0,30,20) give offsets
        // (60,150) and bounds (60,150,90,170).
        float bottom = offsetY + rect.top + rect.height();
        return new BoundsRect(left, top, right, bottom);
    }

    /**
     * Maps 1→2 and 2→1 (swapped), 17→3, 33→5, 66→4 and 130→6; any other code returns null.
     */
    public static final FocusDirection toFocusDirection(int i) {
        if (i != 1) {
            if (i != 2) {
                if (i != 17) {
                    if (i != 33) {
                        if (i != 66) {
                            if (i != 130) {
                                return null;
                            }
                            return new FocusDirection(6);
                        }
                        return new FocusDirection(4);
                    }
                    return new FocusDirection(5);
                }
                return new FocusDirection(3);
            }
            return new FocusDirection(1);
        }
        return new FocusDirection(2);
    }
}
