/*
 * Holds the arguments of a ComposeBlock call so that the composition runtime can run it again
 * later with a fresh Composer. The second argument is only checked for null, and the stored flags
 * are passed on in its place.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class ComposeBlockLambda implements BinaryFunction {
    public final NoArgAction stateHolder;
    public final Modifier modifier;
    public final ContentParams colors;
    public final ContentOptions params;
    private final int flags;

    public ComposeBlockLambda(NoArgAction stateHolder, Modifier modifier,
                              ContentParams colors, ContentOptions params, int flags) {
        this.stateHolder = stateHolder;
        this.modifier = modifier;
        this.colors = colors;
        this.params = params;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        ((Integer) object2).getClass();
        // The caller's changed flags are combined with the force bit
        // (1).
        int n = EasingBase.updateChangedFlags(flags | 1);

        // The unit marker is returned because the call matters only for its effect on the
        // composition.
        ViewBridge.ComposeBlock(stateHolder, modifier, colors, params, composer, n);
        return UnitValue.INSTANCE;
    }
}
