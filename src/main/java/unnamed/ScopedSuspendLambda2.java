/*
 * Suspend lambda with two arguments whose kind chooses which FadeInOutCoroutine jobs to launch for
 * a shared owner. invoke first builds a fresh instance through create, which stores the scope
 * argument, and then runs invokeSuspend on it with the unit value. invokeSuspend rethrows a failed
 * result and launches the jobs in that stored scope, passing the same owner to each one.
 */
package unnamed;

public final class ScopedSuspendLambda2 extends LambdaImpl implements BinaryFunction {
    /**
     * Set only by create, so invokeSuspend must run on an instance that create made, as invoke
     * does.
     */
    public Object scope;
    public final int kind;
    public final StateHolder5 owner;

    public ScopedSuspendLambda2(StateHolder5 owner, Continuation2 completion, int kind) {
        super(2, completion);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 completion) {
        // Kind 0 stays 0; any other kind, such as 5, becomes 1 in the copy.
        int kind = this.kind;
        StateHolder5 owner = this.owner;
        switch (kind) {
            case 0: {
                ScopedSuspendLambda2 lambda = new ScopedSuspendLambda2(owner, completion, 0);
                lambda.scope = value;
                return lambda;
            }
            default: {
                ScopedSuspendLambda2 lambda = new ScopedSuspendLambda2(owner, completion, 1);
                lambda.scope = value;
                return lambda;
            }
        }
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        int kind = this.kind;
        UnitValue unit = UnitValue.INSTANCE;
        NpSource coroutineScope = (NpSource)value;
        Continuation2 continuation = (Continuation2)completion;
        switch (kind) {
            case 0:
                return ((ScopedSuspendLambda2)this.create(coroutineScope, continuation)).invokeSuspend(unit);
            default:
                return ((ScopedSuspendLambda2)this.create(coroutineScope, continuation)).invokeSuspend(unit);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int kind = this.kind;
        StateHolder5 owner = this.owner;
        // Kind 0 starts three jobs in the scope, any other kind starts one.
        switch (kind) {
            case 0: {
                ResultUtils.throwOnFailure(result);
                NpSource scope;
                scope = (NpSource)this.scope;
                CoroutineUtils.launchCoroutine(scope, null, new FadeInOutCoroutine(owner, null, 0), 3);
                CoroutineUtils.launchCoroutine(scope, null, new FadeInOutCoroutine(owner, null, 1), 3);
                // Only the handle of the third launch is returned.
                return CoroutineUtils.launchCoroutine(scope, null, new FadeInOutCoroutine(owner, null, 2), 3);
            }
            default:
                ResultUtils.throwOnFailure(result);
                // Kinds other than 0 launch FadeInOutCoroutine variant 3 only.
                return CoroutineUtils.launchCoroutine((NpSource)this.scope, null, new FadeInOutCoroutine(owner, null, 3), 3);
        }
    }
}
