/*
 * Adapts a composable call to a two-argument function: invoke takes a Composer and an int, reads
 * the int and does not use its value, and renders the stored modifier and content. The stored
 * changed flags go through updateChangedFlags with bit 1 set first, so changed 4 is passed in as
 * 5.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class ComposableContentWrapper extends FunctionBase2 implements BinaryFunction {
    public final Modifier modifier;
    public final BinaryFunction content;
    public final int changed;
    public final int flags;

    public ComposableContentWrapper(Modifier modifier, BinaryFunction content, int changed, int flags) {
        super(2);
        this.modifier = modifier;
        this.content = content;
        this.changed = changed;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        CollectionUtils2.render(this.modifier, this.content, composer, EasingBase.updateChangedFlags(this.changed | 1), this.flags);
        return UnitValue.INSTANCE;
    }
}
