package unnamed;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Modifier;

import java.lang.reflect.Method;

/**
 * Compose's width modifiers as the expanding menu's sheet uses them (Modifier.widthIn and
 * fillMaxWidth). Dp values are plain floats; Float.NaN is Dp.Unspecified, meaning no bound on that
 * side. widthIn carries a value-class suffix in its JVM name that javac cannot write, so it is
 * called by that name.
 */
public final class SizeModifiers {
    private static final Method WIDTH_IN = ComposeHelpers.find(SizeKt.class, "widthIn-VpY3zN4", Modifier.class, float.class, float.class);

    /** The fill-whole-width element (fillMaxWidth() with fraction 1), to chain with then. */
    public static final Modifier FILL_WIDTH = SizeKt.fillMaxWidth(Modifier.Companion, 1.0F);

    private SizeModifiers() {
    }

    /** Constrains the width to [min, max] in dp; NaN leaves that side unbounded. */
    public static Modifier widthIn(Modifier modifier, float min, float max) {
        return (Modifier) ComposeHelpers.call(WIDTH_IN, null, modifier, min, max);
    }
}
