/*
 * Runs one dig request as a two-state machine. State 0 calls handler.dig with this object as the
 * continuation and returns the suspension marker if dig suspends. When dig finishes, invokeSuspend
 * is called again in state 1, which rethrows a failed result and then completes with Unit.
 */
package unnamed;

/**
 * Suspend lambda over a coroutine scope that hands one request (fuel, durationSeconds) to its
 * DiggingHandler and waits for it to finish; launched by DispatchingLambda2 case 21.
 */
public final class DiggingCoroutine extends LambdaImpl implements BinaryFunction {
    public int label;
    public final DiggingHandler handler;
    public final float fuel;
    public final float durationSeconds;

    public DiggingCoroutine(DiggingHandler handler, float fuel, float durationSeconds, Continuation2 completion) {
        super(2, completion);
        this.handler = handler;
        this.fuel = fuel;
        this.durationSeconds = durationSeconds;
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 completion) {
        // Each launch gets a fresh copy, so its label starts at 0.
        return new DiggingCoroutine(this.handler, this.fuel, this.durationSeconds, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((DiggingCoroutine) this.create(scope, (Continuation2) completion)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.label) {
            case 0: {
                ResultUtils.throwOnFailure(result);
                // The label is set before dig runs, so that a later resume lands in case 1 and not
                // in a second dig.
                this.label = 1;
                Object step = this.handler.dig(this.fuel, this.durationSeconds, this);
                if (step == CoroutineMarkers.COROUTINE_SUSPENDED) {
                    return step;
                }
                break;
            }
            case 1:
                ResultUtils.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return UnitValue.INSTANCE;
    }
}
