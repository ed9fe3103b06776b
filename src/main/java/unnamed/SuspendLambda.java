package unnamed;

/**
 * The base of a compiled suspend lambda (kotlin.coroutines.jvm.internal.SuspendLambda), under the
 * name the DataStore lambdas take: a ContinuationBase of the given arity.
 */
public abstract class SuspendLambda extends ContinuationBase {
    public SuspendLambda(int arity, Continuation2 completion) {
        super(arity, completion);
    }
}
