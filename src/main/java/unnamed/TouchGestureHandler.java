/*
 * Abstract base holding drag state, start point, pointer count and a matrix for touch handling.
 */
package unnamed;

import android.graphics.Matrix;
import android.view.MotionEvent;

public abstract class TouchGestureHandler {
    public boolean dragging;
    public float startX;
    public float startY;
    public Matrix matrix = null;
    public int pointerCount = 0;

    public abstract void onTouchEvent(MotionEvent motionEvent);
}
