/*
 * Hands out a stored rectangle as bounds, and the mode decides whether an empty rectangle is
 * passed on or withheld.
 */
package unnamed;

import android.graphics.Rect;

public final class ClipRectProvider extends BoundsProvider {

    public final Rect rect;
    public final int mode;

    public ClipRectProvider(int mode, Rect rect) {
        this.mode = mode;
        this.rect = rect;
    }

    @Override
    public final Rect getBounds() {
        Rect rect = this.rect;
        // Mode 0 returns the rectangle even when it is empty. Any other mode returns null for an
        // empty rectangle, so callers must handle null.
        switch (mode) {
            case 0:
                return rect;
            default:
                if (rect.isEmpty()) {
                    return null;
                }
                return rect;
        }
    }
}
