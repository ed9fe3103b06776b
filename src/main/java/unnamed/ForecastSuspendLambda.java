/*
 * Implements three suspend lambdas of three arguments, chosen by variant, whose bodies only
 * rethrow a failed result and return Unit. invoke casts each argument to the type its variant
 * expects, so a wrong type fails with ClassCastException. It then runs a new instance of the same
 * variant on the caller's continuation, and invokeSuspend does that step.
 */
package unnamed;

import kotlin.jvm.functions.Function3;

public final class ForecastSuspendLambda extends LambdaImpl implements Function3 {
    public final int variant;

    public ForecastSuspendLambda(int arity, Continuation2 continuation, int variant) {
        super(arity, continuation);
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        int variant = this.variant;
        UnitResult unit = UnitResult.INSTANCE;
        switch (variant) {
            // Variant 0 takes a CoroutineScope and a packed offset, variant 1 a scope and a number
            // read as float, and any other value a PressGestureScope and a packed offset.
            case 0:
                {
                    kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) first;
                    long offset = ((PackedOffset) second).packedValue;
                    Continuation2 continuation = (Continuation2) third;
                    new ForecastSuspendLambda(3, continuation, 0).invokeSuspend(unit);
                    return unit;
                }
            case 1:
                {
                    kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) first;
                    ((Number) second).floatValue();
                    Continuation2 continuation = (Continuation2) third;
                    new ForecastSuspendLambda(3, continuation, 1).invokeSuspend(unit);
                    return unit;
                }
            default:
                {
                    androidx.compose.foundation.gestures.PressGestureScope scope = (androidx.compose.foundation.gestures.PressGestureScope) first;
                    long offset = ((PackedOffset) second).packedValue;
                    Continuation2 continuation = (Continuation2) third;
                    new ForecastSuspendLambda(3, continuation, 2).invokeSuspend(unit);
                    return unit;
                }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int variant = this.variant;
        UnitResult unit = UnitResult.INSTANCE;
        switch (variant) {
            case 0:
                // throwOnFailure rethrows when result holds a failure; otherwise each variant
                // finishes with Unit.
                ResultUtils.throwOnFailure(result);
                return unit;
            case 1:
                ResultUtils.throwOnFailure(result);
                return unit;
            default:
                ResultUtils.throwOnFailure(result);
                return unit;
        }
    }
}
