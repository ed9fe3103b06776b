/*
 * Suspend lambda of two arguments that toggles a ToggleRunner, in six variants chosen by index.
 * invoke builds a fresh copy bound to the given continuation through create and runs its body at
 * once; invokeSuspend first rethrows a failed result, then calls disable for indices 1 and 4 and
 * enable for every other index. The create default maps any index outside 0 to 4 to 5, which the
 * body treats the same as the other enable cases.
 */
package unnamed;

public final class PointerInputSuspendLambda extends ContinuationBase implements BinaryFunction {
    public final ToggleRunner owner;
    public final int index;

    public PointerInputSuspendLambda(ToggleRunner toggleRunner, Continuation2 continuation, int i) {
        // Arity 2 for the lambda base, matching the two-argument invoke.
        super(2, continuation);
        this.index = i;
        this.owner = toggleRunner;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        // Each case rebuilds the same variant with the new continuation; the first argument is not
        // used.
        switch (this.index) {
            case 0:
                return new PointerInputSuspendLambda(this.owner, continuation, 0);
            case 1:
                return new PointerInputSuspendLambda(this.owner, continuation, 1);
            case 2:
                return new PointerInputSuspendLambda(this.owner, continuation, 2);
            case 3:
                return new PointerInputSuspendLambda(this.owner, continuation, 3);
            case 4:
                return new PointerInputSuspendLambda(this.owner, continuation, 4);
            default:
                return new PointerInputSuspendLambda(this.owner, continuation, 5);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        VoidResult done = VoidResult.INSTANCE;
        // Casting the first argument enforces its type (ClassCastException otherwise), although
        // create then ignores it.
        NpSource source = (NpSource) obj;
        Continuation2 continuation = (Continuation2) obj2;
        switch (this.index) {
            case 0:
                ((PointerInputSuspendLambda) create(source, continuation)).invokeSuspend(done);
                return done;
            case 1:
                ((PointerInputSuspendLambda) create(source, continuation)).invokeSuspend(done);
                return done;
            case 2:
                ((PointerInputSuspendLambda) create(source, continuation)).invokeSuspend(done);
                return done;
            case 3:
                ((PointerInputSuspendLambda) create(source, continuation)).invokeSuspend(done);
                return done;
            case 4:
                ((PointerInputSuspendLambda) create(source, continuation)).invokeSuspend(done);
                return done;
            default:
                ((PointerInputSuspendLambda) create(source, continuation)).invokeSuspend(done);
                return done;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        VoidResult done = VoidResult.INSTANCE;
        ToggleRunner owner = this.owner;
        switch (this.index) {
            case 0:
                // Rethrowing first means a failed resume propagates and the owner's state is left
                // unchanged.
                ResultUtils.throwOnFailure(obj);
                owner.enable();
                return done;
            case 1:
                ResultUtils.throwOnFailure(obj);
                owner.disable();
                return done;
            case 2:
                ResultUtils.throwOnFailure(obj);
                owner.enable();
                return done;
            case 3:
                ResultUtils.throwOnFailure(obj);
                owner.enable();
                return done;
            case 4:
                ResultUtils.throwOnFailure(obj);
                owner.disable();
                return done;
            default:
                ResultUtils.throwOnFailure(obj);
                owner.enable();
                return done;
        }
    }
}
