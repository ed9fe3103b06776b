package unnamed;

import kotlin.coroutines.Continuation;

/**
 * The coroutine block that animates a value back to zero (FadeOutCoroutine.kt's fadeOutCoroutine),
 * in the form the Java callers launch: (scope, continuation). A sheet's settle-to-dismiss launches
 * it (kind 1) to undo the predictive back progress while the sheet moves to its partial stop.
 */
public final class FadeOutCoroutine implements BinaryFunction {
    public final AnimatedValueState state;
    public final int kind;

    public FadeOutCoroutine(AnimatedValueState state, Continuation completion, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return FadeOutCoroutineKt.fadeOutCoroutine(this.state, (Continuation) continuation);
    }
}
