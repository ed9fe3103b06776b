/*
 * Runs fadeInOut once for its owner and kind in the Kotlin coroutine convention: create binds the
 * scope to a fresh copy, invoke creates one and starts it, and invokeSuspend makes the call once,
 * returning COROUTINE_SUSPENDED while it waits.
 */
package unnamed;

/**
 * Suspend lambda over a coroutine scope that runs one fade step of the holder (fadeInOut): kind 0
 * scales in, 1 moves the offset, 2 fades alpha in, any other kind scales out.
 */
public final class FadeInOutCoroutine extends LambdaImpl implements BinaryFunction {
    public Object scope;
    public int label;
    public final int kind;
    public final StateHolder5 owner;

    public FadeInOutCoroutine(StateHolder5 owner, Continuation2 completion, int kind) {
        super(2, completion);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 completion) {
        // A fresh copy per call keeps label and scope apart between runs.
        FadeInOutCoroutine lambda = new FadeInOutCoroutine(this.owner, completion, this.kind);
        lambda.scope = value;
        return lambda;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // A value that is not an NpSource fails here with a ClassCastException.
        return ((FadeInOutCoroutine) this.create((NpSource) value, (Continuation2) completion)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.label) {
            case 0: {
                kotlin.ResultKt.throwOnFailure(result);
                // The label moves to 1 before the call, so a resume lands in case 1, which only
                // rethrows a failure and returns Unit.
                this.label = 1;
                Object step = FadeInOutCoroutineKt.fadeInOut((NpSource) this.scope, this.owner, this.kind, this);
                if (step == CoroutineMarkers.COROUTINE_SUSPENDED) {
                    return step;
                }
                break;
            }
            case 1:
                kotlin.ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return UnitValue.INSTANCE;
    }
}
