/*
 * Abstract source of a Rect; each subclass defines what getBounds returns.
 */
package unnamed;

import android.graphics.Rect;

public abstract class BoundsProvider {
   public abstract Rect getBounds();
}
