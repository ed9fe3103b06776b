package unnamed;

import kotlin.coroutines.Continuation;

/**
 * The two effects that a bound composition launches for its host view (ComposeLambdaHolder's
 * variant 1, kinds 0 and 1). The host (ComposeHostView) is the served ComposeView, which runs its
 * own bounds-update loops for accessibility and content capture, so both effects end at once.
 */
public final class ViewEffectTask implements BinaryFunction {
    public final ComposeViewLifecycle lifecycle;
    public final int kind;

    public ViewEffectTask(ComposeViewLifecycle lifecycle, Continuation completion, int kind) {
        this.lifecycle = lifecycle;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return UnitValue.INSTANCE;
    }
}
