/*
 * Holds one call's style, content and flags so that the restart can replay the call with only the
 * new composer.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

/**
 * Recomposes TemperatureTextKt.TemperatureLabel with the same arguments (its restart lambda).
 */
public final class ComposableLambda implements BinaryFunction {
    public final TextStyleSpec textStyle;
    public final Function2 content;
    public final int changed;

    public ComposableLambda(TextStyleSpec textStyle, Function2 content, int changed) {
        this.textStyle = textStyle;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Bit 0 is set before the update: with changed 4, the flags become 5 and then 3, the bit
        // at 2 moving down to 1.
        TemperatureTextKt.TemperatureLabel(this.textStyle, this.content, (Composer) composer, ComposeFlags.updateChangedFlags(this.changed | 1));
        return UnitValue.INSTANCE;
    }
}
