/*
 * Captures content, a slot and change flags. On each two-argument invoke it forwards them, with
 * the Composer and the call's changed flags, to MeasureUnconstrainedViewWidthKt.c when variant is
 * 0, or to d for any other variant, and returns what that call returns.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.vk.id.onetap.compose.util.MeasureUnconstrainedViewWidthKt;

import kotlin.jvm.functions.Function3;

public final class UnconstrainedWidthContent implements BinaryFunction {
    public final int variant;
    public final BinaryFunction content;
    public final Function3 slot;
    public final int changed;

    public UnconstrainedWidthContent(BinaryFunction content, Function3 slot, int changed, int variant) {
        this.variant = variant;
        this.content = content;
        this.slot = slot;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int variant = this.variant;
        int changedFlags = this.changed;
        Function3 slot = this.slot;
        BinaryFunction content = this.content;
        Composer composer2 = (Composer) composer;
        // Two sets of flags travel: changedFlags is fixed at construction, and changed2 is
        // supplied by this call.
        int changed2 = ((Integer) changed).intValue();
        switch (variant) {
            case 0:
                return MeasureUnconstrainedViewWidthKt.c(content, slot, changedFlags, composer2, changed2);
            default:
                return MeasureUnconstrainedViewWidthKt.d(content, slot, changedFlags, composer2, changed2);
        }
    }
}
