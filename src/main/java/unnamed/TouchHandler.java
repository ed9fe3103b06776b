/*
 * Base for touch handlers that take a MotionEvent and carry a handled flag.
 */
package unnamed;

import android.view.MotionEvent;

public abstract class TouchHandler {
    public boolean handled;

    public abstract void handleEvent(MotionEvent event);
}
