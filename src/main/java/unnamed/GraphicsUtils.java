/*
 * Thin static wrappers over Android calls: build a blend-mode color filter, set a trace counter,
 * turn off force-dark on a view, and a method that does nothing.
 */
package unnamed;

import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.os.Trace;
import android.view.View;

public abstract class GraphicsUtils {
    public static BlendModeColorFilter createBlendFilter(int color, BlendMode mode) {
        return new BlendModeColorFilter(color, mode);
    }

    public static void noOp() {
    }

    public static void setCounter(long value, String name) {
        // Trace.setCounter takes the name first, so the arguments are swapped relative to this
        // method's parameters.
        Trace.setCounter(name, value);
    }

    public static void disableForceDark(View view) {
        view.setForceDarkAllowed(false);
    }
}
