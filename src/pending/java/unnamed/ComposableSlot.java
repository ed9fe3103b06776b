/*
 * Captures the arguments of one composable call so the call can be replayed. invoke passes them to
 * IndexChecker.invokeSlot with its first argument as the Composer, ignores its second argument,
 * and returns Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;

public final class ComposableSlot implements BinaryFunction {
    public final Object arg;
    public final SlotContent content;
    public final int flags;
    public final int changed;
    public final ComposableLambdaImpl2 scope;

    public ComposableSlot(Object arg, int flags, SlotContent content, ComposableLambdaImpl2 scope, int changed) {
        this.arg = arg;
        this.flags = flags;
        this.content = content;
        this.scope = scope;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // OR-ing 1 sets the lowest bit of the changed mask before updateChangedFlags. For example,
        // changed 4 becomes 5.
        IndexChecker.invokeSlot(this.arg, this.flags, this.content, this.scope, (Composer) obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return UnitValue.INSTANCE;
    }
}
