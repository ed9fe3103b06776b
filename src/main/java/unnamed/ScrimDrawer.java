package unnamed;

import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.drawscope.DrawStyle;

import java.lang.reflect.Method;

import kotlin.Unit;

/**
 * The draw block of a bottom sheet's scrim (material3's Scrim, ExpandingMenu): fills the whole
 * canvas with the scrim colour at the animated alpha, kept within 0..1. Compose's drawRect carries
 * a value-class suffix in its JVM name that javac cannot write, so it is called by that name.
 */
public final class ScrimDrawer implements Callback2 {
    private static final Method DRAW_RECT = ComposeHelpers.find(DrawScope.class, "drawRect-n-J9OG0$default", DrawScope.class, long.class, long.class, long.class, float.class, DrawStyle.class, ColorFilter.class, int.class, int.class, Object.class);

    /** drawRect's defaults for topLeft, size, style, colorFilter and blendMode (bits 1, 2, 4, 5, 6). */
    private static final int DEFAULT_MASK = 2 | 4 | 16 | 32 | 64;

    public final long color;
    public final State alpha;

    public ScrimDrawer(long color, State alpha) {
        this.color = color;
        this.alpha = alpha;
    }

    @Override
    public final Object invoke(Object scope) {
        float value = (Float) this.alpha.getValue();
        float clamped = Math.max(0.0F, Math.min(1.0F, value));
        ComposeHelpers.call(DRAW_RECT, null, scope, this.color, 0L, 0L, clamped, null, null, 0, DEFAULT_MASK, null);
        return Unit.INSTANCE;
    }
}
