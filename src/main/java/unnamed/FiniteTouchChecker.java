/*
 * Reports whether a pointer's raw X and Y are both finite: once the sign bit is cleared, a value
 * is finite only when its bits are below the IEEE 754 infinity pattern.
 */
package unnamed;

import android.view.MotionEvent;

public final class FiniteTouchChecker {

    public static final FiniteTouchChecker INSTANCE = new FiniteTouchChecker();

    public final boolean isFiniteTouch(MotionEvent event, int pointerIndex) {
        return (Float.floatToRawIntBits(event.getRawX(pointerIndex)) & 0x7fffffff) < 2139095040 && (Float.floatToRawIntBits(event.getRawY(pointerIndex)) & 0x7fffffff) < 2139095040;
    }
}
