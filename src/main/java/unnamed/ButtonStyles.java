package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function3;

/**
 * A text button (Compose material's TextButton) and its defaults: the content padding and the
 * colours, held as ColorComponents (container, content, disabled container, disabled content).
 */
public final class ButtonStyles {
    /**
     * Padding between the button's edge and its content, in dp.
     */
    public static final ValueKey defaultPadding = new ValueKey(12.0f, 8.0f, 12.0f, 8.0f);

    private ButtonStyles() {
    }

    /**
     * A transparent container with content in the colour; disabled content at 38% alpha.
     */
    public static ColorComponents textButtonColors(long contentColor, Composer composer) {
        return new ColorComponents(LongFormatter.TRANSPARENT, contentColor, LongFormatter.TRANSPARENT, LongFormatter.copyWithAlpha(contentColor, 0.38f));
    }

    /**
     * The button: its shape filled with the container colour, clickable while enabled, and the
     * content laid out in a centred row with the content colour provided to it.
     */
    public static void SwitchButton(NoArgAction onClick, Modifier modifier, boolean enabled, Shape shape, ColorComponents colors, Object elevation, Object border, Function3 content, Composer composer, int changed, int defaults) {
        long containerColor = enabled ? colors.red : colors.blue;
        long contentColor = enabled ? colors.green : colors.alpha;
        Modifier surface = ComposeHelpers.background(ComposeHelpers.clip(modifier, shape), containerColor, shape);
        if (enabled) {
            surface = ComposeHelpers.clickable(surface, onClick);
        }
        ValueKey padding = defaultPadding;
        Modifier inner = ComposeHelpers.paddingSides(surface, padding.start, padding.top, padding.end, padding.bottom, 0);
        CompositionLocalKt.CompositionLocalProvider(ContentColorKt.LocalContentColor.provides(new LongFormatter(contentColor)),
                (c, ch) -> {
                    RowKt.Row(inner, Arrangement.INSTANCE.getCenter(), Alignment.Companion.getCenterVertically(), content, c, 0, 0);
                    return kotlin.Unit.INSTANCE;
                }, composer, 0);
    }
}
